/*
 * Opens TaskWatchAdsActivity for a logged-in user and checks the tips text and toasts for a
 * rewarded ad, a failed SDK start, and an SDK flagged as started but not ready. Before each test,
 * AdHelper's static hasInit and hasStart flags are cleared by reflection and init runs again on
 * this test's Application.
 */
package com.dorvoria.wxj.activity

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.dorvoria.wxj.R
import com.garsatix.lib_common.config.UserInfo
import com.wx.csjadsdk.utils.AdHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TaskWatchAdsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun logInAndStartAdsAnew() {
        UserInfo.token = "token-7"
        UserInfo.userId = 7
        // AdHelper is one object for the whole JVM: each test starts it again on its own Application.
        for (flag in listOf("hasInit", "hasStart")) {
            AdHelper::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(null, false)
        }
        AdHelper.init(app)
    }

    private fun openAndPlay(): TextView {
        val activity = Robolectric.buildActivity(TaskWatchAdsActivity::class.java).setup().get()
        // Idling the main looper lets the ad callbacks posted during setup run before the tips
        // text is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.tv_tips)
    }

    @Test
    fun rewardArrivesThenTheAdCloses() {
        val tips = openAndPlay()
        assertEquals("奖励已到账", ShadowToast.getTextOfLatestToast())
        assertEquals("广告已关闭", tips.text.toString())
    }

    @Test
    fun startFailureReachesOnErrorWithItsCode() {
        // Without the app id in the known-id list the SDK's start fails with 4001.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData.putString("ad.known_ids", "")
        assertEquals("广告加载失败（4001）unknown app id YOUR_TT_APP_ID", openAndPlay().text.toString())
        // A start failure changes only the tips text; no toast is shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStartedSdkThatIsNotReadyReachesOnError() {
        // The flag says started while the SDK, just initialised, is not ready yet.
        AdHelper::class.java.getDeclaredField("hasStart").apply { isAccessible = true }.setBoolean(null, true)
        // The flag is set after the @Before's init, so the started flag and the SDK's actual state
        // disagree when the activity plays.
        assertEquals("广告加载失败（1101）SDK 未就绪", openAndPlay().text.toString())
    }
}
