/*
 * A guideview Component whose inflated layer forwards taps on its image to a block set through
 * setOnClick.
 */
package com.dorvoria.wxj.widget.component

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.dorvoria.wxj.R

/** The Home guide's note under the first subsidy image; its button runs the click block. */
class FreeShippingGuidanceComponent : Component {
    private var onClick: () -> Unit = {}

    fun setOnClick(block: () -> Unit) {
        onClick = block
    }

    override fun getView(inflater: LayoutInflater): View =
        inflater.inflate(R.layout.layer_free_shipping_guidance, null).apply {
            // The field is read at tap time, so setOnClick takes effect even when called after
            // getView.
            findViewById<View>(R.id.iv_guide).setOnClickListener { onClick() }
        }
}
