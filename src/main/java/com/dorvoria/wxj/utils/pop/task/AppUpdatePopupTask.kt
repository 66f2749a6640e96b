/*
 * Queues the new-version TextPop at priority 3, above the other tasks here at 1, so it is shown
 * first when several wait. The file also holds downloadAndInstall, which the install task uses as
 * well.
 */
package com.dorvoria.wxj.utils.pop.task

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.dorvoria.wxj.R
import com.dorvoria.wxj.bean.AppNewVersionInfoBean
import com.dorvoria.wxj.extend.showShort
import com.dorvoria.wxj.pop.TextPop
import com.dorvoria.wxj.utils.pop.PopupHelper
import com.drake.net.Get
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.dialog.BubbleDialog
import com.garsatix.lib_base.ui.BaseActivity
import java.io.File

/** Offers the new version; its button downloads the APK and opens the installer. */
class AppUpdatePopupTask(private val activity: BaseActivity, private val bean: AppNewVersionInfoBean) :
    PopupTask("AppUpdatePop", 3) {
    override fun show(onDismiss: () -> Unit) = PopupHelper.showPopup(
        TextPop(activity, R.layout.pop_app_version_update, "发现新版本 v${bean.version}", bean.content, "立即更新") {
            activity.downloadAndInstall(bean.apkUrl)
        }, onDismiss
    )
}

/** Downloads the APK at [url] behind a loading dialog, then hands it to the system installer. */
internal fun BaseActivity.downloadAndInstall(url: String) {
    // The bubble dialog stays up for the whole download; a failed download or install lands in
    // catch and shows a retry message.
    scopeDialog(BubbleDialog(this, "下载中...")) {
        val file = Get<File>(url) {
            // The file goes into the app's internal files directory under the url's last path
            // segment, so a url ending in /release.apk saves release.apk.
            setDownloadDir(PathUtils.getInternalAppFilesPath())
            setDownloadFileName(url.substringAfterLast('/'))
        }.await()
        // Runs only after await has returned the finished file, then hands it to the system
        // installer.
        AppUtils.installApp(file)
    }.catch { showShort("下载失败，请重试") }
}
