/*
 * Hands out the host activity's ViewModelStore so fragments share activity-scoped ViewModels;
 * throws when unattached.
 */
package com.dorvoria.wxj.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
