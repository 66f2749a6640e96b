// Stand-in for the app's backend: balance, signing and withdrawal paths, and the fans relation.
package com.dorvoria.backend

import com.dorvoria.wxj.api.Api
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

object CashRoutes {
    /** One user's money: [settle] in fen; [signed] once the contract url was handed out. */
    class Account(var settle: Int = 0, val sumContribution: Int = 0, var signed: Boolean = false)

    private fun JsonObject.long(name: String) = this[name]?.jsonPrimitive?.longOrNull
    private fun JsonObject.int(name: String) = this[name]?.jsonPrimitive?.intOrNull ?: 0

    fun register(s: BackendServer) {
        // Seed "balances": {userId, settle, sumContribution, signed}; other users start at zero.
        val accounts = ConcurrentHashMap<Long, Account>()
        s.seed.list("balances").forEach {
            accounts[it.long("userId")!!] =
                Account(it.int("settle"), it.int("sumContribution"), it["signed"]?.jsonPrimitive?.booleanOrNull == true)
        }
        fun account(c: Call) = accounts.getOrPut(c.userId) { Account() }

        s.route(Api.GET_USER_BALANCE_INFO) { c -> mapOf("settle" to account(c).settle) }
        s.route(Api.GET_TASK_CONTRIBUTION_BALANCE) { c -> mapOf("sumContribution" to account(c).sumContribution) }
        s.route(Api.IS_SIGNING) { c -> account(c).signed }
        // The raw envelope is read by the app: data is the contract page to sign, or "" when signed.
        // No contract page runs here, so handing out the url counts as the signing.
        s.route(Api.SIGNING_CONTRACT_URL) { c ->
            c.need("name")
            c.need("idno")
            c.need("mobile")
            val a = account(c)
            synchronized(a) {
                if (a.signed) "" else "https://sign.example/contract?user=${c.userId}".also { a.signed = true }
            }
        }
        // amount in fen, to the Alipay account and name given.
        s.route(Api.USER_WITHDRAW) { c ->
            val amount = c.need("amount").toIntOrNull()?.takeIf { it > 0 } ?: throw ApiError(400, "提现金额错误")
            c.need("account")
            c.need("name")
            val a = account(c)
            synchronized(a) {
                if (!a.signed) throw ApiError(400, "请先完成灵活用工签约")
                if (amount > a.settle) throw ApiError(400, "提现金额不可超过可提现金额")
                a.settle -= amount
            }
            true
        }

        // Seed "fansRelations": {userId, parentId, serverId, type (1 推客, 2 导师), nickName, avatarUrl},
        // and the users bound to a superior since (SET_INVITATION_CODE writes their parentId).
        val people = s.seed.list("fansRelations")
        fun relations() = people + s.users.values.filter { u -> u["parentId"] != null && people.none { it.long("userId") == u.long("userId") } }
        fun brief(p: JsonObject?) = p?.let { mapOf("avatarUrl" to (it["avatarUrl"] ?: it["userHead"]), "nickName" to (it["nickName"] ?: it["userName"])) }
        fun person(id: Long?) = brief(relations().firstOrNull { id != null && it.long("userId") == id } ?: id?.let(s.users::get))
        fun fansOf(id: Long) = relations().filter { it.long("parentId") == id }

        // Direct fans by type; the total adds their own fans.
        s.route(Api.GET_MY_FANS_COUNT) { c ->
            val direct = fansOf(c.userId)
            mapOf(
                "subFansNum" to direct.size + direct.sumOf { fansOf(it.long("userId")!!).size },
                "subDirectFansNum" to direct.size,
                "subShareNum" to direct.count { it.int("type") == 1 },
                "subServerNum" to direct.count { it.int("type") == 2 }
            )
        }
        s.route(Api.GET_MY_SUPERIOR_INFO) { c ->
            val me = relations().firstOrNull { it.long("userId") == c.userId }
            mapOf("parentInfo" to person(me?.long("parentId")), "serverInfo" to person(me?.long("serverId")))
        }
        // Direct fans of `type` (-1 all), paged.
        s.route(Api.GET_MY_FANS_LIST) { c ->
            val type = c.int("type", -1)
            c.page(fansOf(c.userId).filter { type == -1 || it.int("type") == type }.map(::brief))
        }
    }
}
