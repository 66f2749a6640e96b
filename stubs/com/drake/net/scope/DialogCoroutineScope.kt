// Stand-in for the drake Net library (com.drake.net): only the members this app calls.
package com.drake.net.scope

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.drake.tooltip.dialog.BubbleDialog
import kotlinx.coroutines.CoroutineDispatcher

/** Shows [dialog] (a [BubbleDialog] by default) while the block runs; cancelling it cancels the block. */
class DialogCoroutineScope(
    activity: FragmentActivity,
    dialog: Dialog? = null,
    private val cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher
) : NetCoroutineScope(activity, dispatcher = dispatcher) {

    val dialog: Dialog = dialog ?: BubbleDialog(activity, "加载中")

    override fun start() {
        dialog.setCancelable(cancelable)
        dialog.setOnCancelListener { cancel() }
        dialog.show()
    }

    override fun onFinally(e: Throwable?) {
        if (dialog.isShowing) dialog.dismiss()
        super.onFinally(e)
    }
}
