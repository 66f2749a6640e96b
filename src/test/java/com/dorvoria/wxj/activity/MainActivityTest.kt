/*
 * Drives MainActivity's first start under Robolectric and holds the helpers the other screen tests
 * share: polling the main looper until a condition holds, tapping past the click throttle, listing
 * popups and visible texts, and clearing singletons that outlive a test. Backend is a JUnit rule
 * that starts a BackendServer before each test and points NetConfig at it. StartUpServer wraps
 * three start-up routes with per-path counters, so a test can wait until they are answered while
 * dismissing the popups they raise.
 */
package com.dorvoria.wxj.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvoria.backend.BackendServer
import com.dorvoria.wxj.R
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.bean.UserInfoBean
import com.dorvoria.wxj.fragment.HomeFragment
import com.dorvoria.wxj.fragment.MyFragment
import com.dorvoria.wxj.pop.PolicyPop
import com.dorvoria.wxj.utils.pop.PopupManager
import com.drake.net.NetConfig
import com.drake.net.Post
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.util.LoginRedirectManager
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] (network answers come on other threads). */
fun waitFor(done: () -> Boolean) {
    // Each round advances the main looper by 20 ms and then sleeps 20 ms so that answers from
    // other threads can arrive. 400 rounds give about 8 s of looper time and 8 s of wall time
    // before the test fails.
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

/** A tap past singleClick's interval. */
fun tap(v: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    v.performClick()
}

fun popups(activity: Activity): List<BasePopupView> = activity.findViewById<ViewGroup>(android.R.id.content)
    .let { c -> (0 until c.childCount).map(c::getChildAt).filterIsInstance<BasePopupView>() }

/**
 * The walk is depth-first, so texts come out in layout order. A hidden view drops its whole
 * subtree, and views that are neither TextView nor ViewGroup add nothing.
 */
fun texts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** PopupManager outlives the activities of earlier tests: start with an empty queue. */
fun emptyPopupQueue() {
    // Both fields are reached by reflection on the PopupManager object: the popup being shown is
    // dropped and the waiting list emptied, and no dismiss callback runs.
    PopupManager::class.java.getDeclaredField("current").apply { isAccessible = true }.set(PopupManager, null)
    (PopupManager::class.java.getDeclaredField("waiting").apply { isAccessible = true }.get(PopupManager) as MutableList<*>).clear()
}

/** LoginRedirectManager outlives earlier tests too: forget their redirect's cool-down. */
fun rearmLoginRedirect() =
    LoginRedirectManager::class.java.getDeclaredField("lastRedirectTime").apply { isAccessible = true }.setLong(LoginRedirectManager, 0L)

/** Activities of earlier tests are never destroyed and stay subscribed: a new default EventBus. */
fun freshEventBus() = EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)

/** A backend stand-in for each test, which the app's requests reach. */
open class Backend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer().start()
        NetConfig.host = server.url
    }

    override fun after() = server.stop()
}

/** Logs [phone] in with the code [server] sent, keeping the user as the code login does. */
fun codeLogin(server: BackendServer, phone: String) = runBlocking {
    // The code must be requested first, because the login reads it from server.codes; before the
    // send request that lookup gives null.
    Post<Boolean>(Api.SEND_VERIFICATION_CODE) { json("phone" to phone) }.await()
    Post<UserInfoBean>(Api.LOGIN) { json("phone" to phone, "code" to server.codes[phone]) }.await().save()
}

/** A backend stand-in that counts the answers to MainActivity's start-up checks, per path. */
class StartUpServer : Backend() {
    /**
     * A ConcurrentHashMap is used because the routes count on the threads that answer requests
     * while the test reads on the main thread.
     */
    val served = ConcurrentHashMap<String, Int>()

    override fun before() {
        super.before()
        // The queue is emptied before any activity is built, so popups left over from earlier
        // tests neither show nor hold up this test's popups.
        emptyPopupQueue()
        listOf(Api.GET_APP_NEW_VERSION_INFO, Api.GET_APP_INFO, Api.GET_APP_NOTICE).forEach { path ->
            val seed = server.routes[path]!!
            // Each wrapper runs the seed handler first and only then adds one to its path's count,
            // so a count means an answer was produced.
            server.route(path) { c -> seed(c).also { served.merge(path, 1, Int::plus) } }
        }
    }

    /**
     * Dismisses [activity]'s popups until [total] start-up checks are answered and the popup queue
     * is idle (PopupManager outlives the activity); the popups' first texts.
     */
    fun drain(activity: Activity, total: Int): List<String> {
        val titles = mutableListOf<String>()
        var settled = 0
        waitFor {
            // Calling first() throws if a popup shows no text at all.
            popups(activity).forEach { titles += texts(it).first(); it.dismiss() }
            // The && short-circuits, so settled grows only once all answers are in; the 30 further
            // polls, about 1.2 s, let PopupManager show what it still queued. A count above total
            // never matches and ends in the timeout.
            served.values.sum() == total && ++settled == 30
        }
        return titles
    }
}

/** The start — privacy consent, then the Home and Mine tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val s = StartUpServer()

    @Test
    fun firstStartAsksConsentThenShowsHomeAndMine() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val policy = popups(activity).single() as PolicyPop
        val fm = activity.supportFragmentManager
        // Before consent no fragment exists and none of the start-up checks has been answered.
        assertTrue(fm.fragments.isEmpty() && s.served.isEmpty())

        policy.tvAgree.performClick()
        assertTrue(MMkvBase.policyAgreed)
        // Three hot-selling items mean the home data load has finished.
        waitFor { fm.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.binding?.rvHotSellingList?.adapter?.itemCount == 3 }
        val home = fm.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue("淘宝" in texts(home.requireView()))
        // The seed's app notice comes up at start.
        assertTrue("系统公告" in s.drain(activity, 3))

        activity.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        waitFor { fm.fragments.any { it is MyFragment && it.isResumed } }
        assertFalse(home.isResumed)
        assertTrue("登录/注册" in texts(fm.fragments.first { it is MyFragment }.requireView()))

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(popups(second).none { it is PolicyPop })
        // served keeps counting across both activities, so a total of 5 means this start added two
        // answers to the first start's three.
        s.drain(second, 5)
    }

    @Test
    fun disagreeEndsTheActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (popups(activity).single() as PolicyPop).tvDisagree.performClick()
        // Disagreeing finishes the activity before any fragment is added and leaves the consent
        // flag unset.
        assertTrue(activity.isFinishing)
        assertFalse(MMkvBase.policyAgreed)
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments)
    }
}
