// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.request

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** A request with a body: a JSON object (json) or, when only param was used, a form. */
open class BodyRequest : BaseRequest() {
    override var method = Method.POST
    private val json = LinkedHashMap<String, JsonElement>()
    private val form = FormBody.Builder()
    private var hasForm = false

    fun param(name: String, value: String?) {
        if (value != null) form.add(name, value)
        hasForm = true
    }

    fun json(vararg body: Pair<String, Any?>) = json(body.toMap())

    fun json(body: Map<String, Any?>) {
        body.forEach { (k, v) -> json[k] = toJson(v) }
    }

    override fun body(): RequestBody =
        if (hasForm && json.isEmpty()) form.build()
        else JsonObject(json).toString().toRequestBody("application/json; charset=utf-8".toMediaType())

    private fun toJson(v: Any?): JsonElement = when (v) {
        null -> JsonNull
        is JsonElement -> v
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
        is Iterable<*> -> JsonArray(v.map(::toJson))
        is Array<*> -> JsonArray(v.map(::toJson))
        else -> JsonPrimitive(v.toString())
    }
}
