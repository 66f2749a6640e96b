/*
 * Draws a rounded track and a thumb in two fixed colours. The thumb's width is the visible share
 * of a RecyclerView's content and its position follows the horizontal scroll. bindRecyclerView
 * feeds update, which stores the two fractions and invalidates; onDraw turns them into the thumb
 * rectangle.
 */
package com.dorvoria.wxj.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A horizontal scroll indicator: a track with a thumb that follows a RecyclerView's scroll. */
class HIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    /** Visible share of the content (thumb width) and scroll position, both 0..1. */
    private var extent = 1f
    private var progress = 0f

    fun bindRecyclerView(rv: RecyclerView) {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update(recyclerView)
        })
        // The first update is posted so it runs after layout, when the scroll range is known.
        rv.post { update(rv) }
    }

    private fun update(rv: RecyclerView) {
        val range = rv.computeHorizontalScrollRange().toFloat()
        val ext = rv.computeHorizontalScrollExtent().toFloat()
        // For example, 1080 visible out of 2160 gives a thumb half the track wide; a share under
        // 0.1 is raised to 0.1 so the thumb stays visible.
        extent = if (range > 0) (ext / range).coerceIn(0.1f, 1f) else 1f
        // Offset over the scrollable distance: offset 540 with range 2160 and extent 1080 gives
        // progress 0.5.
        progress = if (range > ext) rv.computeHorizontalScrollOffset() / (range - ext) else 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A radius of half the height gives fully rounded ends.
        val r = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = Color.parseColor("#FFE5E5E5")
        canvas.drawRoundRect(rect, r, r, paint)
        val thumb = width * extent
        // The thumb moves only across the free part of the track, so at progress 1 its right edge
        // meets the view's right edge.
        rect.left = (width - thumb) * progress
        rect.right = rect.left + thumb
        paint.color = Color.parseColor("#FF14B55F")
        canvas.drawRoundRect(rect, r, r, paint)
    }
}
