// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup): the Builder options and popups this
// app calls.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.XPopupCallback

object XPopup {
    class Builder(private val context: Context?) {
        private val info = PopupInfo()

        fun dismissOnTouchOutside(value: Boolean) = apply { info.dismissOnTouchOutside = value }
        fun dismissOnBackPressed(value: Boolean) = apply { info.dismissOnBackPressed = value }
        fun autoDismiss(value: Boolean) = apply { info.autoDismiss = value }
        fun autoFocusEditText(value: Boolean) = apply { info.autoFocusEditText = value }
        fun setPopupCallback(callback: XPopupCallback?) = apply { info.xPopupCallback = callback }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.also { it.popupInfo = info }

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelBtnText: CharSequence?,
            confirmBtnText: CharSequence?, confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?, isHideCancel: Boolean, bindLayoutId: Int = 0
        ) = ConfirmPopupView(context!!, bindLayoutId).also {
            it.title = title
            it.content = content
            it.cancelText = cancelBtnText
            it.confirmText = confirmBtnText
            it.confirmListener = confirmListener
            it.cancelListener = cancelListener
            it.isHideCancel = isHideCancel
            it.popupInfo = info
        }

        fun asInputConfirm(
            title: CharSequence?, content: CharSequence?, inputContent: CharSequence?,
            hint: CharSequence?, confirmListener: OnInputConfirmListener?,
            cancelListener: OnCancelListener?, bindLayoutId: Int = 0
        ) = InputConfirmPopupView(context!!, bindLayoutId).also {
            it.title = title
            it.content = content
            it.inputContent = inputContent
            it.hint = hint
            it.inputConfirmListener = confirmListener
            it.cancelListener = cancelListener
            it.popupInfo = info
        }
    }
}
