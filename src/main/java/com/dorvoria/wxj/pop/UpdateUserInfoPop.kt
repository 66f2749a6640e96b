/*
 * A centred popup with a nickname field pre-filled from UserInfo and a save button that hands the
 * trimmed name to the caller.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import android.widget.EditText
import com.dorvoria.wxj.R
import com.dorvoria.wxj.extend.showShort
import com.garsatix.lib_common.config.UserInfo
import com.garsatix.lib_common.extend.singleClick
import com.lxj.xpopup.core.CenterPopupView

/** Edits the nickname; no avatar is picked here, so [onSubmit] gets a null avatar. */
class UpdateUserInfoPop(context: Context, private val onSubmit: (String?, String) -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_update_user_info

    override fun onCreate() {
        super.onCreate()
        val input = findViewById<EditText>(R.id.et_input_nickname)
        input.setText(UserInfo.userName)
        findViewById<android.view.View>(R.id.btn_save).singleClick {
            // Surrounding spaces are trimmed, so "  Tom " is submitted as "Tom" and a field of
            // only spaces counts as empty.
            val name = input.text.toString().trim()
            // An empty name keeps the popup open and only shows a short message.
            if (name.isEmpty()) return@singleClick "请输入昵称".showShort()
            dismiss()
            onSubmit(null, name)
        }
    }
}
