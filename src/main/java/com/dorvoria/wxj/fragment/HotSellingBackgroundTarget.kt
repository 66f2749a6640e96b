/*
 * Glide target that sets a loaded drawable as the hot selling content background.
 */
package com.dorvoria.wxj.fragment

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class HotSellingBackgroundTarget(private val fragment: HomeFragment) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // The binding is only touched while the fragment is added and has a view, otherwise the
        // load is dropped.
        if (fragment.isAdded && fragment.view != null) {
            fragment.binding.clHotSellingContent.background = resource
        }
    }

    /**
     * Glide calls this when the request is cleared, so the placeholder replaces the drawable that
     * may no longer be used.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        if (fragment.isAdded && fragment.view != null) {
            fragment.binding.clHotSellingContent.background = placeholder
        }
    }
}
