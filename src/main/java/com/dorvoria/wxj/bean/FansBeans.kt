/*
 * Serializable shapes for the fans counts, the user's two superiors and one person entry. Every
 * field has a default, so an absent count decodes as 0 and an absent person as null.
 */
package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

@Serializable
data class MyFansCountBean(
    val subFansNum: Int = 0,
    val subDirectFansNum: Int = 0,
    val subShareNum: Int = 0,
    val subServerNum: Int = 0
)

/** The user's referrer and service provider; null when the user has none. */
@Serializable
data class MySuperiorInfoBean(val parentInfo: FansUserBean? = null, val serverInfo: FansUserBean? = null)

/** A person in the fans relation: a fan in the list, or a superior. */
@Serializable
data class FansUserBean(val avatarUrl: String? = null, val nickName: String? = null)
