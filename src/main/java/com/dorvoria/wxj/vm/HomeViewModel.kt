/*
 * Loads the home screen's top section by chaining three POST requests in a network scope tied to
 * this ViewModel, then publishes one HomeInfoBean through homeInfoResult. A task-flag request
 * decides whether the config list is trimmed, and the first type 5 entry gets up to three selected
 * goods. On failure the error is logged, a toast shown and an empty bean posted.
 */
package com.dorvoria.wxj.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.Post
import com.dorvoria.wxj.bean.HomeInfoBean
import com.dorvoria.wxj.bean.HomeTbPlatformListBean
import com.dorvoria.wxj.bean.HomeTopInfoBean
import com.dorvoria.wxj.extend.showShort
import com.kunminx.architecture.domain.message.MutableResult
import com.umeng.commonsdk.utils.UMUtils

class HomeViewModel : ViewModel() {


    /**
     * Each getHomeTopInfo call posts one value here, either the loaded data or the empty fallback.
     */
    val homeInfoResult = MutableResult<HomeInfoBean>()


    /**
     * 获取首页顶部信息
     */
    fun getHomeTopInfo() {
        scopeNetLife {
            // The app's UMeng channel is sent so the server can answer the task flag per channel.
            val channelStr: String = UMUtils.getChannel(Utils.getApp())
            val isOpenTask =
                Post<Boolean>("/api/order/advertisement/isOpenTask") {
                    json("channel" to channelStr)
                }.await()

            var listData =
                Post<MutableList<HomeTopInfoBean>>("/api/resource/config/list") {
                    json(
                        hashMapOf<String, Any>(
                            "type" to arrayOf(1, 2, 3, 5, 6),
                            "region" to 1,//地区
                            "port" to 2
                        )
                    )
                }.await()

            // 任务未开启时只保留类型 1 和 5
            if (!isOpenTask) {
                listData = listData.filter { it ->
                    it.type == 1 || it.type == 5
                }.toMutableList()
            }
            val homeTopInfoBean =
                listData.firstOrNull() { it.type == 5 }
            // With no type 5 entry the safe call skips the goods request; otherwise the list is
            // capped, so 10 results keep 3 and 2 keep both.
            homeTopInfoBean?.goodsList =
                Post<MutableList<HomeTbPlatformListBean>>("/api/goods/tb/getSelectedList") {
                    json(
                        "pageNum" to 1,
                        "pageSize" to 10
                    )
                }.await()
                    .let { it.subList(0, minOf(3, it.size)) }
            val homeInfoBean = HomeInfoBean(listData, null)
            homeInfoResult.postValue(homeInfoBean)
        }.catch {
            LogUtils.e("错误:$it")
            showShort("请求失败")
            // Posting an empty bean still delivers a value to observers after a failure.
            homeInfoResult.postValue(HomeInfoBean())
        }
    }
}
