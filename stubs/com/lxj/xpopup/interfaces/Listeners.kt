// Stand-in for XPopup (com.lxj.xpopup) listener types: only the members this app calls.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

fun interface OnConfirmListener { fun onConfirm() }

fun interface OnCancelListener { fun onCancel() }

fun interface OnInputConfirmListener { fun onConfirm(text: String) }

interface XPopupCallback { fun onDismiss(popupView: BasePopupView?) }

open class SimpleCallback : XPopupCallback {
    override fun onDismiss(popupView: BasePopupView?) {}
}
