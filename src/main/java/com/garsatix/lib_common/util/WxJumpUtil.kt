/*
 * Opens a WeChat mini program. toWxPath first calls isWxAppInstalled, which registers the app ID
 * and shows a toast if WeChat is missing. If WeChat is installed, toWxPath then creates a second
 * API object and sends a launch request for the release build.
 */
package com.garsatix.lib_common.util

import android.content.Context
import android.widget.Toast
import com.garsatix.lib_common.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxJumpUtil {
    /**
     * 跳转微信小程序
     * @param context
     * @param path 跳转路径
     */
    fun toWxPath(context: Context, path: String?) {
        if (isWxAppInstalled(context, "YOUR_WX_APP_ID")) {
            val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID"
            // A null path leaves the request's path at its default.
            if (null != path) {
                req.path = path
            }
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }
    }


    fun isWxAppInstalled(context: Context, wxAppId: String): Boolean {
        val mWxApi = WXAPIFactory.createWXAPI(context, null)
        // 将该app注册到微信
        mWxApi.registerApp(wxAppId)

        val isInstalled: Boolean = mWxApi.isWXAppInstalled
        // The toast is shown inside the check itself, so every caller sees it when WeChat is
        // missing.
        if (!isInstalled) {
            Toast.makeText(
                context,
                context.getString(R.string.please_install_wx), Toast.LENGTH_SHORT
            ).show()
        }
        return isInstalled
    }

}
