/*
 * A centred popup that puts the given text into its content view and closes when its confirm
 * button is tapped.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dorvoria.wxj.R
import com.garsatix.lib_common.extend.singleClick
import com.lxj.xpopup.core.CenterPopupView

/** Shows the customer-service contact text. */
class CustomerServicePop(context: Context, private val content: String) : CenterPopupView(context) {
    /**
     * XPopup inflates this layout as the popup body before onCreate runs, so the views can be
     * found there.
     */
    override fun getImplLayoutId() = R.layout.pop_customer_service

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<View>(R.id.btn_confirm).singleClick { dismiss() }
    }
}
