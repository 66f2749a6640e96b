/*
 * A base fragment that owns its view binding and a lazily built loading dialog for the span of its
 * view, and forwards event-bus messages to receiveEvent while the view exists. onCreateView
 * creates the binding and registers the fragment; onDestroyView undoes both and also dismisses and
 * drops the dialog.
 */
package com.garsatix.lib_base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.util.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A bare spinner in a dialog that back press cannot cancel, on a transparent window.
 */
private fun loadingDialog(context: Context) = Dialog(context).apply {
    setContentView(ProgressBar(context))
    setCancelable(false)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

/** binding lives from onCreateView to onDestroyView; so do the EventBusUtil events. */
abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * Throws outside onCreateView to onDestroyView, when _binding is null.
     */
    val binding: VB get() = _binding!!

    private var loading: Dialog? = null

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Bundle?) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBindingInflater()(inflater, container, savedInstanceState)
        EventBusUtil.register(this)
        return binding.root
    }

    override fun onDestroyView() {
        EventBusUtil.unregister(this)
        // The dialog is dismissed along with the view, and the next showLoadingDialog builds a new
        // one.
        loading?.dismiss()
        loading = null
        super.onDestroyView()
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: EventMessage) = receiveEvent(e)

    open fun receiveEvent(event: EventMessage?) {}

    /**
     * The dialog is built on first use and reused after that.
     */
    fun showLoadingDialog() {
        (loading ?: loadingDialog(requireContext()).also { loading = it }).show()
    }

    fun dismissLoadingDialog() {
        // Hides the dialog but keeps it for the next showLoadingDialog.
        loading?.dismiss()
    }
}
