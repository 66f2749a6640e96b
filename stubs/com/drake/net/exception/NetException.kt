// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

/** A failed request; [message] is what the user is shown. */
open class NetException(val request: Request, message: String? = null, cause: Throwable? = null) :
    IOException(message, cause)

/** The answer could not be turned into the requested type. */
class ConvertException(val response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(response.request, message ?: "数据解析失败", cause)
