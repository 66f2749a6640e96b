// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net

import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    /** Prefixed to every path that is not a full URL. */
    var host: String = ""
    var converter: NetConverter = NetConverter.DEFAULT
    var requestInterceptor: RequestInterceptor? = null
    var okHttpClient: OkHttpClient = OkHttpClient()
}
