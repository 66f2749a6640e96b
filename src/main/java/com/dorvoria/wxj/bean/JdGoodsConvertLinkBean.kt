/*
 * Serializable JD link reply; the short link is empty when absent.
 */
package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

@Serializable
data class JdGoodsConvertLinkBean(val shortUrl: String = "")
