/*
 * Calls the wrapped producer and casts its result to a view-model store owner.
 */
package com.dorvoria.wxj.fragment

import androidx.lifecycle.ViewModelStoreOwner

class HomePlatformListViewModelOwner(val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
