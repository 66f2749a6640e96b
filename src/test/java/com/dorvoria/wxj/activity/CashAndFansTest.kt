/*
 * Exercises the withdrawal, signing and fans screens end to end against a backend rule, logged in
 * by code as a fixed phone before every test. Screens are built with Robolectric, driven with tap
 * and text edits, and polled with waitFor until network results reach the main thread. Direct Post
 * calls inside runBlocking set up server state, such as signing and invite codes, or read the
 * balance back. The server counts amounts in fen and the screen shows yuan, so 12345 fen appears
 * as 123.45.
 */
package com.dorvoria.wxj.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorvoria.wxj.R
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.bean.FansUserBean
import com.dorvoria.wxj.bean.UserInfoBean
import com.dorvoria.wxj.bean.UserBalanceInfoBean
import com.dorvoria.wxj.extend.toFormattedPrice
import com.dorvoria.wxj.pop.MyFansViewSuperiorsPop
import com.drake.brv.utils.models
import com.drake.net.Post
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.util.EventBusUtil
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Cash out, withdrawal signing and my fans, against the backend stand-in as user 10001. */
@RunWith(RobolectricTestRunner::class)
class CashAndFansTest {
    @get:Rule
    val backend = Backend()
    /**
     * This account starts with a balance of 12345 fen and shows masked as 138****0001.
     */
    private val phone = "13800000001"

    /**
     * Runs before each test, so every test starts logged in as phone; codeLogin can switch users
     * in the middle of a test.
     */
    @Before
    fun logIn() = codeLogin(backend.server, phone)

    /**
     * Only the latest toast is checked, so each awaited toast must differ from the one before it,
     * or the wait passes at once.
     */
    private fun waitToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Returns the first shown popup of type P, or null when there is none.
     */
    private inline fun <reified P : BasePopupView> popup(a: android.app.Activity): P? = popups(a).filterIsInstance<P>().firstOrNull()

    /**
     * Signs the contract directly through the API, skipping the signing screen. The String result
     * bypasses the converter's success check, so a refused signing would not throw here.
     */
    private fun sign() = runBlocking {
        Post<String>(Api.SIGNING_CONTRACT_URL) { json("name" to "张三", "idno" to "110101199001011234", "mobile" to phone) }.await()
    }

    /**
     * Reads the settled balance in fen straight from the server.
     */
    private fun balance() = runBlocking { Post<UserBalanceInfoBean>(Api.GET_USER_BALANCE_INFO).await().settle }

    @Test
    fun j5_cashOutChecksSigningAndWithdrawsToAlipay() {
        val a = Robolectric.buildActivity(CashOutActivity::class.java).setup().get()
        val amount = a.findViewById<TextView>(R.id.tv_withdrawable_amount)
        // 123.45 is the starting 12345 fen, formatted the same way the screen formats it.
        waitFor { amount.text.toString() == 123.45.toFormattedPrice() }
        val edit = a.findViewById<TextView>(R.id.editCashNum)
        val button = a.findViewById<View>(R.id.btn_withdrawal)
        // 0.5 is below the 1-yuan minimum.
        edit.text = "0.5"
        tap(button)
        waitToast("提现金额不能少于1元")
        // 123.46 is one fen above the withdrawable 123.45.
        edit.text = "123.46"
        tap(button)
        waitToast("提现金额不可超过可提现金额")

        // firstItem picks the preset amount that is later passed on as 1000 fen; without a
        // contract, the tap leads to a confirm popup and then to signing.
        tap(a.findViewById(R.id.firstItem))
        tap(button)
        waitFor { popup<BasePopupView>(a) != null }
        tap(popup<BasePopupView>(a)!!.findViewById(R.id.tv_confirm))
        // nextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        assertEquals(WithdrawalSigningActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        sign()
        tap(button)
        var started: Intent? = null
        // The intent is captured inside the poll, because nextStartedActivity removes it from the
        // queue.
        waitFor { shadowOf(a).nextStartedActivity?.also { started = it } != null }
        assertEquals(CashToAliPayActivity::class.java.name, started!!.component!!.className)
        assertEquals(1000, started!!.getIntExtra("amountFen", 0))

        // The pay screen is built from the captured intent so that it receives amountFen.
        val pay = Robolectric.buildActivity(CashToAliPayActivity::class.java, started).setup().get()
        pay.findViewById<TextView>(R.id.editAccount).text = "pay@example.com"
        pay.findViewById<TextView>(R.id.editName).text = "张三"
        tap(pay.findViewById(R.id.tvCashOut))
        waitFor { pay.isFinishing }
        // 12345 - 1000 leaves 11345 fen on the server.
        assertEquals(11345, balance())
        // The cash-out screen updates to 113.45 without being rebuilt.
        waitFor { amount.text.toString() == 113.45.toFormattedPrice() }
    }

