/*
 * Builds a POST BodyRequest, lets the global request interceptor adjust it, and runs it
 * synchronously on the request's OkHttp client. The response then goes to the request's converter,
 * which is asked for PddGoodsConvertLinkBean. Any converter failure that is not a NetException is
 * wrapped in a ConvertException that carries the response.
 */
package com.dorvoria.wxj.extend

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.dorvoria.wxj.bean.PddGoodsConvertLinkBean
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Runs a blocking POST request and converts the response body to PddGoodsConvertLinkBean
suspend inline fun CoroutineScope.postPddLoginAuth(
    path: String?,
    tag: Any? = null,
    noinline block: ((BodyRequest.() -> Unit))? = null
): PddGoodsConvertLinkBean {
    // Throws at once if the coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = BodyRequest().apply {
        setPath(path)
        this.method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        block?.invoke(this)
    }
    // The interceptor runs after the caller's block, so it can override the path, tag or other
    // settings that the caller set.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<PddGoodsConvertLinkBean>())
    // execute() blocks the calling thread until the response arrives, and cancellation is not
    // checked again after this call.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        return converter.onConvert<Any>(typeTokenOf<PddGoodsConvertLinkBean>(), response) as PddGoodsConvertLinkBean
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
