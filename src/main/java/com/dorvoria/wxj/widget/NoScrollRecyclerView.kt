/*
 * A RecyclerView that measures itself to the full height of its rows and leaves scrolling to its
 * parent.
 */
package com.dorvoria.wxj.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView as tall as all its rows, for use inside a scrolling parent. */
class NoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    init {
        // Nested scrolling is off so the scrolling parent alone handles drags and flings.
        isNestedScrollingEnabled = false
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // An AT_MOST spec with a huge limit lets every row be measured; shr 2 keeps the size
        // within the 30 bits a MeasureSpec size can hold.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
