/*
 * A centred prompt with a close cross and an authorise button; only the button leads on, through
 * the callback passed in.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import android.view.View
import com.dorvoria.wxj.R
import com.garsatix.lib_common.extend.singleClick
import com.lxj.xpopup.core.CenterPopupView

/** Asks for the 拼多多 authorisation; "去授权" closes it and runs [onConfirm], the cross just closes it. */
class PddAuthorizationPromptPop(context: Context, private val onConfirm: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_pdd_authorization_prompt

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).singleClick { dismiss() }
        findViewById<View>(R.id.btn_authorize).singleClick {
            // dismiss comes before onConfirm, so the prompt is already closing when the
            // authorisation flow starts.
            dismiss()
            onConfirm()
        }
    }
}
