// Stand-in for drake BRV's PageRefreshLayout (com.drake.brv): paging on the served SmartRefreshLayout.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    /** The page to load next: 1 on a refresh, then one more after each page added. */
    var index = 1
    /** The next page is loaded once an item this close to the list's end is bound. */
    var preloadIndex = 3
    private var block: (PageRefreshLayout.() -> Unit)? = null
    private var hasMore = true
    private var busy = false

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) = load(true)
            override fun onLoadMore(layout: RefreshLayout) = load(false)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (refreshHeader == null) setRefreshHeader(ClassicsHeader(context))
        if (refreshFooter == null) setRefreshFooter(ClassicsFooter(context))
    }

    /** Runs [block] for a refresh (index 1) and for each further page. */
    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        this.block = block
        return this
    }

    private fun load(first: Boolean) {
        if (first) {
            index = 1
            hasMore = true
            setNoMoreData(false)
        }
        busy = true
        block?.invoke(this)
    }

    /** Loads the first page again. */
    fun refresh() = load(true)

    /** Loads the first page (the first load of a screen). */
    fun showLoading() = load(true)

    /**
     * Puts a loaded page into the list (the BindingAdapter of the RecyclerView inside): page 1
     * replaces the models, later pages are appended. Ends the load; paging stops
     * when [hasMore] says so (by default when a page comes back empty).
     */
    fun addData(
        data: List<Any?>?,
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { !it.isNullOrEmpty() },
    ) {
        val a = findAdapter(this) ?: throw IllegalStateException("no RecyclerView with a BindingAdapter")
        // Page 1 only replaces the models here, and nothing is shown for an empty first page.
        // BRV's PageRefreshLayout instead shows the empty view of the StateLayout it holds, and
        // its showLoading shows that layout's loading view, not just the load.
        if (index == 1) a.models = data else a.addModels(data)
        index++
        a.onBound = { position ->
            if (this.hasMore && !busy && position >= a.itemCount - 1 - preloadIndex) {
                busy = true
                post { load(false) }
            }
        }
        finish(true, a.hasMore(data))
    }

    /** Ends the running refresh or load ([success] false shows it failed). */
    fun finish(success: Boolean = true, hasMore: Boolean = this.hasMore) {
        busy = false
        this.hasMore = hasMore
        finishRefresh(success)
        finishLoadMore(success)
        setNoMoreData(!hasMore)
    }

    private fun findAdapter(v: View): BindingAdapter? {
        if (v is RecyclerView) return v.adapter as? BindingAdapter
        if (v is ViewGroup) for (i in 0 until v.childCount) findAdapter(v.getChildAt(i))?.let { return it }
        return null
    }
}
