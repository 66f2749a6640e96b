/*
 * A base popup for a title, a body and one button, reused by the other pops with their own
 * layouts.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import android.widget.TextView
import com.dorvoria.wxj.R
import com.garsatix.lib_common.extend.singleClick
import com.lxj.xpopup.core.CenterPopupView

/** A title, a text and one button that closes the popup, then runs [onConfirm]. */
open class TextPop(
    context: Context,
    private val layout: Int,
    private val title: String,
    private val content: CharSequence,
    private val button: String = "我知道了",
    private val onConfirm: () -> Unit = {}
) : CenterPopupView(context) {
    // Whatever layout is passed must contain tv_title, tv_content and tv_confirm, since all three
    // are looked up by id in onCreate.
    override fun getImplLayoutId() = layout

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<TextView>(R.id.tv_confirm).apply { text = button }.singleClick {
            // The popup starts closing before onConfirm runs, so a callback that opens another
            // screen does so after dismissal has begun.
            dismiss()
            onConfirm()
        }
    }
}
