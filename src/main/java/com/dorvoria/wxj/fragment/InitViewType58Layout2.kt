/*
 * Type mapper giving one layout to all items regardless of model or position.
 */
package com.dorvoria.wxj.fragment

/**
 * 列表类型映射：始终返回固定的布局
 */
internal class InitViewType58Layout2(private val layout: Int) : Function2<Any, Int, Int> {

    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
