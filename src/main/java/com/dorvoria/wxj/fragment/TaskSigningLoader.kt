/*
 * Fetches the task signing record, logs a sign-in analytics event, then shows it in a
 * TaskSigningPop.
 */
package com.dorvoria.wxj.fragment

import com.drake.net.Get
import com.dorvoria.wxj.bean.TaskSigningInfoBean
import com.dorvoria.wxj.pop.TaskSigningPop
import com.dorvoria.wxj.utils.AnalyticsUtil
import com.lxj.xpopup.XPopup

import kotlinx.coroutines.CoroutineScope

class TaskSigningLoader (private val fragment: HomeFragment){

    suspend fun load(scope: CoroutineScope) {
        // await rethrows a failed request, so neither the event nor the popup happens then.
        val taskSigningInfo = scope.Get<TaskSigningInfoBean>("/api/order/advertisement/queryTaskRecord").await()

        //统计事件
        AnalyticsUtil.log(fragment.requireContext(), AnalyticsUtil.Event.INDEX_SIGNIN_CLICK)
        // The fragment must still be attached when the request returns, since requireContext
        // throws otherwise; outside taps do not close the popup.
        XPopup.Builder(fragment.context)
            .dismissOnTouchOutside(false)
            .asCustom(TaskSigningPop(fragment.requireContext(), taskSigningInfo))
            .show()
    }

}
