/*
 * Serializable holder pairing text content with an enabled flag; fields absent from decoded input
 * default to empty and false.
 */
package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

@Serializable
data class AdTipsBean(
    var content: String = "",
    var enabled: Boolean = false
)
