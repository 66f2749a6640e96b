/*
 * Asks the server, sending the app's channel, whether a task is open, and picks the login path
 * from the answer. If it is open, one-click login starts, and on success it logs in with the
 * returned token inside a network scope. Otherwise the older verification-code screen opens. A
 * failed server call throws from await, so neither path starts.
 */
package com.dorvoria.wxj.activity

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.drake.net.interfaces.NetDeferred
import com.drake.net.utils.scopeNet
import com.dorvoria.wxj.extend.showShort
import com.umeng.commonsdk.utils.UMUtils
import com.wx.quicklogin.QuickLoginHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 接收事件的协程
 */
suspend fun CoroutineScope.receiveEventCoroutine(
    currentActivity: Activity,
    mainActivity: MainActivity
) {
    val channel = UMUtils.getChannel(currentActivity)
    val isOpenTask =
        NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            postBooleanRequest("/api/order/advertisement/isOpenTask", null) {
                json("channel" to channel)
            }
        }).await()

    if (isOpenTask) {
        // 一键登录
        QuickLoginHelper.oneClickLogin(
            { token: String, accessCode: String ->
                LogUtils.e("登录成功: $token, $accessCode")
                // Login errors only show a toast, and finally closes the quick-login screen on
                // both success and failure.
                scopeNet {
                    loginWithToken(currentActivity, mainActivity, token, accessCode)
                }.catch {
                    showShort("登录失败")
                }.finally {
                    QuickLoginHelper.quitActivity()
                }
                return@oneClickLogin
            },
            { token: String, code: Int, message: String ->
                LogUtils.e("登录失败: msg=$message, code=$code ,token=$token")
                showShort(message)
                return@oneClickLogin
            },
            { token: String, message: String ->
                LogUtils.e("登录失败: msg=$message, token=$token")
                // This callback falls back to the code-based login screen.
                LoginVerificationCodeActivity.startActivity(currentActivity, false)
            }) {
            LogUtils.e("用户取消登录")
        }
    } else {
        // 旧的登录获取验证码界面
        OldLoginVerificationCodeActivity.startActivity(currentActivity, false)
    }
}
