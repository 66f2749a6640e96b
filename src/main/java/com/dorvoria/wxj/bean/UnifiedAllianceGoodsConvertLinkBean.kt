/*
 * Serializable reply carrying one converted link, empty when absent.
 */
package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

@Serializable
data class UnifiedAllianceGoodsConvertLinkBean(val url: String = "")
