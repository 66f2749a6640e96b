// Stand-in for drake BRV's BindingAdapter (com.drake.brv): only the members this app calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Layout per model class; the value gets the model and its position. */
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()
    private var bind: (BindingViewHolder.() -> Unit)? = null
    private val clicks = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()
    internal var onBound: ((Int) -> Unit)? = null
    private var data: ArrayList<Any?>? = null

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) { bind = block }

    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clicks[i] = block
    }

    var models: List<Any?>?
        get() = data
        set(value) {
            data = value?.let { ArrayList(it) }
            notifyDataSetChanged()
        }

    /** The adapter's own list: changes show after notify or a new models assignment. */
    val mutable: ArrayList<Any?>
        get() = data ?: ArrayList<Any?>().also { data = it }

    fun addModels(list: List<Any?>?) {
        if (list.isNullOrEmpty()) return
        val start = itemCount
        mutable.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = data!![position] ?: throw NullPointerException("null model at $position")
        // Only the model's exact class is looked up, while BRV's BindingAdapter also matches a
        // model against interface types registered with addType.
        val type = typePool[model.javaClass]
            ?: throw NoSuchElementException("no addType for ${model.javaClass.name}")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clicks) {
            val v = if (holder.itemView.id == id) holder.itemView else holder.itemView.findViewById(id)
            v?.setOnClickListener { holder.block(id) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = data!![position]
        bind?.invoke(holder)
        onBound?.invoke(position)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        @PublishedApi internal var viewBinding: ViewBinding? = null
        internal var model: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        /** The item's binding, made once by the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            (viewBinding as? B)?.let { return it }
            val b = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = b
            return b
        }
    }
}
