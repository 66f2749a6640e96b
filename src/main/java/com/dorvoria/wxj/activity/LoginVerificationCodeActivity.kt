/*
 * Both login screens share one flow: a duplicate screen closes at once, get-code and login each
 * run one post under a loading dialog, and a successful login goes through loggedIn before the
 * screen closes. OldLoginVerificationCodeActivity changes only the path it posts to, and
 * loginWithToken ends in the same loggedIn.
 */
package com.dorvoria.wxj.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ActivityUtils
import com.dorvoria.wxj.R
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.bean.UserInfoBean
import com.dorvoria.wxj.extend.showShort
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_base.util.EventBusUtil
import com.garsatix.lib_common.extend.singleClick
import com.gyf.immersionbar.ImmersionBar

/**
 * Code login: the phone gets an SMS code (get-code), phone and code log in; the user is stored,
 * the screens are told (event 10001) and the screen closes. A failure shows the server's message.
 */
open class LoginVerificationCodeActivity : BaseActivity() {

    /** The login path; the old screen differs only by it. */
    protected open val loginPath = Api.LOGIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One login screen at a time: the expired-token redirect and the login flow both open one.
        if (ActivityUtils.getActivityList().any { it !== this && it is LoginVerificationCodeActivity && !it.isFinishing }) {
            // Returning before setContentView means the duplicate never builds its views or click
            // handlers.
            return finish()
        }
        setContentView(R.layout.activity_login_verification_code)
        fullScreenWhiteNavFontBlack()
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.cl_title)).init()
        findViewById<View>(R.id.iv_back).singleClick { finish() }
        val phoneInput = findViewById<EditText>(R.id.et_input_phone)
        val codeInput = findViewById<EditText>(R.id.et_input_code)
        findViewById<View>(R.id.tv_get_code).singleClick {
            val phone = checkedPhone(phoneInput) ?: return@singleClick
            scopeDialog {
                // When the post fails, await throws and the "sent" hint is skipped.
                Post<Boolean>(Api.SEND_VERIFICATION_CODE) { json("phone" to phone) }.await()
                showShort("验证码已发送")
            }
        }
        findViewById<View>(R.id.btn_login).singleClick {
            val phone = checkedPhone(phoneInput) ?: return@singleClick
            val code = codeInput.text.toString().trim()
            if (code.isEmpty()) showShort("请输入验证码")
            else scopeDialog {
                // loginPath is read at click time, so the subclass's path is the one posted;
                // finish runs only after loggedIn has stored the user.
                loggedIn(Post<UserInfoBean>(loginPath) { json("phone" to phone, "code" to code) }.await())
                finish()
            }
        }
    }

    /** The phone typed, or null after a message when it is empty. */
    private fun checkedPhone(input: EditText): String? {
        // ifEmpty shows the hint and yields null only when the trimmed input is empty, so a phone
        // field holding only blanks counts as missing.
        return input.text.toString().trim().ifEmpty { showShort("请输入手机号"); null }
    }

    companion object {
        // The Boolean's meaning is told by no caller (all pass false); it has no effect here.
        fun startActivity(context: Context, @Suppress("UNUSED_PARAMETER") flag: Boolean) =
            startLogin(context, LoginVerificationCodeActivity::class.java)
    }
}

/** The code login of the old login path. */
class OldLoginVerificationCodeActivity : LoginVerificationCodeActivity() {
    override val loginPath = Api.OLD_LOGIN

    companion object {
        fun startActivity(context: Context, @Suppress("UNUSED_PARAMETER") flag: Boolean) =
            startLogin(context, OldLoginVerificationCodeActivity::class.java)
    }
}

/**
 * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which Android requires for
 * starting a screen from such a context.
 */
private fun startLogin(context: Context, cls: Class<out Activity>) {
    val intent = Intent(context, cls)
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Stores [user] in UserInfo and sends event 10001, on which the screens refresh. */
internal fun loggedIn(user: UserInfoBean) {
    // The user is saved before the event so that receivers see the new login: MainActivity then
    // finds the user logged in and fetches the user info again instead of starting the login flow.
    user.save()
    EventBusUtil.sendEvent(EventMessage(10001))
}
