// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

/** Called with every request just before it is sent (set in NetConfig.requestInterceptor). */
interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}
