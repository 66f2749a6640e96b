// Stand-in for Umeng's UMUtils (analytics SDK, not rebuilt): the channel from the manifest.
package com.umeng.commonsdk.utils

import android.content.Context
import android.content.pm.PackageManager

object UMUtils {
    /** The manifest meta-data UMENG_CHANNEL, or "" when there is none. */
    @JvmStatic
    fun getChannel(context: Context?): String = context?.let {
        it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("UMENG_CHANNEL")?.toString()
    }.orEmpty()
}
