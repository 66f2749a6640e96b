// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util): only the members this app calls.
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    @JvmStatic
    fun getAppWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
