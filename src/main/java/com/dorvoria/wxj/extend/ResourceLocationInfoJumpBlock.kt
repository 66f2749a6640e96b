/*
 * Opens the web page for a HomeTopInfoBean URL. When UserInfo has no userTbSign, it first runs the
 * AlibcTradeSDKUtil login and posts the returned access token to the save-channel endpoint inside
 * a dialog-scoped coroutine. Only a true reply sends event 10001 and opens the page.
 */
package com.dorvoria.wxj.extend

import androidx.fragment.app.Fragment
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.util.EventBusUtil
import com.garsatix.lib_common.config.UserInfo
import com.garsatix.lib_common.util.AlibcTradeSDKUtil
import com.dorvoria.wxj.activity.CommonWebActivity
import com.dorvoria.wxj.bean.HomeTopInfoBean

suspend fun Fragment.resourceLocationInfoJumpBlock(info: HomeTopInfoBean){
    if (UserInfo.userTbSign.isNullOrEmpty()){
        AlibcTradeSDKUtil.loginAuth(requireActivity()) { accessToken, _ ->
            scopeDialog {
                val channelSaved = Post<Boolean>("/api/goods/tb/saveChannel") {
                    json("accessToken" to accessToken)
                }.await()
                // On false, no event is sent and no page is opened.
                if (channelSaved) {
                    EventBusUtil.sendEvent(EventMessage(10001))
                    CommonWebActivity.startActivity(requireContext(), info.url)
                }

            }
        }
    }else CommonWebActivity.startActivity(requireContext(), info.url)
}
