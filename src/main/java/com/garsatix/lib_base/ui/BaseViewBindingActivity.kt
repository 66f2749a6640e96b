/*
 * Builds the subclass's view binding in onCreate and makes its root the content view; binding can
 * be read from then on.
 */
package com.garsatix.lib_base.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    abstract val bindingInflater: (LayoutInflater, Bundle?) -> VB

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so reading it before this line throws; it is built after
        // BaseActivity has already registered for events.
        binding = bindingInflater(layoutInflater, savedInstanceState)
        setContentView(binding.root)
    }
}
