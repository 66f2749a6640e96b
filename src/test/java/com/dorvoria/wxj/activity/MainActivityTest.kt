package com.dorvoria.wxj.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvoria.backend.BackendServer
import com.dorvoria.wxj.R
import com.dorvoria.wxj.fragment.HomeFragment
import com.dorvoria.wxj.fragment.MyFragment
import com.dorvoria.wxj.pop.PolicyPop
import com.garsatix.lib_common.base.MMkvBase
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] (network answers come on other threads). */
fun waitFor(done: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out")
}

/** The popups shown over [activity]'s content. */
fun popups(activity: android.app.Activity): List<BasePopupView> =
    activity.findViewById<ViewGroup>(android.R.id.content).let { c ->
        (0 until c.childCount).map(c::getChildAt).filterIsInstance<BasePopupView>()
    }

/** Texts shown under [v]. */
fun texts(v: View): List<String> = when {
    !v.isShown -> emptyList()
    v is TextView -> listOf(v.text.toString())
    v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** J1: the start — privacy consent, then the Home and Mine tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer().start()
            System.setProperty("wxj.api.host", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun firstStartAsksConsentThenShowsHomeAndMine() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val policy = popups(activity).single() as PolicyPop
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        policy.tvAgress.performClick()
        assertTrue(MMkvBase.policyAgreed)
        val home = activity.supportFragmentManager.fragments.single() as HomeFragment
        // TODO seed text of the Home tab
        waitFor { "淘宝" in texts(home.requireView()) }
        // The start-up notice from the seed.
        waitFor { popups(activity).any { "欢迎使用微享集，每天领券省钱" in texts(it) } }

        activity.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        waitFor { activity.supportFragmentManager.fragments.any { it is MyFragment && it.isResumed } }
        assertFalse(home.isResumed)
        popups(activity).forEach { it.dismiss() }

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(popups(second).none { it is PolicyPop })
    }

    @Test
    fun disagreeEndsTheActivity() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (popups(activity).single() as PolicyPop).tvDisagree.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(MMkvBase.policyAgreed)
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments)
    }
}
