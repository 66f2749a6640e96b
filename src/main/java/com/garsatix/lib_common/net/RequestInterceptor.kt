package com.garsatix.lib_common.net

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.net.request.BaseRequest
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.config.UserInfo
import com.garsatix.lib_common.util.TDRiskUtils
import com.umeng.analytics.MobclickAgent

class RequestInterceptor(val context: Context) : com.drake.net.interceptor.RequestInterceptor {

    override fun interceptor(request: BaseRequest) {
        // 1. 统计事件
        val lastEventTime = MMkvBase.eventTime
        val nowSeconds = System.currentTimeMillis() / 1000
        // eventTime and nowSeconds are both in seconds, so the analytics event fires at most once
        // per 500 s. For example, last 1000 and now 1400 is skipped, while now 1501 sends and
        // stores 1501.
        if ((nowSeconds - lastEventTime) > 500) {
            MMkvBase.eventTime = nowSeconds
            val map = HashMap<String, Any>().apply {
                put("user_id", UserInfo.userId.toString())
                put("event_time", nowSeconds)
            }
            MobclickAgent.onEventObject(context, "userevent", map)
        }

        // 2. 黑盒令牌
        val blackBox = TDRiskUtils.getBlackBox()

        // 3. 设置通用 header
        request.addHeader("platform", "Android")
        request.addHeader("Content-Type", "application/json")

        // 4. Authorization
        val auth = "Bearer {" +
                "\"clientVersion\":\"${AppUtils.getAppVersionName()}\"," +
                "\"nonceStr\":${TimeUtils.getNowMills()}," +
                "\"timeStamp\":${TimeUtils.getNowMills()}," +
                "\"sysType\":1," +
                "\"appKey\":\"YOUR_APP_KEY\"," +
                "\"token\":\"${UserInfo.token}\"," +
                "\"blackBox\":\"$blackBox\"}"
        // The token is a JSON object placed after "Bearer ". nonceStr and timeStamp come from two
        // separate clock reads, so they can differ by a millisecond.
        request.addHeader("Authorization", auth)

        val romInfo = RomUtils.getRomInfo()
        val name = romInfo.name
        val model = DeviceUtils.getModel()

        // ROM or model names holding any character outside printable ASCII (Chinese ones among
        // them, alone or mixed with Latin letters) are replaced with fixed placeholder text, which
        // keeps this header value ASCII, the only text OkHttp takes in a header.
        val brandName = if (name.any { it !in ' '..'~' }) "unKnow brandName" else name
        val modelCnt = if (model.any { it !in ' '..'~' }) "unKnow modelCnt" else model
        request.setHeader("modelCnt", "$brandName $modelCnt")

        // 6. 设置 modelSys 和 versionShow
        val version = romInfo.version
        // When the ROM version is null or empty, the modelSys header is not set at all.
        if (!version.isNullOrEmpty()) {
            if (version.any { it !in ' '..'~' }) {
                request.setHeader("modelSys", "unKnow modelSys")
            } else {
                request.setHeader("modelSys", romInfo.version)
            }
        }
        request.setHeader("versionShow", AppUtils.getAppVersionName())
    }
}
