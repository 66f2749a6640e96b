// Stand-in for binioter guideview's Component (com.binioter.guideview): a view shown beside the target.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    fun getView(inflater: LayoutInflater): View

    /** Side of the target the view sits on: ANCHOR_*. */
    fun getAnchor(): Int = ANCHOR_BOTTOM

    /**
     * Guideview also defines left, right and over anchors.
     */
    companion object {
        const val ANCHOR_TOP = 2
        const val ANCHOR_BOTTOM = 4
    }
}
