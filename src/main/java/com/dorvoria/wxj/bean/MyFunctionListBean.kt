package com.dorvoria.wxj.bean

/** A Mine grid entry: a local icon ([redId], type -1) or a server task with [icon], [type], [content]. */
data class MyFunctionListBean(
    val title: String = "",
    val redId: Int = 0,
    val icon: String? = null,
    val type: Int = -1,
    val content: String = ""
)
