/*
 * Hosts HomeFragment in a bare FragmentActivity against a per-test BackendServer. It checks which
 * home blocks show for the seeded configs, an empty answer, the task switch turned off and a
 * shortened subsidy list. It also checks the pager after a view rebuild and the first
 * diamond-region entry's authorisation inside MainActivity. configs() has to be called before
 * openHome so that the first load already goes through its wrapper.
 */
package com.dorvoria.wxj.fragment

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorvoria.backend.Call
import com.dorvoria.wxj.R
import com.dorvoria.wxj.activity.Backend
import com.dorvoria.wxj.activity.CommonWebActivity
import com.dorvoria.wxj.activity.MainActivity
import com.dorvoria.wxj.activity.codeLogin
import com.dorvoria.wxj.activity.waitFor
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.databinding.FragmentHomeBinding
import com.umeng.analytics.MobclickAgent
import com.scwang.smart.refresh.header.classics.R as Classics
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.config.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home tab against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server
    /**
     * This counts GET_CONFIG_INFO requests made through configs(); it stays 0 if configs() was
     * never called.
     */
    private var configCalls = 0

    /** Answers the config list through [answer] (given the seed's answer), counting the calls. */
    private fun configs(answer: (List<*>) -> List<*> = { it }) {
        val seed = server.routes[Api.GET_CONFIG_INFO]!!
        // configCalls rises before answer runs, so inside answer the current request is already
        // counted.
        server.route(Api.GET_CONFIG_INFO) { c: Call -> configCalls++; answer(seed(c) as List<*>) }
    }

    private fun openHome(): Pair<FragmentActivity, FragmentHomeBinding> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A set banner adapter marks that the first config answer has reached the view.
        waitFor { fragment.binding.banner.adapter != null }
        return activity to fragment.binding
    }

    @Test
    fun homeShowsSeedSectionsAndWebEntryOpensItsUrl() {
        configs()
        val (activity, b) = openHome()
        waitFor { b.rvHotSellingList.adapter?.itemCount == 3 }
        assertTrue(b.banner.isVisible && b.bannerAd.isVisible && b.clSubsidyContent.isVisible)
        assertEquals(2, b.banner.adapter.realCount)
        assertEquals(3, b.rvDiamondRegionList.adapter!!.itemCount)
        assertEquals(2, b.rvFunctionList.adapter!!.itemCount)
        assertTrue(b.clHotSellingContent.isVisible)

        // Clicks are counted from MobclickAgent.events before and after the tap, so events
        // recorded earlier don't affect the check.
        fun ticketClicks() = MobclickAgent.events.count { it.first == "index_ticket_click" }
        val clicks = ticketClicks()
        b.ivSubsidy2.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, next.component!!.className)
        assertEquals("https://static.example/ticket.html", next.getStringExtra("url"))
        assertEquals(clicks + 1, ticketClicks())

        b.tvHomeTopCustomerService.performClick()
        // The customer-service text comes from a request, so the test polls until tv_content shows
        // it.
        waitFor { activity.findViewById<TextView>(R.id.tv_content)?.text == "客服微信：kefu_example" }
    }

    @Test
    fun aViewBackFromTheBackStackHasOnePagePerTitle() {
        configs()
        val (activity, _) = openHome()
        val fm = activity.supportFragmentManager
        val home = fm.fragments.filterIsInstance<HomeFragment>().single()
        // Replacing the home with an empty Fragment on the back stack destroys its view; popping
        // the stack brings the same instance back with a new view.
        fm.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fm.executePendingTransactions()
        fm.popBackStackImmediate()
        waitFor { home.binding.banner.adapter != null }
        val titles = activity.resources.getStringArray(R.array.platform_title)
        // Page and tab counts equal the title array's size, so rebuilding the view did not add a
        // second set of pages.
        assertEquals(titles.size, home.binding.vpPlatformContent.adapter!!.itemCount)
        assertEquals(titles.size, home.binding.tabLayoutPlatform.tabCount)
    }

    @Test
    fun pullToRefreshLoadsAgainAndAnEmptyAnswerHidesEveryBlock() {
        // Call 1 gets the seed list; call 2, from the refresh, gets an empty list.
        configs { if (configCalls > 1) emptyList<Any>() else it }
        val (_, b) = openHome()
        assertTrue(b.banner.isVisible)

        val header = b.srlRefresh.refreshHeader!!.view.findViewById<TextView>(Classics.id.srl_classics_title)
        val texts = mutableListOf<String>()
        // Every title change is kept, because the header may move past the failed text before a
        // poll sees it.
        header.doAfterTextChanged { texts += it.toString() }
        b.srlRefresh.autoRefresh()
        waitFor { header.context.getString(Classics.string.srl_header_failed) in texts }
        assertEquals(2, configCalls)
        // The empty answer hides every block, including the banner shown after the first load.
        listOf(b.banner, b.bannerAd, b.clDiamondRegionContent, b.rvFunctionList, b.clSubsidyContent, b.clHotSellingContent)
            .forEach { assertFalse(it.isVisible) }
    }

    @Test
    fun taskSwitchOffKeepsOnlyBannersAndHotSelling() {
        // The route is changed before openHome, so the task switch is already off for the first
        // load.
        server.route(Api.IS_OPEN_TASK) { false }
        configs()
        val (_, b) = openHome()
        assertTrue(b.banner.isVisible)
        listOf(b.bannerAd, b.clDiamondRegionContent, b.rvFunctionList, b.clSubsidyContent).forEach { assertFalse(it.isVisible) }
    }

    @Test
    fun subsidyBlockNeedsExactlyThreeEntries() {
        // This drops the seeded config whose text contains that title. With that subsidy entry
        // gone the block stays hidden, while the banner still shows.
        configs { list -> list.filterNot { it.toString().contains("领券中心") } }
        val (_, b) = openHome()
        assertTrue(b.banner.isVisible)
        assertFalse(b.clSubsidyContent.isVisible)
    }

    @Test
    fun taobaoEntryAuthorisesOnceThenOpensItsPageAtOnce() {
        val phone = "13900000005"
        codeLogin(server, phone)
        var saves = 0
        val seed = server.routes[Api.SAVE_TB_AUTHORIZE_INFO]!!
        // Save-authorisation requests are counted but still answered by the seed's handler.
        server.route(Api.SAVE_TB_AUTHORIZE_INFO) { c: Call -> saves++; seed(c) }
        // On the app's main screen, which acts on the event that the saved channel sends.
        MMkvBase.policyAgreed = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var b: FragmentHomeBinding
        waitFor {
            main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.binding
                ?.also { b = it }?.rvDiamondRegionList?.findViewHolderForAdapterPosition(0) != null
        }
        fun tapTaobao(): String? {
            b.rvDiamondRegionList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            waitFor { shadowOf(main).peekNextStartedActivity() != null }
            // Peeking while waiting and then consuming with nextStartedActivity leaves nothing for
            // the next tap to read by mistake.
            return shadowOf(main).nextStartedActivity.getStringExtra("url")
        }
        assertEquals("https://static.example/tb.html", tapTaobao())
        // The sign arrives after the first tap's page has opened. Waiting for it makes the second
        // tap take the already-authorised path.
        waitFor { UserInfo.userTbSign != null }
        assertEquals("https://static.example/tb.html", tapTaobao())
        // There is one save across two taps: the second tap opens the page without authorising
        // again.
        assertEquals(1, saves)

        // The server holds the authorisation: the next login brings it along.
        val sign = UserInfo.userTbSign
        UserInfo.exitLogin()
        codeLogin(server, phone)
        // After exitLogin, the new login's answer carries the sign that the server stored.
        assertEquals(sign, UserInfo.userTbSign)
    }
}
