/*
 * Tests the version and APK checks at start-up and in settings, against a server rule that counts
 * how often each endpoint is served. startUp builds MainActivity and passes it, with a count, to
 * the rule's drain; the strings drain returns are then searched for popup titles.
 */
package com.dorvoria.wxj.activity

import android.view.View
import com.dorvoria.wxj.R
import com.dorvoria.wxj.api.Api
import com.garsatix.lib_common.base.MMkvBase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The update checks at start and in settings. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule
    val s = StartUpServer()

    @Before
    fun agreeToPolicy() {
        // Agreeing up front keeps the first-start privacy popup out of the way.
        MMkvBase.policyAgreed = true
    }

    private fun startUp(total: Int) = s.drain(Robolectric.buildActivity(MainActivity::class.java).setup().get(), total)

    @Test
    fun onlyANewerVersionQueuesTheUpdatePopup() {
        // With the installed version name unchanged, no update popup is queued.
        assertFalse(startUp(3).any { it.startsWith("发现新版本") })
        val app = RuntimeEnvironment.getApplication()
        // Lowering the installed versionName to 0.9.5 makes the server's 1.0.0 newer; this start
        // then drains with a count of 5 instead of 3.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.5"
        assertTrue("发现新版本 v1.0.0" in startUp(5))
    }

    @Test
    fun apkPopupAppearsOncePerDay() {
        // The first start shows the APK popup and stores today's date.
        assertTrue("推荐下载" in startUp(3))
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()), MMkvBase.lastAppInfoDate)
        // A second start on the same day neither shows the popup nor asks again, so the server
        // counts one GET_APP_INFO request.
        assertFalse("推荐下载" in startUp(5))
        assertEquals(1, s.served[Api.GET_APP_INFO])
    }

    @Test
    fun settingsSaysLatestVersion() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.cl_update).performClick()
        // When nothing newer exists, settings answers with a toast and opens no popup.
        waitFor { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        assertTrue(popups(activity).isEmpty())
    }
}