    @Test
    fun j5_withdrawalBeyondServerBalanceIsRefused() {
        sign()
        // 12346 fen is one above the server balance of 12345. Putting it straight into the intent
        // bypasses the cash-out screen's own check, so the refusal must come from the server.
        val intent = Intent().putExtra("amountFen", 12346)
        val pay = Robolectric.buildActivity(CashToAliPayActivity::class.java, intent).setup().get()
        // With the fields still empty, the account check stops the request first.
        tap(pay.findViewById(R.id.tvCashOut))
        waitToast("请输入支付宝账号")
        pay.findViewById<TextView>(R.id.editAccount).text = "pay@example.com"
        pay.findViewById<TextView>(R.id.editName).text = "张三"
        tap(pay.findViewById(R.id.tvCashOut))
        // The screen stays open after the server's refusal, and the balance stays at 12345.
        waitToast("提现金额不可超过可提现金额")
        assertFalse(pay.isFinishing)
        assertEquals(12345, balance())
    }

    @Test
    fun j5_hiddenBalanceStaysHiddenAfterRefresh() {
        val a = Robolectric.buildActivity(CashOutActivity::class.java).setup().get()
        val amount = a.findViewById<TextView>(R.id.tv_withdrawable_amount)
        // Waits for the first load before hiding the amount.
        waitFor { amount.text.isNotEmpty() }
        tap(a.findViewById(R.id.ivHideOrVisible))
        // In the hidden state a mask replaces the amount.
        assertEquals("***", amount.text.toString())
        // A withdrawal's event lowers the amount, then the screen reloads it from the server.
        EventBusUtil.sendEvent(EventMessage(10001, 345))
        // settle back at 12345 shows that the server reload replaced the locally lowered value.
        waitFor { a.userBalanceInfo!!.settle == 12345 }
        // Idling lets the UI update from the reload run before the check that the mask survived
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("***", amount.text.toString())
        tap(a.findViewById(R.id.ivHideOrVisible))
        assertEquals(123.45.toFormattedPrice(), amount.text.toString())
    }

    @Test
    fun j6_signingChecksTheFormThenOpensTheContractOrSucceeds() {
        var a = Robolectric.buildActivity(WithdrawalSigningActivity::class.java).setup().get()
        // The phone is shown with its middle four digits masked.
        assertEquals("138****0001", a.findViewById<TextView>(R.id.tv_phone_text).text.toString())
        // An empty name and then an empty ID number are rejected with separate toasts, the name
        // checked first.
        tap(a.findViewById(R.id.btn_submit))
        waitToast("请输入真实姓名")
        a.findViewById<TextView>(R.id.et_input_real_name).text = "张三"
        tap(a.findViewById(R.id.btn_submit))
        waitToast("请输入身份证号码")
        a.findViewById<TextView>(R.id.et_input_id).text = "110101199001011234"
        tap(a.findViewById(R.id.btn_submit))
        // tv_confirm belongs to a confirmation popup, and confirming submits the form.
        tap(popup<BasePopupView>(a)!!.findViewById(R.id.tv_confirm))
        // The first submission returns a contract, shown in WithdrawalSigningPop. Its confirm
        // opens the contract in CommonWebActivity and finishes the signing screen.
        waitFor { popup<com.dorvoria.wxj.pop.WithdrawalSigningPop>(a) != null }
        tap(popup<BasePopupView>(a)!!.findViewById(R.id.btn_confirm))
        val web = shadowOf(a).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("https://sign.example/contract?user=10001", web.getStringExtra("url"))
        assertTrue(a.isFinishing)

        // The same user submitting a second time gets the success toast instead of a contract.
        a = Robolectric.buildActivity(WithdrawalSigningActivity::class.java).setup().get()
        a.findViewById<TextView>(R.id.et_input_real_name).text = "张三"
        a.findViewById<TextView>(R.id.et_input_id).text = "110101199001011234"
        tap(a.findViewById(R.id.btn_submit))
        tap(popup<BasePopupView>(a)!!.findViewById(R.id.tv_confirm))
        waitToast("签约成功")
        assertTrue(a.isFinishing)
    }

