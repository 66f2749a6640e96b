/*
 * Serializable PDD link reply. Each WeAppInfo defaults to empty strings, so a reply missing either
 * object still decodes. A missing status decodes as 0.
 */
package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/**
 * A PDD link: status 0 means the user has not authorised PDD yet, and authorizationWeAppInfo is
 * the authorisation page; weAppInfo is the link itself.
 */
@Serializable
data class PddGoodsConvertLinkBean(
    val authorizationPddStatus: Int = 0,
    val authorizationWeAppInfo: WeAppInfo = WeAppInfo(),
    val weAppInfo: WeAppInfo = WeAppInfo()
) {
    @Serializable
    data class WeAppInfo(val h5ShortUrl: String = "", val userName: String = "", val pagePath: String = "")
}
