/*
 * Decodes the server's user record, and save copies it field by field into the shared UserInfo
 * store. Every field overwrites the stored value, nulls included, except the token. When a reply
 * carries no token, the stored one is kept.
 */
package com.dorvoria.wxj.bean

import com.garsatix.lib_common.config.UserInfo
import kotlinx.serialization.Serializable

/** The user as the server answers it; [save] keeps it in [UserInfo] (a token only when one came). */
@Serializable
data class UserInfoBean(
    val userId: Long = 0,
    val userName: String? = null,
    val userHead: String? = null,
    val userInviteCode: String = "",
    val userPhone: String? = null,
    val userGrade: Int = 0,
    val userLevel: Int = 0,
    val userTbSign: String? = null,
    val token: String? = null
) {
    fun save() {
        token?.let { UserInfo.token = it }
        UserInfo.userId = userId
        UserInfo.userName = userName
        UserInfo.userHead = userHead
        UserInfo.userInviteCode = userInviteCode
        UserInfo.userPhone = userPhone
        UserInfo.userGrade = userGrade
        UserInfo.userLevel = userLevel
        UserInfo.userTbSign = userTbSign
    }
}
