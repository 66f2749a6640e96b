/*
 * Yields the view-model store of the lazily resolved owner, resolving the owner on the first call.
 */
package com.dorvoria.wxj.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomePlatformListViewModelStore(val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
