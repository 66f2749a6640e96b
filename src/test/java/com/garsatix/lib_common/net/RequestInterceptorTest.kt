/*
 * Tests the headers the app's network layer adds to each request and its rate-limited analytics
 * event. Each test routes a path on the Backend rule's server, collects the request headers the
 * handler sees, and sends one POST through postBooleanRequest. The first test also compares the
 * size of MobclickAgent.events before and after moving MMkvBase.eventTime back.
 */
package com.garsatix.lib_common.net

import com.blankj.utilcode.util.AppUtils
import com.dorvoria.wxj.activity.Backend
import com.dorvoria.wxj.activity.codeLogin
import com.dorvoria.wxj.activity.postBooleanRequest
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.config.UserInfo
import com.sun.net.httpserver.Headers
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** Requests reach the stand-in server with the interceptor's headers; analytics once per 500 s. */
@RunWith(RobolectricTestRunner::class)
class RequestInterceptorTest {
    @get:Rule
    val backend = Backend()
    private val server get() = backend.server

    @Test
    fun requestCarriesHeadersAndAnalyticsGoesOutOncePer500s() = runBlocking {
        val seen = mutableListOf<Headers>()
        // The handler's true is what postBooleanRequest returns. Every arrival appends its
        // headers, so seen.single() below fails unless exactly one request got through.
        server.route("/test/headers") { c -> c.userId; seen += c.exchange.requestHeaders; true }
        // Logs in first, so UserInfo.token is set for the Authorization check below.
        codeLogin(server, "13900000000")
        // The baseline is taken after login, so events the login itself logged are not counted.
        val events = MobclickAgent.events.size

        assertTrue(postBooleanRequest("/test/headers", null, null))
        val h = seen.single()
        assertEquals("Android", h.getFirst("platform"))
        // startsWith lets a charset suffix follow the media type.
        assertTrue(h.getFirst("Content-Type").startsWith("application/json"))
        assertTrue(h.getFirst("Authorization").contains("\"token\":\"${UserInfo.token}\""))
        assertEquals(AppUtils.getAppVersionName(), h.getFirst("versionShow"))
        assertEquals(events, MobclickAgent.events.size)

        // Moving the stored event time 501 s back puts the last event just past the 500 s window.
        // The next request must then add exactly one event.
        MMkvBase.eventTime -= 501
        postBooleanRequest("/test/headers", null, null)
        assertEquals(events + 1, MobclickAgent.events.size)
        assertEquals("userevent", MobclickAgent.events.last().first)
    }

    @Test
    fun aModelMixingChineseAndLatinGoesOutAsThePlaceholder() = runBlocking {
        // Robolectric resets ShadowBuild between tests, so this model applies to this test only.
        ShadowBuild.setModel("华为 Mate 40")
        val seen = mutableListOf<Headers>()
        server.route("/test/headers") { c -> seen += c.exchange.requestHeaders; true }
        assertTrue(postBooleanRequest("/test/headers", null, null))
        assertTrue(seen.single().getFirst("modelCnt").endsWith(" unKnow modelCnt"))
    }
}
