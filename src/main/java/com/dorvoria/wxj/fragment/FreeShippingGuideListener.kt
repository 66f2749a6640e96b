/*
 * Reacts to the free shipping guide closing by setting homeFirst to false and asking MainActivity
 * to refresh.
 */
package com.dorvoria.wxj.fragment

import com.binioter.guideview.GuideBuilder
import com.garsatix.lib_common.base.MMkvBase
import com.dorvoria.wxj.activity.MainActivity

class FreeShippingGuideListener(private val fragment: HomeFragment) :
    GuideBuilder.OnVisibilityChangedListener {
    override fun onShown() {

    }

    override fun onDismiss() {
        MMkvBase.homeFirst = false
        val activity = fragment.requireActivity()
        // Refresh is skipped when the host is another activity type.
        if (activity is MainActivity) {
            activity.refreshData()
        }
    }
}
