/*
 * Returns the fixed layout for each item, whatever its model or position.
 */
package com.dorvoria.wxj.fragment

/**
 * 列表类型映射：始终返回固定的布局
 */
internal class InitViewType58Layout1(private val layout: Int) : Function2<Any, Int, Int> {

    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
