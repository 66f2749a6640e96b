/*
 * A centred popup whose only wired control is a confirm button that closes it and then runs the
 * callback.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import android.view.View
import com.dorvoria.wxj.R
import com.garsatix.lib_common.extend.singleClick
import com.lxj.xpopup.core.CenterPopupView

/** Sends the user on to the contract page: [onConfirm] runs when "去签约" is tapped. */
class WithdrawalSigningPop(context: Context, private val onConfirm: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_withdrawal_signing

    override fun onCreate() {
        super.onCreate()
        // Closing first means onConfirm runs after dismissal has begun, as in the other pops.
        findViewById<View>(R.id.btn_confirm).singleClick {
            dismiss()
            onConfirm()
        }
    }
}
