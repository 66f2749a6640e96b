package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** The user's sign-in record: days signed in a row, and whether today is done. */
@Serializable
data class TaskSigningInfoBean(
    val signDays: Int = 0,
    val todaySigned: Boolean = false
)
