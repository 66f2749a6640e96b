package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** queryAppNotice: the app notice; an empty content means none. */
@Serializable
data class AppNoticeBean(val title: String = "", val content: String = "")
