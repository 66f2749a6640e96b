// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.request

import okhttp3.HttpUrl

/** A request whose parameters go into the query string. */
open class UrlRequest : BaseRequest() {
    private val params = mutableListOf<Pair<String, String?>>()

    fun param(name: String, value: String?) {
        params += name to value
    }

    override fun httpUrl(): HttpUrl =
        super.httpUrl().newBuilder().apply { params.forEach { addQueryParameter(it.first, it.second) } }.build()
}
