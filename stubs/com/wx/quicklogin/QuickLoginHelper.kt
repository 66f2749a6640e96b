// Stand-in for the carrier one-click login SDK (com.wx.quicklogin), which is not rebuilt: only the
// members this app calls. No carrier network here, so it answers through the fallback.
package com.wx.quicklogin

object QuickLoginHelper {
    /** The carrier's answer (token, access code) to the next call; only a test sets it. */
    var carrierAnswer: Pair<String, String>? = null

    fun oneClickLogin(
        onSuccess: (token: String, accessCode: String) -> Unit,
        onFail: (token: String, code: Int, message: String) -> Unit,
        onFallback: (token: String, message: String) -> Unit,
        onCancel: () -> Unit
    ) {
        val answer = carrierAnswer ?: return onFallback("", "无运营商网络，无法一键登录")
        carrierAnswer = null
        onSuccess(answer.first, answer.second)
    }

    /** Closes the SDK's login screen; this stand-in shows none. */
    fun quitActivity() {}
}
