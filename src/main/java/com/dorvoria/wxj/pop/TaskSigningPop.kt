/*
 * A centred popup showing the sign-in streak and today's state from a TaskSigningInfoBean; the
 * label of its single button also depends on whether today is signed.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dorvoria.wxj.R
import com.dorvoria.wxj.bean.TaskSigningInfoBean
import com.garsatix.lib_common.extend.singleClick
import com.lxj.xpopup.core.CenterPopupView

/** The sign-in record; the button runs onGo (when given) and closes. */
class TaskSigningPop(
    context: Context,
    private val bean: TaskSigningInfoBean,
    private val onGo: (() -> Unit)? = null
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_task_signing

    override fun onCreate() {
        // signDays is shown as given, so 3 reads 已连续签到3天.
        findViewById<TextView>(R.id.tv_days).text = "已连续签到${bean.signDays}天"
        findViewById<TextView>(R.id.tv_content).text = if (bean.todaySigned) "今日已签到" else "今日未签到，完成任务即可签到"
        findViewById<TextView>(R.id.btn_signing).text = if (bean.todaySigned) "知道了" else "去签到"
        // The same button serves both states: it closes the popup and then runs onGo whether today
        // is signed or not; with no onGo it only closes.
        findViewById<View>(R.id.btn_signing).singleClick {
            dismiss()
            onGo?.invoke()
        }
        findViewById<View>(R.id.iv_close).singleClick { dismiss() }
    }
}
