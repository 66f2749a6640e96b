/*
 * Drives the two Evvitra adapters the way TopOn would under Robolectric, recording every listener
 * callback as a string. TopOnHeard implements all the listener interfaces at once, so one list
 * keeps the overall order. topOnReward and topOnNative wire it into an adapter, load, drain the
 * main looper, then show or render and tap. TopOnExample only prints three runs; the adapter tests
 * assert on the same helpers.
 */
package cn.evvitra.ad.topon.adapter

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.anythink.core.api.ATBiddingListener
import com.anythink.core.api.ATBiddingResult
import com.anythink.core.api.ATCustomLoadListener
import com.anythink.core.api.BaseAd
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.anythink.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Does TopOn's part for the two Evvitra adapters on the stand-ins and prints what TopOn hears. */
@RunWith(RobolectricTestRunner::class)
class TopOnExample {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val extra = mapOf("app_id" to "evv_app", "slot_id" to "evv_reward_01")
        println("reward video: " + topOnReward(activity, extra))
        // The native run uses its own map, with a native slot id and express set to "1".
        println("native: " + topOnNative(activity, mapOf("app_id" to "evv_app", "slot_id" to "evv_native_01", "native_express" to "1")).events)
        // An unrecognised slot id shows what the reward adapter reports when the slot has no known
        // entry.
        println("unknown slot: " + topOnReward(activity, extra + ("slot_id" to "nobody")))
    }
}

/** TopOn's listeners: what it hears from an adapter, in order. */
class TopOnHeard : ATCustomLoadListener, ATBiddingListener, CustomRewardedVideoEventListener,
    CustomNativeAd.EventListener {
    /**
     * Events are kept in arrival order. Tests compare the whole list, so changing any string here
     * changes their expectations.
     */
    val events = mutableListOf<String>()
    /**
     * Set from the first cached ad when that ad is a CustomNativeAd, and left null otherwise.
     */
    var ad: CustomNativeAd? = null

    override fun onAdDataLoaded() { events += "dataLoaded" }
    override fun onAdCacheLoaded(vararg ads: BaseAd?) { ad = ads.firstOrNull() as? CustomNativeAd; events += "cacheLoaded" }
    override fun onAdLoadError(code: String?, msg: String?) { events += "loadError '$code' $msg" }
    /**
     * Price and currency come straight from the bidding result, which the reward test expects as
     * 2.5 RMB.
     */
    override fun onC2SBiddingResultWithCache(result: ATBiddingResult, ad: BaseAd?) { events += "bid ${result.price} ${result.currency}" }
    override fun onRewardedVideoAdPlayStart() { events += "playStart" }
    override fun onRewardedVideoAdPlayEnd() { events += "playEnd" }
    override fun onRewardedVideoAdPlayFailed(code: String?, msg: String?) { events += "playFailed $code $msg" }
    override fun onRewardedVideoAdClosed() { events += "closed" }
    /**
     * Reward-video clicks and native clicks both log as "clicked", so the list cannot tell them
     * apart.
     */
    override fun onRewardedVideoAdPlayClicked() { events += "clicked" }
    override fun onReward() { events += "reward" }
    override fun onAdImpressed() { events += "impressed" }
    override fun onAdClicked() { events += "clicked" }
}

/**
 * Runs every task queued on the main looper, so callbacks the adapter posts reach events before
 * the next step.
 */
private fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Loads with serverExtra, then shows if the adapter says it is ready. */
fun topOnReward(activity: Activity, serverExtra: Map<String, Any>): List<String> {
    val heard = TopOnHeard()
    val adapter = EvvitraTopOnRewardVideoAdapter()
    // One object serves as load, bidding and impression listener, so their callbacks interleave in
    // one list.
    adapter.mLoadListener = heard
    adapter.mBiddingListener = heard
    adapter.mImpressionListener = heard
    adapter.loadCustomNetworkAd(activity, serverExtra, emptyMap())
    idle()
    // The readiness check is logged too, so a test can see whether show was attempted.
    heard.events += "ready ${adapter.isAdReady}"
    // show runs only after a successful load; after a failed load the list ends at the ready line.
    if (adapter.isAdReady) adapter.show(activity)
    // This second idle lets callbacks posted by show reach the list before it is returned.
    idle()
    return heard.events
}

/** Loads with serverExtra, then puts the ad on screen (its own view if express) and taps it. */
fun topOnNative(activity: Activity, serverExtra: Map<String, Any>): TopOnHeard {
    val heard = TopOnHeard()
    val adapter = EvvitraTopOnNativeAdapter()
    adapter.mLoadListener = heard
    adapter.mBiddingListener = heard
    adapter.loadCustomNetworkAd(activity, serverExtra, emptyMap())
    idle()
    // With no cached native ad there is nothing to render, so the events so far are returned.
    val ad = heard.ad ?: return heard
    // The event listener belongs to the ad object rather than the adapter, so it can only be
    // attached after the load.
    ad.mEventListener = heard
    heard.events += "express ${ad.isNativeExpress}"
    // An express ad supplies its own media view. Otherwise a TextView showing the title is built
    // and registered through prepare before it goes on screen.
    val view = ad.getAdMediaView() ?: TextView(activity).also { it.text = ad.title; ad.prepare(it) }
    // Setting the view as content and idling lets it attach and lay out before performClick
    // simulates the tap.
    activity.setContentView(view)
    idle()
    view.performClick()
    return heard
}
