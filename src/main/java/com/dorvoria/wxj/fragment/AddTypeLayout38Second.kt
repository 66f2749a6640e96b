/*
 * Ignores model and position, always answering with the stored layout.
 */
package com.dorvoria.wxj.fragment

class AddTypeLayout38Second(private val layout: Int): (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
