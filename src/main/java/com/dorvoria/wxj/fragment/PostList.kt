/*
 * Builds a POST through the Net library, runs it synchronously on the IO dispatcher and returns
 * the body converted to the reified type T. The request takes the caller's exception handler as
 * its group, the optional tag, then the init block and the global interceptor.
 */
package com.dorvoria.wxj.fragment

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interfaces.NetDeferred
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

suspend inline fun <reified T> CoroutineScope.postList(
    url: String,
    tag: Any? = null,
    noinline init: (BodyRequest.() -> Unit)? = null
): T {
    // Sends the POST on the IO dispatcher and converts the response body to T
    val deferred = async(Dispatchers.IO + SupervisorJob()) {
        // Stops before any request is built if the coroutine was already cancelled.
        coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(url)
        request.method = Method.POST
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        // Runs after the defaults, so init can override path, method or tag.
        init?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        // Records T on the OkHttp request before buildRequest is called.
        request.okHttpRequest.setKType(typeOf<T>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        val converter = request.converter
        try {
            converter.onConvert<T>(typeTokenOf<T>(), response) as T
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
    return NetDeferred(deferred).await()
}
