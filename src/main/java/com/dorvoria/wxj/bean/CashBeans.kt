/*
 * Balance and contribution totals decoded with kotlinx.serialization, plus a generic success,
 * code, message and data envelope. An absent field takes its declared default.
 */
package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** The withdrawable balance; [settle] is in fen. */
@Serializable
data class UserBalanceInfoBean(var settle: Int = 0)

@Serializable
data class UserContributionBalanceInfoBean(val sumContribution: Int = 0)

/** The backend's envelope, for a raw body parsed with Gson. */
data class BaseResponseBean<T>(
    val success: Boolean = false,
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
)
