/*
 * Covers login from the Mine tab. A tap on cash-out while logged out goes through code login and
 * then opens cash-out, and a carrier quick login succeeds without opening any screen. An expired
 * token triggers the converter's redirect. Each test agrees to the policy and calls freshEventBus
 * first, and mine() returns MainActivity with its resumed MyFragment, whose binding the tests read
 * and tap.
 */
package com.dorvoria.wxj.activity

import android.content.Intent
import android.widget.EditText
import com.dorvoria.wxj.R
import com.dorvoria.wxj.extend.jumpToLogin
import com.dorvoria.wxj.fragment.MyFragment
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.config.UserInfo
import com.google.android.material.tabs.TabLayout
import com.wx.quicklogin.QuickLoginHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login gate, quick login falling back to code login, and the expired-token redirect. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = Backend()
    /**
     * A getter, so every use reads the rule's current server.
     */
    private val server get() = backend.server
    private val phone = "13800000001"

    @Before
    fun start() {
        MMkvBase.policyAgreed = true
        freshEventBus()
    }

    /** MainActivity on the Mine tab. */
    private fun mine(): Pair<MainActivity, MyFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 1 selects the tab that holds MyFragment.
        main.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        lateinit var my: MyFragment
        // The run block captures the matching fragment inside the predicate, so waitFor both waits
        // for it and finds it.
        waitFor { main.supportFragmentManager.fragments.any { it is MyFragment && it.isResumed && run { my = it; true } } }
        return main to my
    }

    /**
     * Returns the next started intent or null; every call consumes one.
     */
    private fun started(main: MainActivity): Intent? = shadowOf(main).nextStartedActivity

    @Test
    fun cashOutTapLeadsToCodeLoginThenOpensCashOut() {
        val (main, my) = mine()
        // Logged out, the tap opens code login instead of cash-out.
        tap(my.binding.tvCashOut)
        lateinit var intent: Intent
        waitFor { started(main)?.also { intent = it } != null }
        assertEquals(LoginVerificationCodeActivity::class.java.name, intent.component!!.className)

        val login = Robolectric.buildActivity(LoginVerificationCodeActivity::class.java, intent).setup().get()
        login.findViewById<EditText>(R.id.et_input_phone).setText(phone)
        tap(login.findViewById(R.id.tv_get_code))
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        val code = server.codes[phone]!!
        val codeInput = login.findViewById<EditText>(R.id.et_input_code)
        // Picks a code that always differs from the real one, so the wrong-code path always runs.
        codeInput.setText(if (code == "111111") "222222" else "111111")
        tap(login.findViewById(R.id.btn_login))
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // A wrong code leaves the login screen open.
        assertFalse(login.isFinishing)

        codeInput.setText(code)
        tap(login.findViewById(R.id.btn_login))
        waitFor { login.isFinishing }
        // MyFragment picks up the login and shows the user's name.
        waitFor { my.binding.username.text == "示例用户" }
        tap(my.binding.tvCashOut)
        // Now logged in, the same tap opens cash-out directly.
        assertEquals(CashOutActivity::class.java.name, started(main)!!.component!!.className)
    }

    @Test
    fun quickLoginWithTheCarriersTokenLogsIn() {
        val (main, my) = mine()
        // Sets the pair QuickLoginHelper answers with, a token carrying phone, so quick login
        // completes without falling back to code login.
        QuickLoginHelper.carrierAnswer = "carrier-token-$phone" to "access"
        jumpToLogin(main) {}
        waitFor { my.binding.username.text == "示例用户" }
        assertTrue(UserInfo.isLoginAndValid())
        // No screen was started, because quick login needed no fallback.
        assertNull(started(main))
    }

    @Test
    fun expiredTokenOpensCodeLoginOnce() {
        rearmLoginRedirect()
        // A stored token makes the app act as logged in until the server replies with the expired
        // code.
        UserInfo.token = "expired"
        UserInfo.userName = "示例用户"
        val (main, my) = mine()
        // The redirect opens the screen, and its event starts MainActivity's login flow, which
        // opens one too: the second to come up closes itself.
        val intents = mutableListOf<Intent>()
        // Each poll takes at most one intent, so polling goes on until both have been collected.
        waitFor { started(main)?.let(intents::add); intents.size == 2 }
        val screens = intents.map {
            assertEquals(LoginVerificationCodeActivity::class.java.name, it.component!!.className)
            Robolectric.buildActivity(LoginVerificationCodeActivity::class.java, it).setup().get()
        }
        // Exactly one of the two login screens stays open.
        assertEquals(1, screens.count { !it.isFinishing })
        // The token is gone, and Mine shows the logged-out label.
        assertFalse(UserInfo.isLoginAndValid())
        assertEquals("登录/注册", my.binding.username.text.toString())
    }
}
