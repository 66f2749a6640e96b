/*
 * Sends a blocking GET for the given path and converts the response into
 * MyTaskNewContributionBean. The request is configured, passed to the global interceptor, tagged
 * with its target type, then executed and handed to its converter. Because execute blocks the
 * thread, callers run it off the main thread.
 */
package com.dorvoria.wxj.fragment

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import com.dorvoria.wxj.bean.MyTaskNewContributionBean
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 同步发起 GET 请求并将响应转换为 MyTaskNewContributionBean
 */
@OptIn(ExperimentalStdlibApi::class)
public suspend inline fun CoroutineScope.getMyTaskNewContribution(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): MyTaskNewContributionBean {
    // Throws CancellationException if the scope is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        tag(tag)
        // The caller's block runs last, so it can override the path, method or tag set above.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    // Stores the expected KType on the request so the converter can read it.
    request.okHttpRequest.setKType(typeOf<MyTaskNewContributionBean>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter: NetConverter = request.converter
    try {
        // A null or wrongly typed result fails the cast and is wrapped as ConvertException below.
        return converter.onConvert<MyTaskNewContributionBean>(MyTaskNewContributionTypeToken().type, response) as MyTaskNewContributionBean
    } catch (e: NetException) {
        // NetException subclasses are rethrown unchanged to keep their specific type.
        throw e
    } catch (e: Throwable) {
        // Any other failure becomes ConvertException carrying the response.
        throw ConvertException(response, cause = e)
    }
}
