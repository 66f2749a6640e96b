// Stand-in for XPopup's InputConfirmPopupView (com.lxj.xpopup.impl): a ConfirmPopupView whose
// EditText et_input is shown and handed to the OnInputConfirmListener on confirm.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.R
import com.lxj.xpopup.interfaces.OnInputConfirmListener

class InputConfirmPopupView(context: Context, bindLayoutId: Int) : ConfirmPopupView(context, bindLayoutId) {
    var inputContent: CharSequence? = null
    var hint: CharSequence? = null
    var inputConfirmListener: OnInputConfirmListener? = null

    val editText: EditText get() = findViewById(R.id.et_input)

    override fun onConfirmClick() = inputConfirmListener?.onConfirm(editText.text.toString().trim())

    override fun onCreate() {
        super.onCreate()
        editText.visibility = View.VISIBLE
        editText.hint = hint
        editText.setText(inputContent)
        if (popupInfo.autoFocusEditText) editText.requestFocus()
    }
}
