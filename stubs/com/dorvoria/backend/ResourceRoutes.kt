// Stand-in for the app's backend: resource paths (config entries of the seed).
package com.dorvoria.backend

import com.dorvoria.wxj.api.Api
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

object ResourceRoutes {
    fun register(s: BackendServer) {
        // Seed "configs" whose type is in `type` (a number or an array) and whose region is `region`;
        // a missing parameter does not filter.
        s.route(Api.GET_CONFIG_INFO) { c ->
            val types = when (val t = c["type"]) {
                null -> null
                is JsonArray -> t.map { it.toString().trim('"') }
                else -> listOf((t as JsonPrimitive).content)
            }
            val region = c.str("region")
            s.seed.list("configs").filter {
                (types == null || it["type"].toString() in types) &&
                    (region == null || (it["region"] as? JsonPrimitive)?.content == region)
            }
        }
    }
}
