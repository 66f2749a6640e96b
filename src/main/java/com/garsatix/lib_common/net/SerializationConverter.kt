/*
 * Turns OkHttp responses into results for the Net library. The body is read once and returned raw
 * for String requests; otherwise it is parsed as a JSON envelope, and the success flag decides
 * between throwing and decoding "data". The decoder comes from the request's KType tag when one is
 * present, else from the Java Type.
 */
package com.garsatix.lib_common.net

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.garsatix.lib_common.util.LoginRedirectManager
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.Response

/**
 * The backend answers {"success", "code", "message", "data"}. A String request gets the raw body;
 * otherwise "data" is decoded to the requested type. success=false throws a [NetException] with the
 * server's message; code [LOGIN_EXPIRED] first sends the top activity to the login page.
 */
class SerializationConverter : NetConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        // string() consumes the body, so it can be read only once here; a null body becomes a
        // ConvertException.
        val body = response.body?.string() ?: throw ConvertException(response, "没有响应内容")
        // This return skips the envelope entirely, so a String request never throws for
        // success=false.
        if (succeed == String::class.java) return body as R
        val envelope = json.parseToJsonElement(body).jsonObject
        // Anything but a literal true fails, including a missing or non-boolean success field.
        if (envelope["success"]?.jsonPrimitive?.booleanOrNull != true) {
            if (envelope["code"]?.jsonPrimitive?.intOrNull == LOGIN_EXPIRED) {
                // ThreadUtils moves the redirect to the main thread. The exception below is still
                // thrown at once on the current thread, so the caller sees the failure either way.
                ThreadUtils.runOnUiThread {
                    ActivityUtils.getTopActivity()?.let(LoginRedirectManager::redirectToLoginIfNeeded)
                }
            }
            val message = envelope["message"]?.jsonPrimitive?.contentOrNull
            // With no message, the text falls back to the HTTP status; for example, a 200 response
            // with success=false gives 请求失败 (200).
            throw NetException(response.request, message ?: "请求失败 (${response.code})")
        }
        val kType = response.request.tag(KType::class.java)
        // A KType tag on the request, when present, takes precedence over the Java Type.
        val serializer = if (kType != null) json.serializersModule.serializer(kType) else serializer(succeed)
        // A missing data field decodes as JsonNull, which succeeds only for nullable target types.
        return json.decodeFromJsonElement(serializer, envelope["data"] ?: JsonNull) as R
    }

    companion object {
        const val LOGIN_EXPIRED = 401
        /**
         * ignoreUnknownKeys tolerates extra server fields. coerceInputValues turns nulls for
         * non-null properties, and unknown enum values, into the properties' defaults where those
         * exist.
         */
        val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }
    }
}
