/*
 * Loads an image URL into an ImageView with Glide, and does nothing when the context or view is
 * null.
 */
package com.garsatix.lib_common.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtil {
    fun loadImage(context: Context?, url: String?, view: ImageView?) {
        if (context == null || view == null) return
        Glide.with(context).load(url).into(view)
    }
}
