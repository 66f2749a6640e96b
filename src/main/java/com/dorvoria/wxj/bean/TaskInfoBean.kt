/*
 * Serializable task list. A reply without taskList decodes to an empty list, and a task's absent
 * fields decode as empty or 0.
 */
package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** The task entries of the Mine tab; type 1 mini-program ("id,path"), 2 APK url, 3 sign-in. */
@Serializable
data class TaskInfoBean(val taskList: List<Task> = emptyList()) {
    @Serializable
    data class Task(val title: String = "", val icon: String? = null, val type: Int = 0, val content: String = "")
}
