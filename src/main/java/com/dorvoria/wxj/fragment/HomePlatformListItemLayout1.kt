/*
 * Returns the constructor's layout id for every receiver and position.
 */
package com.dorvoria.wxj.fragment

class HomePlatformListItemLayout1(val layout:Int) : Function2<Any, Int, Int> {
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}
