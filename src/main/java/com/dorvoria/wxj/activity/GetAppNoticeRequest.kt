/*
 * Sends a GET to the given path and converts the reply into an AppNoticeBean. The caller's block
 * customises the request first, then the global interceptor sees it. The call then runs
 * synchronously on the current thread.
 */
package com.dorvoria.wxj.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import com.dorvoria.wxj.bean.AppNoticeBean
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 发起 GET 请求并将响应解析为 AppNoticeBean
 */
suspend fun CoroutineScope.getAppNoticeRequest(path: String, tag: Any?, block: (UrlRequest.() -> Unit)?): AppNoticeBean {
  // Throws CancellationException early, so a cancelled caller never sends the request.
  coroutineContext.ensureActive()
  val request = UrlRequest()
  request.setPath(path)
  request.method = Method.GET
  request.setGroup(coroutineContext[CoroutineExceptionHandler])
  request.tag(tag)
  block?.invoke(request)
  // Runs after block, so the interceptor sees the caller's changes.
  NetConfig.requestInterceptor?.interceptor(request)
  request.okHttpRequest.setKType(typeOf<AppNoticeBean>())
  val response = request.okHttpClient.newCall(request.buildRequest()).execute()
  val converter = request.converter
  try {
    val type = AppNoticeBeanToken().type
    return converter.onConvert<AppNoticeBean>(type, response) as AppNoticeBean
  } catch (e: NetException) {
    throw e
  } catch (e: Throwable) {
    throw ConvertException(response, cause = e)
  }
}
