/*
 * Serializable holder for apkUrl, content and packageName strings, each defaulting to empty when
 * absent from decoded input.
 */
package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

@Serializable
data class AppInfoBean(
    var apkUrl: String = "",
    var content: String = "",
    var packageName: String = ""
)
