package com.garsatix.lib_base.bean

/**
 * 事件总线消息：code 区分事件，data 携带可选数据
 */
data class EventMessage(val code: Int, val data: Any? = null)
