// Stand-in for the app's backend: the Home tabs' goods lists (seed "platformGoods", paged by
// pageNum/pageSize) and the 拼多多 authorisation (seed "pddAuthorization").
package com.dorvoria.backend

import com.dorvoria.wxj.api.Api
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

object GoodsRoutes {
    fun register(s: BackendServer) {
        val goods = s.seed["platformGoods"]!!.jsonObject
        val pdd = s.seed["pddAuthorization"]!!.jsonObject
        // Users who have authorised 拼多多.
        val authorized = pdd["userIds"]!!.jsonArray.map { it.jsonPrimitive.long }.toSet()
        mapOf(
            Api.GET_TB_GOODS_LIST to "tb", Api.GET_PDD_GOODS_LIST to "pdd",
            Api.GET_JD_GOODS_LIST to "jd", Api.WPH_GOODS_SEARCH to "wph"
        ).forEach { (path, platform) ->
            s.route(path) { c ->
                // 拼多多 gives a logged-in user its goods only after the authorisation.
                val user = c.token?.let { s.tokens[it] }
                if (platform == "pdd" && user != null && user !in authorized) {
                    throw ApiError(403, "请先完成拼多多授权")
                }
                c.page(goods.list(platform))
            }
        }
        s.route(Api.GET_PDD_AUTHORIZATION) { c ->
            mapOf(
                "authorizationPddStatus" to if (c.userId in authorized) 1 else 0,
                "authorizationWeAppInfo" to pdd["weApp"]
            )
        }
    }
}
