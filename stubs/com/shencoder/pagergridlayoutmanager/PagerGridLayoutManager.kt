// Stand-in for shencoder's PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager): a horizontal
// paged grid, rows x columns per page, snapping to whole pages.
package com.shencoder.pagergridlayoutmanager

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Pages only horizontally here, while the library's constructor also takes an orientation and can
 * page vertically.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int) : RecyclerView.LayoutManager() {
    private var offset = 0
    private var rv: RecyclerView? = null
    private var handleConflicts = false

    /** Keeps a scrolling parent from taking a horizontal swipe away from the pages. */
    fun setHandlingSlidingConflictsEnabled(enabled: Boolean) {
        handleConflicts = enabled
    }

    private val pageWidth get() = width - paddingLeft - paddingRight
    private val perPage get() = rows * columns
    private val pages get() = (itemCount + perPage - 1) / perPage
    private val maxOffset get() = maxOf(0, (pages - 1) * pageWidth)

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally() = true

    // Every item is laid out (the pages hold few items); scrolling shifts them.
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        offset = offset.coerceIn(0, maxOffset)
        if (pageWidth <= 0) return
        val w = pageWidth / columns
        val h = (height - paddingTop - paddingBottom) / rows
        for (pos in 0 until state.itemCount) {
            val v = recycler.getViewForPosition(pos)
            addView(v)
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            val i = pos % perPage
            val left = paddingLeft + pos / perPage * pageWidth + i % columns * w - offset
            val top = paddingTop + i / columns * h
            layoutDecorated(v, left, top, left + w, top + h)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val d = (offset + dx).coerceIn(0, maxOffset) - offset
        offset += d
        offsetChildrenHorizontal(-d)
        return d
    }

    override fun scrollToPosition(position: Int) {
        offset = position / perPage * pageWidth
        requestLayout()
    }

    override fun onScrollStateChanged(state: Int) {
        val page = pageWidth
        if (state != RecyclerView.SCROLL_STATE_IDLE || page <= 0) return
        // Snaps only once scrolling goes idle, to the nearest page edge, e.g. with a page of 1000
        // an offset of 1400 goes back to 1000 and 1600 on to 2000; the library snaps with its own
        // snap helper instead.
        val target = (offset + page / 2) / page * page
        if (target != offset) rv?.smoothScrollBy(target - offset, 0)
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State) = offset
    override fun computeHorizontalScrollExtent(state: RecyclerView.State) = pageWidth
    override fun computeHorizontalScrollRange(state: RecyclerView.State) = pages * pageWidth

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        rv = view
        view.addOnItemTouchListener(touch)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view.removeOnItemTouchListener(touch)
        rv = null
    }

    private val touch = object : RecyclerView.SimpleOnItemTouchListener() {
        private var x = 0f
        private var y = 0f

        override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
            if (!handleConflicts) return false
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> { x = e.x; y = e.y; view.parent?.requestDisallowInterceptTouchEvent(true) }
                MotionEvent.ACTION_MOVE -> if (abs(e.y - y) > abs(e.x - x)) view.parent?.requestDisallowInterceptTouchEvent(false)
            }
            return false
        }
    }
}
