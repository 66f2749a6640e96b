/*
 * Queues a TextPop recommending an app at priority 1; its button starts downloadAndInstall with
 * the bean's APK link.
 */
package com.dorvoria.wxj.utils.pop.task

import com.dorvoria.wxj.R
import com.dorvoria.wxj.bean.AppInfoBean
import com.dorvoria.wxj.pop.TextPop
import com.dorvoria.wxj.utils.pop.PopupHelper
import com.garsatix.lib_base.ui.BaseActivity

/** Recommends the app of [info] (queryAppApk); its button downloads and installs it. */
class AppInstallPopupTask(private val activity: BaseActivity, private val info: AppInfoBean?) :
    PopupTask("AppInstallPop", 1) {
    override fun show(onDismiss: () -> Unit) = PopupHelper.showPopup(
        TextPop(activity, R.layout.pop_app_install, "推荐下载", info?.content.orEmpty(), "立即下载") {
            // With a null info or apkUrl the button only closes the popup.
            info?.apkUrl?.let(activity::downloadAndInstall)
        }, onDismiss
    )
}
