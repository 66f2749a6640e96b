// Stand-in for drake StateLayout (com.drake.statelayout): content, loading and error states.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

open class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var block: (StateLayout.(Any?) -> Unit)? = null
    private var stateView: View? = null
    /** True once the content has been shown. */
    var loaded = false
        private set

    /** Sets what loads the content; it gets the tag passed to [showLoading]. */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        this.block = block
        return this
    }

    /** Shows a progress view over the hidden content and, if [refresh], starts the load. */
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(ProgressBar(context))
        if (refresh) block?.invoke(this, tag)
    }

    /** Loads again: quietly once content is shown, else with the loading view. */
    fun refresh() {
        if (loaded) block?.invoke(this, null) else showLoading()
    }

    fun showContent() {
        loaded = true
        show(null)
    }

    /** Shows a failure note; a tap on it loads again. */
    fun showError(tag: Any? = null) {
        show(TextView(context).apply {
            text = "加载失败，点击重试"
            gravity = Gravity.CENTER
            setOnClickListener { showLoading(tag) }
        })
    }

    /**
     * Every state view here is built in code, and there is no empty state. drake StateLayout takes
     * its loading, empty and error views from layout resources set on it or on StateConfig.
     */
    private fun show(view: View?) {
        stateView?.let { removeView(it) }
        stateView = view
        for (i in 0 until childCount) getChildAt(i).visibility = if (view == null) VISIBLE else GONE
        if (view != null) addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
