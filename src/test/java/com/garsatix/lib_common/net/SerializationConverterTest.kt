/*
 * Feeds hand-built OkHttp responses straight into SerializationConverter.onConvert, with no
 * network involved. Each body is the server's envelope of success, code, message and data. The
 * tests check three things: data decodes into AdTipsBean, a failure envelope throws NetException
 * carrying the server's message, and a 401 clears UserInfo.token only once within the redirect
 * cooldown.
 */
package com.garsatix.lib_common.net

import androidx.activity.ComponentActivity
import com.dorvoria.wxj.activity.rearmLoginRedirect
import com.dorvoria.wxj.bean.AdTipsBean
import com.drake.net.exception.NetException
import com.drake.net.request.setKType
import com.garsatix.lib_common.config.UserInfo
import kotlin.reflect.typeOf
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SerializationConverterTest {
    private val converter = SerializationConverter()

    /**
     * The request carries AdTipsBean's KType via setKType. Its URL is never contacted, because the
     * Response is handed to the converter directly.
     */
    private fun answer(body: String) = Response.Builder()
        .request(Request.Builder().url("http://127.0.0.1/api").setKType(typeOf<AdTipsBean>()).build())
        .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body.toResponseBody()).build()

    /**
     * The message is spliced into the JSON unescaped, so it must not contain quotes or
     * backslashes.
     */
    private fun failure(code: Int, message: String) =
        answer("""{"success":false,"code":$code,"message":"$message","data":null}""")

    @Test
    fun decodesDataToTheRequestedBean() {
        val bean = converter.onConvert<AdTipsBean>(
            AdTipsBean::class.java,
            answer("""{"success":true,"code":200,"message":"成功","data":{"content":"看广告","enabled":true}}""")
        )
        // Only the data object is compared. The envelope's success, code and message are not part
        // of the bean.
        assertEquals(AdTipsBean("看广告", true), bean)
    }

    @Test
    fun failureCarriesTheServersMessage() {
        val e = assertThrows(NetException::class.java) {
            converter.onConvert<AdTipsBean>(AdTipsBean::class.java, failure(500, "余额不足"))
        }
        assertEquals("余额不足", e.message)
    }

    @Test
    fun loginExpiredRedirectsOnceWithinTheCooldown() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The redirect is rearmed first, so redirects from earlier tests don't decide whether this
        // first 401 acts.
        rearmLoginRedirect()
        UserInfo.token = "first"
        assertThrows(NetException::class.java) { converter.onConvert<AdTipsBean>(AdTipsBean::class.java, failure(401, "登录已过期")) }
        // The first 401 throws and also clears the stored token.
        assertNull(UserInfo.token)

        UserInfo.token = "second"
        // A second 401 inside the cooldown still throws, but it leaves the newly set token in
        // place.
        assertThrows(NetException::class.java) { converter.onConvert<AdTipsBean>(AdTipsBean::class.java, failure(401, "登录已过期")) }
        assertEquals("second", UserInfo.token)
    }
}
