// Stand-in for the app's backend: the Home tab's paths (task switch, selected goods, sign-in
// record, Taobao channel, PDD channel link, JD link).
package com.dorvoria.backend

import com.dorvoria.wxj.api.Api
import java.net.URLEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object HomeRoutes {
    fun register(s: BackendServer) {
        // On for the channels in seed "openTaskChannels".
        s.route(Api.IS_OPEN_TASK) { c ->
            s.seed["openTaskChannels"]!!.jsonArray.any { it.jsonPrimitive.content == c.str("channel") }
        }
        // Seed "tbSelectedGoods", a page at a time.
        s.route(Api.GET_TB_SELECTED_GOODS_LIST) { c -> c.page(s.seed.list("tbSelectedGoods")) }
        // The caller's record in seed "signRecords", or none signed yet.
        s.route(Api.GET_TASK_SIGNING_INFO) { c ->
            val uid = c.userId
            s.seed.list("signRecords").firstOrNull { it["userId"]?.jsonPrimitive?.content == "$uid" }
                ?: mapOf("signDays" to 0, "todaySigned" to false)
        }
        // Keeps the Taobao authorisation on the caller: userTbSign is set from then on.
        s.route(Api.SAVE_TB_AUTHORIZE_INFO) { c ->
            val uid = c.userId
            val token = c.need("accessToken")
            s.users.computeIfPresent(uid) { _, u -> JsonObject(u + ("userTbSign" to JsonPrimitive(token.hashCode().toString(16)))) } != null
        }
        // Status 0 until the caller is among seed "pddAuthorization" userIds (as GoodsRoutes); the
        // link's page carries the resource's type and link and the caller's id.
        s.route(Api.GET_PDD_CHANNEL_LINK) { c ->
            val uid = c.userId
            val type = c.need("type")
            val pdd = s.seed["pddAuthorization"]?.jsonObject
            val authorised = pdd?.get("userIds")?.jsonArray?.any { it.jsonPrimitive.content == "$uid" } == true
            val query = "type=$type&uid=$uid" + (c.str("url")?.let { "&url=" + URLEncoder.encode(it, "UTF-8") } ?: "")
            mapOf(
                "authorizationPddStatus" to if (authorised) 1 else 0,
                "authorizationWeAppInfo" to pdd?.get("weApp"),
                "weAppInfo" to mapOf(
                    "h5ShortUrl" to "https://mobile.pdd.example/channel?$query",
                    "userName" to pdd?.get("weApp")?.jsonObject?.get("userName"), "pagePath" to "pages/web/web?$query"
                )
            )
        }
        // The material's link with the union's tag added.
        s.route(Api.GET_JD_GOODS_LINK) { c ->
            val material = c.need("materialId")
            mapOf("shortUrl" to material + (if ('?' in material) "&" else "?") + "unionId=wxj")
        }
    }
}
