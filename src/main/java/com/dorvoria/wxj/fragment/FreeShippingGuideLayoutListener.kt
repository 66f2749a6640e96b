/*
 * Shows a highlight guide over the ivSubsidy1 image once layout has run, dimming the rest of the
 * screen and rounding the highlight corners by the dp_8 dimension converted to whole pixels.
 */
package com.dorvoria.wxj.fragment

import android.view.ViewTreeObserver

import com.binioter.guideview.GuideBuilder
import com.garsatix.lib_base.R
import com.dorvoria.wxj.widget.component.FreeShippingGuidanceComponent

class FreeShippingGuideLayoutListener(private val fragment: HomeFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Global layout fires on every layout pass, so removing this listener first makes the
        // guide show only once.
        fragment.binding.ivSubsidy1.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val component = FreeShippingGuidanceComponent()
        val builder = GuideBuilder()
        builder.setTargetView(fragment.binding.ivSubsidy1)
            .setAlpha(150)
            .setAutoDismiss(false)
            .setHighTargetCorner(fragment.resources.getDimension(R.dimen.dp_8).toInt())
            .setOnVisibilityChangedListener(FreeShippingGuideListener(fragment))
            .addComponent(component)
        val guide = builder.createGuide()
        // Auto dismiss is off, so tapping the component is what closes the guide, which then runs
        // FreeShippingGuideListener.onDismiss.
        component.setOnClick { guide.dismiss() }
        guide.show(fragment.requireActivity())
    }
}
