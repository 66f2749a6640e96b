/*
 * Shows the user-info edit popup as a popup task. The avatar (which may be null) and the nickname
 * entered are passed to onSubmit. The task's onDismiss is then called from onSubmit's completion
 * callback or when XPopup dismisses the popup.
 */
package com.dorvoria.wxj.utils.pop.task

import android.content.Context
import com.dorvoria.wxj.pop.UpdateUserInfoPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class UpdateUserInfoTask(
    private val context: Context,
    private val onSubmit: (String?, String, () -> Unit) -> Unit // 回调上传逻辑，并提供关闭回调
) : PopupTask("UpdateUserInfoPop", 5) {

    override fun show(onDismiss: () -> Unit) {
        val builder = XPopup.Builder(context)
        val pop = UpdateUserInfoPop(context) { avatar, nickName ->
            // 调用上传逻辑；上传完成后调用 onDismiss() 通知任务结束
            onSubmit(avatar, nickName) {
                onDismiss()
            }
        }
        // Keeps the popup's text field from taking focus, and so from opening the keyboard, when
        // it appears.
        builder.autoFocusEditText(false)
            .setPopupCallback(object : SimpleCallback() {
            // Also ends the task when the popup is closed without a submit.
            override fun onDismiss(popupView: BasePopupView?) {
                onDismiss()
            }
        }).asCustom(pop).show()
    }
}
