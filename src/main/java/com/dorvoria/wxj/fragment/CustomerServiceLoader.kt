/*
 * Fetches resource config entries of type 3 for region 3 and shows the content of the first entry
 * with the fixed title in a popup that stays open on outside taps, logging an analytics event
 * first.
 */
package com.dorvoria.wxj.fragment

import com.dorvoria.wxj.bean.HomeTopInfoBean
import com.dorvoria.wxj.pop.CustomerServicePop
import com.dorvoria.wxj.utils.AnalyticsUtil
import com.lxj.xpopup.XPopup
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

class CustomerServiceLoader(private val fragment: HomeFragment) {

    suspend fun load(scope: CoroutineScope) {
        val list = scope.postList<MutableList<HomeTopInfoBean>>("/api/resource/config/list") {
            val map = HashMap<String, Any>()
            map["type"] = arrayOf(3)
            map["region"] = 3
            json(map)
        }
        // An empty list or no matching title returns quietly with nothing shown.
        val bean = list.firstOrNull { it.title == "客服中心" } ?: return
        // requireContext throws if the fragment detached while the request was pending.
        AnalyticsUtil.log(fragment.requireContext(), AnalyticsUtil.Event.INDEX_KEFU_CLICK)
        XPopup.Builder(fragment.requireContext())
            .dismissOnTouchOutside(false)
            .asCustom(CustomerServicePop(fragment.requireContext(), bean.content))
            .show()
    }
}
