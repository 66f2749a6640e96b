/*
 * Performs a GET on the given path and returns the body converted to Long. The caller's block may
 * alter the request before the interceptor runs. OkHttp's blocking execute follows, so call this
 * off the main thread.
 */
package com.dorvoria.wxj.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 发起 GET 请求并将响应解析为 Long
 */
suspend fun CoroutineScope.getLongRequest(path: String, tag: Any?, block: (UrlRequest.() -> Unit)?): Long {
  coroutineContext.ensureActive()
  val request = UrlRequest()
  request.setPath(path)
  request.method = Method.GET
  request.setGroup(coroutineContext[CoroutineExceptionHandler])
  request.tag(tag)
  block?.invoke(request)
  NetConfig.requestInterceptor?.interceptor(request)
  // Records Long as the expected type on the OkHttp request before it is built.
  request.okHttpRequest.setKType(typeOf<Long>())
  val response = request.okHttpClient.newCall(request.buildRequest()).execute()
  val converter = request.converter
  try {
    val type = LongTypeToken().type
    return converter.onConvert<Long>(type, response) as Long
  } catch (e: NetException) {
    throw e
  } catch (e: Throwable) {
    // Non-network errors during conversion become ConvertException with the response attached.
    throw ConvertException(response, cause = e)
  }
}
