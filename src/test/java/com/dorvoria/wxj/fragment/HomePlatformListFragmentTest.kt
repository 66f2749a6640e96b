/*
 * Hosts HomePlatformListFragment for one platform in a bare AppCompatActivity and checks its goods
 * list against the per-test BackendServer. It covers price and badge texts, paging, opening
 * product details, reloading for a new view, and the PDD paths for logged-out and unauthorised
 * users. open() replaces the activity and the fragment each time. item() needs the row to be laid
 * out, otherwise the !! throws.
 */
package com.dorvoria.wxj.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorvoria.wxj.R
import com.dorvoria.wxj.activity.Backend
import com.dorvoria.wxj.activity.ProductDetailsActivity
import com.dorvoria.wxj.activity.codeLogin
import com.dorvoria.wxj.activity.waitFor
import com.dorvoria.wxj.config.PlatformConstants
import com.dorvoria.wxj.databinding.ItemHomeTbPlatformListBinding
import com.dorvoria.wxj.pop.PddAuthorizationPromptPop
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.util.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home platform tabs' goods lists against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomePlatformListFragmentTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server

    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: HomePlatformListFragment

    /** Opens the tab of [platformId] and waits for its first page of [count] goods. */
    private fun open(platformId: Int, count: Int) {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fragment = HomePlatformListFragment.newInstance(platformId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With count 0 this still waits for the adapter to be set, since a null adapter never
        // compares equal to 0.
        waitFor { fragment.binding.rvList.adapter?.itemCount == count }
    }

    private fun item(position: Int): View =
        fragment.binding.rvList.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun tbTabShowsPagesInYuanAndOpensDetails() {
        open(PlatformConstants.TB, 10)
        val first = ItemHomeTbPlatformListBinding.bind(item(0))
        assertEquals("¥19.9", first.tvCurrentPrice.text.toString())
        assertEquals("¥29.9", first.tvOriginalPrice.text.toString())
        assertEquals("10元券", first.tvDiscountAmount.text.toString())
        assertEquals("¥1.2", first.tvRebateAmount.text.toString())
        assertEquals("已售 12000", first.tvSalesVolume.text.toString())
        assertTrue(fragment.isDataLoaded)

        fragment.binding.rvList.scrollToPosition(9)
        // Scrolling to the last of the 10 rows loads the next page, which adds 2 goods for 12 in
        // all.
        waitFor { fragment.binding.rvList.adapter?.itemCount == 12 }

        // scrollToTop brings row 0 back into layout so that its view holder exists for the click.
        fragment.scrollToTop()
        waitFor { fragment.binding.rvList.findViewHolderForAdapterPosition(0) != null }
        item(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("tb1001", started.getStringExtra("goodsId"))
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, started).setup().get()
        // The details screen shows the platform name and the goodsId taken from the started
        // Intent.
        assertEquals("淘宝\ngoodsId: tb1001", details.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun theTabHandedBackForANewViewLoadsItsListAgain() {
        // HomeFragment's pager hands back the same instance once the tab's view was dropped.
        open(PlatformConstants.TB, 10)
        // Removing the fragment destroys its view but keeps the instance; adding it again creates
        // a new view that has to load the list anew.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.binding.rvList.adapter?.itemCount == 10 }
        assertTrue(fragment.isDataLoaded)
    }

    @Test
    fun originalPriceOnlyBelowSalePriceAndZeroCouponOrRebateHidden() {
        open(PlatformConstants.TB, 10)
        val shown = (0..2).map { ItemHomeTbPlatformListBinding.bind(item(it)) }
            .map { listOf(it.tvOriginalPrice.isShown, it.tvDiscountAmount.isShown, it.llRebateAmountContent.isShown) }
        // end < sale with coupon and rebate; end 0; end == sale without coupon.
        assertEquals(listOf(listOf(true, true, true), listOf(false, false, false), listOf(false, false, true)), shown)
        // The second row's whole price of 49 prints without a decimal part, unlike the 19.9 of the
        // first row.
        assertEquals("¥49", ItemHomeTbPlatformListBinding.bind(item(1)).tvCurrentPrice.text.toString())
    }

    class LoginAsks {
        /**
         * Collects the code of every EventMessage posted while this object is registered.
         */
        val codes = mutableListOf<Int>()

        @Subscribe
        fun on(e: EventMessage) {
            codes += e.code
        }
    }

    @Test
    fun pddItemAsksForLoginWhenLoggedOut() {
        open(PlatformConstants.PDD, 2)
        val asks = LoginAsks().also(EventBusUtil::register)
        item(0).performClick()
        // The subscriber is unregistered before the asserts, so it stops collecting before later
        // tests run.
        EventBusUtil.unregister(asks)
        // Exactly one event with that code is posted and no activity starts, so the tap stops at
        // the login request.
        assertEquals(listOf(10001), asks.codes)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun pddListOfUnauthorisedUserFailsAndPromptsForAuthorisation() {
        codeLogin(server, "13900000006")

        // An empty list is expected: the page request fails for this freshly logged-in user, who
        // never authorised PDD.
        open(PlatformConstants.PDD, 0)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        waitFor { (0 until content.childCount).any { content.getChildAt(it) is PddAuthorizationPromptPop } }
        // isDataLoaded stays false after the failed load, unlike after the TB tab's successful
        // one.
        assertFalse(fragment.isDataLoaded)
    }
}
