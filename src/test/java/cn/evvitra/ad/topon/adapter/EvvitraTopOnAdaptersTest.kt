/*
 * Checks the Evvitra reward and native adapters through the topOnReward and topOnNative helpers,
 * comparing the ordered event strings that TopOn's listeners record. It covers a full reward
 * load-bid-show cycle, a failed load on an empty slot id, and which native loader the
 * native_express value selects.
 */
package cn.evvitra.ad.topon.adapter

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EvvitraTopOnAdaptersTest {
    /**
     * Each test instance gets a fresh, resumed Activity from Robolectric.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Tests override single keys with map addition, where the right-hand pair wins.
     */
    private val extra = mapOf("app_id" to "evv_app", "slot_id" to "evv_reward_01")

    @Test
    fun rewardAdapterBidsAfterRenderThenForwardsPlay() {
        // The known-id list prices evv_reward_01 at 250 fen.
        assertEquals(
            listOf("dataLoaded", "bid 2.5 RMB", "cacheLoaded", "ready true", "playStart", "playEnd", "reward", "closed"),
            topOnReward(activity, extra)
        )
    }

    @Test
    fun emptySlotIdFailsTheLoad() {
        // The load fails before any bid, so isAdReady is false and show is never called.
        assertEquals(
            listOf("loadError '' The slot_ID of Evvitra can not be null.", "ready false"),
            topOnReward(activity, extra + ("slot_id" to ""))
        )
    }

    @Test
    fun nativeAdapterPicksTheExpressLoaderOnlyForOne() {
        val kinds = listOf("1", "0").map {
            // first throws if no express event appears, which happens when no native ad reached
            // onAdCacheLoaded.
            topOnNative(activity, extra + ("native_express" to it)).events.first { e -> e.startsWith("express") }
        }
        assertEquals(listOf("express true", "express false"), kinds)
    }
}