    @Test
    fun j7_fansCountsTabsListsAndSuperiors() {
        val a = Robolectric.buildActivity(MyFansActivity::class.java).setup().get()
        // Waiting on the total makes sure the fans data has arrived before the tabs are read.
        waitFor { a.findViewById<TextView>(R.id.tv_total_number_text).text.toString() == "4" }
        val tabs = a.findViewById<com.dorvoria.wxj.widget.CustomTabLayout>(R.id.tab_layout)
        // Each tab's title is the TextView set as its custom view.
        val titles = (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }
        assertEquals(listOf("全部(3)", "推客(1)", "导师"), titles)

        val expected = listOf(listOf("推客甲", "粉丝乙", "粉丝丙"), listOf("推客甲"), emptyList())
        // Each expected list holds the nicknames for the tab at the same index.
        val pager = a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_content)
        expected.forEachIndexed { i, names ->
            pager.setCurrentItem(i, false)
            // Idling after switching pages lets that page's fragment be created and attached.
            shadowOf(Looper.getMainLooper()).idle()
            // ViewPager2's FragmentStateAdapter tags fragments "f" plus the item id, which by
            // default is the position, so tab i's list can be found by tag.
            val list = a.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
                .findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_fans_list)
            // models stays null until the list's data has been set.
            waitFor { list.models != null }
            assertEquals(names, list.models!!.map { (it as FansUserBean).nickName })
        }

        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.cl_exclusive_service_provider_content).visibility)
        tap(a.findViewById(R.id.tv_exclusive_service_provider_next))
        assertEquals("小王", popup<MyFansViewSuperiorsPop>(a)!!.findViewById<TextView>(R.id.tv_nickname).text.toString())
        // Dismissing first makes the next lookup find the referrer's popup rather than this one.
        popup<MyFansViewSuperiorsPop>(a)!!.dismiss()
        tap(a.findViewById(R.id.tv_my_reference_next))
        val pop = popup<MyFansViewSuperiorsPop>(a)!!
        assertEquals("推荐人老李", pop.findViewById<TextView>(R.id.tv_nickname).text.toString())
    }

    @Test
    fun j7_aNewUserHasNoFansAndEachUserBoundToACodeCountsOnce() {
        // Builds a fresh fans screen and waits for its three tabs, which appear once its data has
        // loaded.
        fun fans() = Robolectric.buildActivity(MyFansActivity::class.java).setup().get().also { a ->
            waitFor { a.findViewById<com.dorvoria.wxj.widget.CustomTabLayout>(R.id.tab_layout).tabCount == 3 }
        }
        fun MyFansActivity.total() = findViewById<TextView>(R.id.tv_total_number_text).text.toString()
        // Two new users each bind the same invite code and raise the main account's total from 4
        // to 6.
        for (newPhone in listOf("13900000011", "13900000012")) {
            codeLogin(backend.server, newPhone)
            val a = fans()
            assertEquals("0", a.total())
            // A new user has no referrer, so that block is hidden.
            assertEquals(View.GONE, a.findViewById<View>(R.id.cl_my_reference_content).visibility)
            // Binding comes after the checks, so each new user's screen shows its state before
            // binding.
            runBlocking { Post<UserInfoBean>(Api.SET_INVITATION_CODE) { json("inviteCode" to "A10001") }.await() }
        }
        // Switching back to the first account reads the total after both bindings: 4 + 2.
        codeLogin(backend.server, phone)
        assertEquals("6", fans().total())
    }
}
