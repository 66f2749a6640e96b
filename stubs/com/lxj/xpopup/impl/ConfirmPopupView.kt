// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup.impl): title, content, cancel and confirm
// on the layout bindLayoutId (ids tv_title, tv_content, tv_cancel, tv_confirm, xpopup_divider2).
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

open class ConfirmPopupView(context: Context, private val bindLayoutId: Int) : CenterPopupView(context) {
    var title: CharSequence? = null
    var content: CharSequence? = null
    var cancelText: CharSequence? = null
    var confirmText: CharSequence? = null
    var isHideCancel = false
    var confirmListener: OnConfirmListener? = null
    var cancelListener: OnCancelListener? = null

    override fun getImplLayoutId() = if (bindLayoutId != 0) bindLayoutId else R.layout._xpopup_center_impl_confirm

    /** Shows text in the view id, or hides the view when text is empty; a null text leaves the layout's own. */
    private fun setText(id: Int, text: CharSequence?, hideEmpty: Boolean) {
        val view = findViewById<TextView>(id) ?: return
        if (!text.isNullOrEmpty()) view.text = text else if (hideEmpty) view.visibility = View.GONE
    }

    protected open fun onConfirmClick() = confirmListener?.onConfirm()

    override fun onCreate() {
        super.onCreate()
        setText(R.id.tv_title, title, true)
        setText(R.id.tv_content, content, true)
        setText(R.id.tv_cancel, cancelText, false)
        setText(R.id.tv_confirm, confirmText, false)
        if (isHideCancel) {
            findViewById<View>(R.id.tv_cancel)?.visibility = View.GONE
            findViewById<View>(R.id.xpopup_divider2)?.visibility = View.GONE
        }
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            cancelListener?.onCancel()
            if (popupInfo.autoDismiss) dismiss()
        }
        findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            onConfirmClick()
            if (popupInfo.autoDismiss) dismiss()
        }
    }
}
