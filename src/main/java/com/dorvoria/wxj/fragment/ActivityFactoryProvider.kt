/*
 * Returns the host activity's default ViewModel factory, so ViewModels built with it follow the
 * activity's creation rules.
 */
package com.dorvoria.wxj.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
