// Stand-in for the app's backend: the Mine tab's paths (task icons, fans' contribution notice,
// nickname update, binding to a superior's invite code).
package com.dorvoria.backend

import com.dorvoria.wxj.api.Api
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object MineRoutes {
    fun register(s: BackendServer) {
        // Seed "taskIcons", for logged-in callers.
        s.route(Api.GET_TASK_INFO) { c -> c.userId; mapOf("taskList" to s.seed.list("taskIcons")) }
        // The caller's entry in seed "taskComNotices", or nothing new.
        s.route("/api/order/advertisement/queryTaskComNotice") { c ->
            val uid = c.userId
            s.seed.list("taskComNotices").firstOrNull { it["userId"]?.jsonPrimitive?.content == "$uid" }
                ?: mapOf("directYesterday" to false)
        }
        s.route(Api.UPDATE_USER_INFO) { c ->
            val name = c.need("userName")
            update(s, c.userId) { u -> u + ("userName" to JsonPrimitive(name)) + (c.str("userHead")?.let { mapOf("userHead" to JsonPrimitive(it)) } ?: emptyMap()) }
        }
        // Binds the caller to the user with that invite code, once; a caller without an invite
        // code of its own gets one now.
        s.route(Api.SET_INVITATION_CODE) { c ->
            val code = c.need("inviteCode")
            val uid = c.userId
            val parent = s.users.values.firstOrNull { it["userInviteCode"]?.jsonPrimitive?.content == code }
                ?: throw ApiError(400, "邀请码不存在")
            if (parent["userId"]!!.jsonPrimitive.content == "$uid") throw ApiError(400, "不能填写自己的邀请码")
            if (s.users[uid]?.get("parentId") != null) throw ApiError(400, "已绑定上级")
            update(s, uid) { u ->
                val own = u["userInviteCode"]?.jsonPrimitive?.content.orEmpty().ifEmpty { "U$uid" }
                u + ("parentId" to parent["userId"]!!) + ("userInviteCode" to JsonPrimitive(own))
            }
        }
    }

    private fun update(s: BackendServer, uid: Long, change: (JsonObject) -> Map<String, kotlinx.serialization.json.JsonElement>) =
        s.users.computeIfPresent(uid) { _, u -> JsonObject(change(u)) } ?: throw loginExpired()
}
