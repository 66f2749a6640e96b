package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** queryNewVersion: whether a newer version than the caller's exists, and where to get it. */
@Serializable
data class AppNewVersionInfoBean(
    val isUpdate: Boolean = false,
    val version: String = "",
    val content: String = "",
    val apkUrl: String = ""
)
