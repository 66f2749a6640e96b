// Stand-in for binioter guideview's GuideBuilder (com.binioter.guideview).
package com.binioter.guideview

import android.view.View

class GuideBuilder {
    internal var target: View? = null
    internal var alpha = 150
    internal var corner = 0
    internal var autoDismiss = true
    internal var listener: OnVisibilityChangedListener? = null
    internal val components = mutableListOf<Component>()

    fun setTargetView(view: View) = apply { target = view }

    /** Darkness of the mask, 0..255. */
    fun setAlpha(alpha: Int) = apply { this.alpha = alpha }

    /** Corner radius of the highlighted hole, in pixels. */
    fun setHighTargetCorner(corner: Int) = apply { this.corner = corner }

    /** Whether a tap on the mask closes the guide. */
    fun setAutoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) = apply { this.listener = listener }

    fun addComponent(component: Component) = apply { components += component }

    /**
     * This builder checks no arguments and allows reuse. Guideview's builder throws for an alpha
     * outside 0..255 or for a setter called after createGuide.
     */
    fun createGuide(): Guide = Guide(this)

    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }
}
