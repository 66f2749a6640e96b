// Stand-in for the app's backend (not available): a small HTTP server on this machine that answers
// the app's paths in its envelope {success, code, message, data}, from seed.json.
package com.dorvoria.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/** A failed call: answered as {success:false, code, message}. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

/** The login-expired answer (code 401) of paths that need a user. */
fun loginExpired() = ApiError(401, "登录已过期，请重新登录")

/** Answers each path in [routes] (path -> handler; a handler returns the envelope's data). */
class BackendServer(port: Int = 0) {
    val seed: JsonObject =
        Json.parseToJsonElement(javaClass.getResource("seed.json")!!.readText()).jsonObject
    val routes = ConcurrentHashMap<String, (Call) -> Any?>()

    /** Users by id (seed "users"; a first login adds one). */
    val users = ConcurrentHashMap<Long, JsonObject>()

    /** Login tokens -> user id. */
    val tokens = ConcurrentHashMap<String, Long>()

    /** Verification codes by phone, until used. */
    val codes = ConcurrentHashMap<String, String>()

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url: String get() = "http://127.0.0.1:${http.address.port}"

    init {
        seed.list("users").forEach { users[it["userId"]!!.jsonPrimitive.long] = it }
        http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        http.createContext("/") { handle(it) }
        // Each area registers its paths here.
        UserRoutes.register(this)
        ResourceRoutes.register(this)
        AppRoutes.register(this)
        MineRoutes.register(this)
        CashRoutes.register(this)
        GoodsRoutes.register(this)
        HomeRoutes.register(this)
    }

    fun route(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val handler = routes[path]
        val answer = try {
            if (handler == null) throw ApiError(404, "没有这个接口: $path")
            envelope(true, 200, "成功", toJson(handler(Call(ex, this))))
        } catch (e: ApiError) {
            envelope(false, e.code, e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            envelope(false, 500, e.toString())
        }
        val bytes = answer.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (handler == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

/** One request: its parameters (JSON body, form body or query) and the caller's token. */
class Call(val exchange: HttpExchange, val server: BackendServer) {
    val params: JsonObject = run {
        val text = exchange.requestBody.readBytes().decodeToString()
        val fields = LinkedHashMap<String, JsonElement>()
        val query = exchange.requestURI.rawQuery.orEmpty()
        val form = if (text.trimStart().startsWith("{")) "" else text
        "$query&$form".split('&').filter { '=' in it }.forEach {
            val (k, v) = it.split('=', limit = 2).map { s -> URLDecoder.decode(s, "UTF-8") }
            fields[k] = JsonPrimitive(v)
        }
        if (form.isEmpty() && text.isNotBlank()) fields += Json.parseToJsonElement(text).jsonObject
        JsonObject(fields)
    }

    operator fun get(name: String): JsonElement? = params[name]?.takeIf { it !is JsonNull }

    fun str(name: String): String? = (get(name) as? JsonPrimitive)?.contentOrNull

    fun int(name: String, default: Int): Int = str(name)?.toIntOrNull() ?: default

    /** A required parameter; missing or blank gives a 400 answer. */
    fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "缺少参数 $name")

    /** The "token" inside the JSON after "Bearer " in the Authorization header. */
    val token: String? by lazy {
        val auth = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        runCatching { Json.parseToJsonElement(auth!!).jsonObject["token"]?.jsonPrimitive?.contentOrNull }.getOrNull()
    }

    /** The logged-in caller; a missing or unknown token gives the login-expired answer. */
    val userId: Long by lazy { token?.let { server.tokens[it] } ?: throw loginExpired() }

    /** Page [pageNum] (from 1) of [pageSize] (default 10) items. */
    fun <T> page(list: List<T>): List<T> {
        val size = int("pageSize", 10).coerceAtLeast(1)
        val from = (int("pageNum", 1).coerceAtLeast(1) - 1) * size
        return if (from >= list.size) emptyList() else list.subList(from, minOf(list.size, from + size))
    }
}

/** The seed's array [name] as objects (empty when absent). */
fun JsonObject.list(name: String): List<JsonObject> = this[name]?.jsonArray?.map { it.jsonObject }.orEmpty()

fun envelope(success: Boolean, code: Int, message: String?, data: JsonElement = JsonNull) = JsonObject(
    mapOf(
        "success" to JsonPrimitive(success), "code" to JsonPrimitive(code),
        "message" to JsonPrimitive(message), "data" to data
    )
)

/** Kotlin values (maps, lists, numbers, strings, booleans, null, JSON) as JSON. */
fun toJson(v: Any?): JsonElement = when (v) {
    null, Unit -> JsonNull
    is JsonElement -> v
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map(::toJson))
    is Array<*> -> JsonArray(v.map(::toJson))
    else -> JsonPrimitive(v.toString())
}

/** Starts the stand-in on the port in args (default 8080) until the process ends. */
fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Backend stand-in listening on ${server.url}")
}
