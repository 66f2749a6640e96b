/*
 * Posts to the given path and converts the reply to Boolean. A BodyRequest is used so the caller's
 * block can set a body, such as JSON. The global interceptor runs afterwards and the call executes
 * synchronously.
 */
package com.dorvoria.wxj.activity

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 发起 POST 请求并将响应解析为 Boolean
 */
suspend fun CoroutineScope.postBooleanRequest(path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): Boolean {
  // Bails out before building anything if the coroutine is already cancelled.
  coroutineContext.ensureActive()
  val request = BodyRequest()
  request.setPath(path)
  request.method = Method.POST
  request.setGroup(coroutineContext[CoroutineExceptionHandler])
  request.tag(tag)
  block?.invoke(request)
  NetConfig.requestInterceptor?.interceptor(request)
  request.okHttpRequest.setKType(typeOf<Boolean>())
  val response = request.okHttpClient.newCall(request.buildRequest()).execute()
  val converter = request.converter
  try {
    // The token supplies the reflected Boolean type that the converter needs.
    val type = BooleanTypeToken().type
    return converter.onConvert<Boolean>(type, response) as Boolean
  } catch (e: NetException) {
    throw e
  } catch (e: Throwable) {
    throw ConvertException(response, cause = e)
  }
}
