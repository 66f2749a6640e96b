// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): a BasePopupView centred on screen,
// at most 80% of the app width unless getMaxWidth() says otherwise.
package com.lxj.xpopup.core

import android.content.Context
import com.lxj.xpopup.util.XPopupUtils

open class CenterPopupView(context: Context) : BasePopupView(context) {
    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(context) * .8f).toInt()
}
