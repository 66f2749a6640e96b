package com.garsatix.lib_common.net

import com.blankj.utilcode.util.AppUtils
import com.dorvoria.backend.BackendServer
import com.dorvoria.wxj.activity.postBooleanRequest
import com.dorvoria.wxj.api.Api
import com.drake.net.Post
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.config.UserInfo
import com.sun.net.httpserver.Headers
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J9: requests reach the stand-in server with the interceptor's headers; analytics once per 500 s. */
@RunWith(RobolectricTestRunner::class)
class RequestInterceptorTest {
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
        fun stopServer() {
            server.stop()
            System.clearProperty("wxj.api.host")
        }
    }

    @Test
    fun requestCarriesHeadersAndAnalyticsGoesOutOncePer500s() = runBlocking {
        val seen = mutableListOf<Headers>()
        server.route("/test/headers") { c -> c.userId; seen += c.exchange.requestHeaders; true }
        val phone = "13900000000"
        Post<Boolean>(Api.SEND_VERIFICATION_CODE) { json("phone" to phone) }.await()
        val login = Post<String>(Api.LOGIN) { json("phone" to phone, "code" to server.codes[phone]) }.await()
        UserInfo.token = Json.parseToJsonElement(login).jsonObject["data"]!!.jsonObject["token"]!!.jsonPrimitive.content
        val events = MobclickAgent.events.size

        assertTrue(postBooleanRequest("/test/headers", null, null))
        val h = seen.single()
        assertEquals("Android", h.getFirst("platform"))
        assertTrue(h.getFirst("Content-Type").startsWith("application/json"))
        assertTrue(h.getFirst("Authorization").contains("\"token\":\"${UserInfo.token}\""))
        assertEquals(AppUtils.getAppVersionName(), h.getFirst("versionShow"))
        assertEquals(events, MobclickAgent.events.size)

        MMkvBase.eventTime -= 501
        postBooleanRequest("/test/headers", null, null)
        assertEquals(events + 1, MobclickAgent.events.size)
        assertEquals("userevent", MobclickAgent.events.last().first)
    }
}
