// Stand-in for the app's backend: version, APK and notice paths (seed "appVersions", "appApk",
// "appNotices").
package com.dorvoria.backend

import com.dorvoria.wxj.api.Api
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

object AppRoutes {
    /** Compares "1.10.2"-style versions part by part (missing parts count as 0). */
    fun compareVersions(a: String, b: String): Int {
        val (x, y) = a.split('.') to b.split('.')
        return (0 until maxOf(x.size, y.size)).map {
            (x.getOrNull(it)?.toIntOrNull() ?: 0).compareTo(y.getOrNull(it)?.toIntOrNull() ?: 0)
        }.firstOrNull { it != 0 } ?: 0
    }

    private val JsonObject.version get() = this["version"]!!.jsonPrimitive.content

    fun register(s: BackendServer) {
        // The newest release, when it is newer than the caller's version (header versionShow).
        s.route(Api.GET_APP_NEW_VERSION_INFO) { c ->
            val client = c.exchange.requestHeaders.getFirst("versionShow").orEmpty()
            val latest = s.seed.list("appVersions").maxWithOrNull { a, b -> compareVersions(a.version, b.version) }
            if (latest != null && compareVersions(latest.version, client) > 0) latest + ("isUpdate" to true)
            else mapOf("isUpdate" to false)
        }
        // The recommended app's APK, or null when none is published.
        s.route(Api.GET_APP_INFO) { s.seed["appApk"] }
        // The latest notice, or null.
        s.route(Api.GET_APP_NOTICE) { s.seed.list("appNotices").lastOrNull() }
    }
}
