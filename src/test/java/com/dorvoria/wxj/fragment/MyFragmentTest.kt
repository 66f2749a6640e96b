/*
 * Hosts MyFragment in a bare AppCompatActivity against the per-test BackendServer. It checks the
 * user card, the two entry grids and their popups for logged-in, logged-out and task-off users,
 * then PopupManager's queue order on its own. titles() reads the grid's BRV models rather than its
 * views. tap() lays the grid out at 1080 px wide before looking a title up, so an entry can be
 * clicked wherever it sits. Tests log in or out before open(), so the fragment's first load sees
 * that state.
 */
package com.dorvoria.wxj.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvoria.wxj.R
import com.dorvoria.wxj.activity.Backend
import com.dorvoria.wxj.activity.MyOrderActivity
import com.dorvoria.wxj.activity.codeLogin
import com.dorvoria.wxj.activity.emptyPopupQueue
import com.dorvoria.wxj.activity.popups
import com.dorvoria.wxj.activity.tap
import com.dorvoria.wxj.activity.waitFor
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.bean.MyFunctionListBean
import com.dorvoria.wxj.pop.UpdateUserInfoPop
import com.dorvoria.wxj.utils.pop.PopupManager
import com.dorvoria.wxj.utils.pop.task.PopupTask
import com.drake.brv.utils.models
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.config.UserInfo
import com.lxj.xpopup.impl.InputConfirmPopupView
import java.time.Duration
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Mine tab against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server

    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: MyFragment

    private fun open() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = MyFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Running the main looper dry lets the fragment's posted work finish before the test reads
        // its views.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A grid with no models yet gives an empty list instead of null.
     */
    private fun titles(rv: RecyclerView) = rv.models.orEmpty().map { (it as MyFunctionListBean).title }

    /** Taps the grid entry [title], laid out after singleClick's interval so that a reload meanwhile can't stale it. */
    private fun tap(rv: RecyclerView, title: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // An unspecified height lets every row be measured and laid out, so off-screen entries get
        // view holders too.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // A title that is not in the grid gives index -1, then no view holder, so the !! throws.
        rv.findViewHolderForAdapterPosition(titles(rv).indexOf(title))!!.itemView.performClick()
        idle()
    }

    @Test
    fun cardGridAndOrdersFollowTheLoginAndTheTaskSwitch() {
        codeLogin(server, "13800000001")
        open()
        val b = fragment.binding
        assertEquals("示例用户", b.username.text)
        assertEquals("邀请码:A10001", b.inviteCode.text)
        assertEquals("推客", b.tvIdentity.text)
        waitFor { titles(b.rvFunctionList).containsAll(listOf("我的粉丝", "邀请好友")) }

        tap(b.rvFunctionList, "我的订单")
        assertEquals(MyOrderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        val on = server.routes[Api.IS_OPEN_TASK]!!
        // With the task switch off, a second open() builds a new activity and fragment. The
        // finally block puts the saved handler back even if an assertion fails.
        server.route(Api.IS_OPEN_TASK) { false }
        try {
            open()
            val off = fragment.binding
            // A non-empty bottom grid shows that the loads were applied before the absence checks
            // run.
            waitFor { titles(off.rvBottomFunction).isNotEmpty() }
            assertTrue(titles(off.rvFunctionList).none { it == "我的粉丝" || it == "邀请好友" })
            assertFalse(off.llContributionAndAdContent.visibility == View.VISIBLE)
        } finally {
            server.route(Api.IS_OPEN_TASK, on)
        }
    }

    @Test
    fun invitationPopupRefusesEmptyAndWrongCodesAndBindsAValidOne() {
        codeLogin(server, "13900000010")
        open()
        val rv = fragment.binding.rvBottomFunction
        waitFor { "邀请码" in titles(rv) }
        tap(rv, "邀请码")
        val pop = popups(activity).filterIsInstance<InputConfirmPopupView>().single()
        val confirm = pop.findViewById<View>(com.lxj.xpopup.R.id.tv_confirm)

        // An empty code is refused before any request, so a plain idle is enough for the toast.
        confirm.performClick()
        idle()
        assertEquals("请输入上级邀请码", ShadowToast.getTextOfLatestToast())

        pop.editText.setText("NOPE")
        confirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        // A wrong code keeps the popup open for another try.
        assertTrue(pop.isShow)

        pop.editText.setText("A10001")
        confirm.performClick()
        waitFor { !pop.isShow }
        val id = UserInfo.userId
        // Binding stores 10001 as this user's parentId on the server.
        assertEquals("10001", server.users[id]!!["parentId"]!!.jsonPrimitive.content)
        // The card and the grid follow at once.
        waitFor { fragment.binding.inviteCode.text == "邀请码:U$id" && "邀请码" !in titles(rv) }
    }

    @Test
    fun savedNicknameShowsOnTheCardAtOnce() {
        codeLogin(server, "13800000001")
        open()
        // This uses the shared tap() so the click lands past singleClick's interval.
        tap(fragment.binding.username)
        val pop = popups(activity).filterIsInstance<UpdateUserInfoPop>().single()
        pop.findViewById<EditText>(R.id.et_input_nickname).setText("阿明的小店")
        tap(pop.findViewById(R.id.btn_save))
        // The card updates without the fragment being reopened.
        waitFor { fragment.binding.username.text == "阿明的小店" }
    }

    @Test
    fun loggedOutCardAsksToLogInAndTheGuidanceComesFirst() {
        UserInfo.exitLogin()
        open()
        assertEquals("登录/注册", fragment.binding.username.text)
        waitFor { titles(fragment.binding.rvBottomFunction).firstOrNull() == "新人指导" }

        // First visit: the guide over that entry; closing it is remembered.
        waitFor { activity.window.decorView.findViewById<View>(R.id.btn_i_know) != null }
        // The guide is looked up in the whole decor view, not among the content frame's popups.
        activity.window.decorView.findViewById<View>(R.id.btn_i_know).performClick()
        assertFalse(MMkvBase.isMyFirst())
    }

    @Test
    fun miniProgramEntryNeedsIdAndPathThenAsksWeChat() {
        codeLogin(server, "13800000001")
        open()
        val rv = fragment.binding.rvBottomFunction
        waitFor { "小程序" in titles(rv) }
        tap(rv, "小程序")
        // With the seeded entry, the tap stops at the install check and shows its toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())

        // An entry without a page path; both of the tab's loads answer it.
        server.route(Api.GET_TASK_INFO) { mapOf("taskList" to listOf(mapOf("title" to "小程序", "type" to 1, "content" to "gh_only"))) }
        open()
        val only = fragment.binding.rvBottomFunction
        waitFor { "小程序" in titles(only) }
        tap(only, "小程序")
        // Without a page path the entry fails before the install check is reached, and the toast
        // asks for a refresh.
        assertEquals("信息错误，请下拉刷新页面", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun popupsShowOneAtATimeHighestPriorityFirst() {
        emptyPopupQueue()
        val shown = mutableListOf<String>()
        val closers = mutableMapOf<String, () -> Unit>()
        fun task(name: String, priority: Int) = object : PopupTask(name, priority) {
            override fun show(onDismiss: () -> Unit) {
                shown += name
                closers[name] = onDismiss
            }
        }
        // Task a shows at once because the queue is empty.
        PopupManager.addPopup(task("a", 1))
        PopupManager.addPopup(task("low", 1))
        PopupManager.addPopup(task("high", 9))
        // A second task with the same name and priority is never shown: after high closes, low
        // comes next.
        PopupManager.addPopup(task("high", 9))
        // low and high wait while a is showing, even though high has the higher priority.
        assertEquals(listOf("a"), shown)
        closers.getValue("a")()
        // Calling a's dismiss callback twice advances the queue only once, otherwise low would
        // already be showing.
        closers.getValue("a")()
        assertEquals(listOf("a", "high"), shown)
        closers.getValue("high")()
        assertEquals(listOf("a", "high", "low"), shown)
        // Closing the last task leaves the queue empty for later tests.
        closers.getValue("low")()
    }
}
