/*
 * A guideview Component anchored above its target, whose inflated layer forwards taps on its
 * button to a block set through setOnClick.
 */
package com.dorvoria.wxj.widget.component

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.dorvoria.wxj.R

/** The Mine guide's tip, shown above its target; its button runs [setOnClick]'s block. */
class MyTaskComponent : Component {
    private var onClick: () -> Unit = {}

    fun setOnClick(block: () -> Unit) {
        onClick = block
    }

    override fun getView(inflater: LayoutInflater): View = inflater.inflate(R.layout.layer_my_task, null).apply {
        // onClick is read when tapped, not when the view is built, so the block may be set after
        // getView.
        findViewById<View>(R.id.btn_i_know).setOnClickListener { onClick() }
    }

    override fun getAnchor() = Component.ANCHOR_TOP
}
