// Stand-in for drake Spannable's GlideImageSpan (com.drake.spannable.span): an inline image loaded by Glide.
package com.drake.spannable.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Draws the image [url] (anything Glide loads) in the text of [view]; blank until loaded. */
class GlideImageSpan(private val view: TextView, private val url: Any) : ReplacementSpan() {
    private var options = RequestOptions()
    private var size = 0
    private var drawable: Drawable? = null
    private var requested = false

    fun setRequestOption(options: RequestOptions): GlideImageSpan = apply { this.options = options }

    /** Width and height of the image in pixels (the text size if not set). */
    fun setDrawableSize(size: Int): GlideImageSpan = apply { this.size = size }

    private fun side() = if (size > 0) size else view.textSize.toInt()

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val side = side()
        if (fm != null) {
            val font = paint.fontMetricsInt
            // Centre the image on the text line, growing the line if the image is taller.
            val centre = (font.descent + font.ascent) / 2
            fm.ascent = minOf(font.ascent, centre - side / 2)
            fm.descent = maxOf(font.descent, centre + side - side / 2)
            fm.top = minOf(font.top, fm.ascent)
            fm.bottom = maxOf(font.bottom, fm.descent)
        }
        return side
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (!requested) {
            requested = true
            val side = side()
            Glide.with(view).load(url).apply(options).into(object : CustomTarget<Drawable>(side, side) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    resource.setBounds(0, 0, side, side)
                    // A GIF is neither started nor redrawn here, so it stays on one frame. drake
                    // Spannable's GlideImageSpan animates GIFs.
                    drawable = resource
                    view.invalidate()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    drawable = null
                }
            })
        }
        val d = drawable ?: return
        val side = side()
        canvas.save()
        canvas.translate(x, ((top + bottom) - side) / 2f)
        d.draw(canvas)
        canvas.restore()
    }
}
