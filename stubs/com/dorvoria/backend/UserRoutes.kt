// Stand-in for the app's backend: user paths (verification code, login, account, logout).
package com.dorvoria.backend

import com.dorvoria.wxj.api.Api
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

object UserRoutes {
    fun register(s: BackendServer) {
        s.route(Api.SEND_VERIFICATION_CODE) { c ->
            val phone = c.need("phone")
            val code = (100000..999999).random().toString()
            s.codes[phone] = code
            println("Verification code for $phone: $code")
            true
        }
        // phone + code (the old path alike); a new phone number registers a user. Answers the user
        // with its token.
        for (path in listOf(Api.LOGIN, Api.OLD_LOGIN)) s.route(path) { c ->
            val phone = c.need("phone")
            if (s.codes[phone] != c.need("code")) throw ApiError(400, "验证码错误")
            s.codes.remove(phone)
            login(s, phone)
        }
        // The carrier's one-click token stands for a phone number (seed "carrierTokens").
        s.route(Api.ONE_CLICK_LOGIN) { c ->
            val phone = s.seed["carrierTokens"]?.jsonObject?.get(c.need("token"))?.jsonPrimitive?.content
                ?: throw ApiError(400, "一键登录失败，请使用验证码登录")
            c.need("accessCode")
            login(s, phone)
        }
        s.route(Api.GET_USER_INFO) { c -> s.users[c.userId] }
    }

    private fun login(s: BackendServer, phone: String): JsonObject {
        val user = s.users.values.firstOrNull { it["userPhone"]?.jsonPrimitive?.content == phone } ?: newUser(s, phone)
        val token = UUID.randomUUID().toString()
        s.tokens[token] = user["userId"]!!.jsonPrimitive.content.toLong()
        return JsonObject(user + ("token" to JsonPrimitive(token)))
    }

    // The next id that neither a user nor a seed relation (seed "fansRelations") holds.
    private fun newUser(s: BackendServer, phone: String): JsonObject = synchronized(s.users) {
        val id = (s.users.keys + s.seed.list("fansRelations").map { it["userId"]!!.jsonPrimitive.long }).max() + 1
        val user = toJson(
            mapOf(
                "userId" to id, "userPhone" to phone, "userName" to "用户${phone.takeLast(4)}",
                "userHead" to "", "userInviteCode" to "", "userGrade" to 0, "userLevel" to 0
            )
        ) as JsonObject
        s.users[id] = user
        user
    }
}
