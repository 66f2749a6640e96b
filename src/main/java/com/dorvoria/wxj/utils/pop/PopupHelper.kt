/*
 * Wraps XPopup so a prebuilt popup view can be shown with a dismiss callback; the PopupTask
 * classes use it to report back to PopupManager.
 */
package com.dorvoria.wxj.utils.pop

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

object PopupHelper {
    /** Shows [pop]; [onDismiss] runs when it closes. */
    fun showPopup(pop: BasePopupView, onDismiss: () -> Unit) {
        XPopup.Builder(pop.context).setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) = onDismiss()
        }).asCustom(pop).show()
    }
}
