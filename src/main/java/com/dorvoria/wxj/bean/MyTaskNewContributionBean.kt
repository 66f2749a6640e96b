package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** Yesterday's tasks of the user's direct fans: done now and when last reported. */
@Serializable
data class MyTaskNewContributionBean(
    val todayStr: String = "",
    val completeTaskSizeNew: Int = 0,
    val completeTaskSizeOld: Int = 0,
    val directYesterday: Boolean = false
)
