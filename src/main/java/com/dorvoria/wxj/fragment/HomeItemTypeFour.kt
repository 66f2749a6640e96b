/*
 * Returns the layout given at construction for every model and position.
 */
package com.dorvoria.wxj.fragment

class HomeItemTypeFour(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
