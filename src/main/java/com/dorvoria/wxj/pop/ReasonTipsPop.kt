/*
 * Shows a bubble popup attached beside an anchor view. It paints the bubble background and corner
 * radius, then shows the given reason after a fixed label.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import android.graphics.Color
import com.dorvoria.wxj.R
import com.dorvoria.wxj.databinding.PopReasonTipsBinding
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView

class ReasonTipsPop(
    context: Context,
    private val reasonText: String
) : BubbleHorizontalAttachPopupView(context) {

    /**
     * Binding is lazy because popupImplView exists only once the layout is inflated. The first
     * access happens in initPopupContent.
     */
    private val binding: PopReasonTipsBinding by lazy {
        PopReasonTipsBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.pop_reason_tips

    override fun initPopupContent() {
        super.initPopupContent()

        setBubbleBgColor(Color.parseColor("#CB000000"))
        setBubbleRadius(6)
        // Redraws the container so the new colour and radius take effect.
        bubbleContainer.invalidate()
        binding.tvText.text = "拒绝原因:$reasonText"

    }


}
