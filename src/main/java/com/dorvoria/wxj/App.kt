/*
 * Sets up the process before any screen opens: the utility library, then the network layer's host,
 * JSON converter and request interceptor, then login redirection and the ad helper.
 */
package com.dorvoria.wxj

import android.app.Application
import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils
import com.drake.net.NetConfig
import com.garsatix.lib_common.net.RequestInterceptor
import com.garsatix.lib_common.net.SerializationConverter
import com.garsatix.lib_common.util.LoginRedirectManager
import com.wx.csjadsdk.utils.AdHelper

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // This call comes first because the screens rely on ActivityUtils and AppUtils, which read
        // the application that Utils.init stores.
        Utils.init(this)
        // The backend's address: system property wxj.api.host, else the manifest's API_HOST.
        NetConfig.host = System.getProperty("wxj.api.host")
            ?: packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("API_HOST").orEmpty()
        NetConfig.converter = SerializationConverter()
        NetConfig.requestInterceptor = RequestInterceptor(this)
        LoginRedirectManager.init(this)
        AdHelper.init(this)
    }
}
