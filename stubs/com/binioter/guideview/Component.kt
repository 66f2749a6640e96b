// Stand-in for binioter guideview's Component (com.binioter.guideview): a view shown beside the target.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    fun getView(inflater: LayoutInflater): View

    /** Side of the target the view sits on: ANCHOR_*. */
    fun getAnchor(): Int = ANCHOR_BOTTOM

    /** Alignment along that side: FIT_*. */
    fun getFitPosition(): Int = FIT_START

    /** Shifts in pixels. */
    fun getXOffset(): Int = 0
    fun getYOffset(): Int = 0

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val ANCHOR_OVER = 5
        const val FIT_START = 16
        const val FIT_END = 32
        const val FIT_CENTER = 48
    }
}
