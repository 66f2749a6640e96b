/*
 * Loads the signing record on the IO dispatcher, logs the sign-in click, then shows a popup that
 * cannot be dismissed by tapping outside it. The popup receives the record, and its callback opens
 * the ad-watching screen.
 */
package com.dorvoria.wxj.fragment

import com.drake.brv.BindingAdapter
import com.drake.net.interfaces.NetDeferred
import com.dorvoria.wxj.activity.TaskWatchAdsActivity
import com.dorvoria.wxj.pop.TaskSigningPop
import com.dorvoria.wxj.utils.AnalyticsUtil
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

suspend fun CoroutineScope.showTaskSigningPop(fragment: MyFragment, holder: BindingAdapter.BindingViewHolder) {
    // SupervisorJob stops a failed fetch from cancelling the calling scope, but await still
    // rethrows the failure here, so no popup is shown.
    val task = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        return@async getTaskSigningInfo("/api/order/advertisement/queryTaskRecord")
    }).await()
    // requireContext and requireActivity throw if the fragment is detached by the time the request
    // finishes.
    AnalyticsUtil.log(fragment.requireContext(), AnalyticsUtil.Event.MINE_SIGNIN_CLICK)
    XPopup.Builder(fragment.requireActivity())
        .dismissOnTouchOutside(false)
        .asCustom(TaskSigningPop(fragment.requireActivity(), task) {
            TaskWatchAdsActivity.startActivity(holder.context)
        }).show()
}
