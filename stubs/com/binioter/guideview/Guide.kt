// Stand-in for binioter guideview's Guide (com.binioter.guideview): a mask over the activity with the
// target cut out and the components placed around it.
package com.binioter.guideview

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Guide internal constructor(private val builder: GuideBuilder) {
    private var mask: View? = null

    fun show(activity: Activity) {
        if (mask != null) return
        val root = activity.window.decorView as ViewGroup
        val hole = Rect()
        builder.target?.let { t ->
            val at = IntArray(2)
            val rootAt = IntArray(2)
            t.getLocationInWindow(at)
            root.getLocationInWindow(rootAt)
            hole.set(at[0] - rootAt[0], at[1] - rootAt[1], at[0] - rootAt[0] + t.width, at[1] - rootAt[1] + t.height)
        }
        val m = Mask(activity, hole)
        val inflater = LayoutInflater.from(activity)
        for (c in builder.components) m.addView(c.getView(inflater))
        root.addView(m, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = m
        builder.listener?.onShown()
    }

    fun dismiss() {
        val m = mask ?: return
        mask = null
        (m.parent as? ViewGroup)?.removeView(m)
        builder.listener?.onDismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class Mask(activity: Activity, private val hole: Rect) : FrameLayout(activity) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(builder.alpha, 0, 0, 0) }
        private val path = Path()

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            path.reset()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            val r = builder.corner.toFloat()
            if (!hole.isEmpty) path.addRoundRect(RectF(hole), r, r, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            for (i in 0 until childCount) {
                val v = getChildAt(i)
                val c = builder.components[i]
                val w = v.measuredWidth
                val h = v.measuredHeight
                // Above or below the target, from its left edge.
                val y = if (c.getAnchor() == Component.ANCHOR_TOP) hole.top - h else hole.bottom
                // Any anchor other than ANCHOR_TOP lands below the target, with no offsets.
                // Guideview itself also places components left of, right of or over the target and
                // shifts them by x and y offsets.
                v.layout(hole.left, y, hole.left + w, y + h)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && builder.autoDismiss) dismiss()
            return true
        }
    }
}
