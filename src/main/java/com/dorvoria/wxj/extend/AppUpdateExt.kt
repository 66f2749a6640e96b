/*
 * Checks the server for app updates and for a promoted APK, and hands any resulting popup to
 * PopupManager. checkAppVersionUpdate reads the latest-version info and either queues an update
 * popup or, in settings only, reports that the app is current. checkAppInfoOncePerDay and
 * dispatchApkInstall query the same APK endpoint and queue an install popup. The first is limited
 * by a stored date, the second by an in-memory timestamp. Both limits advance only after a popup
 * is queued, so a blank apkUrl lets the next call retry.
 */
package com.dorvoria.wxj.extend

import com.blankj.utilcode.util.AppUtils
import com.drake.net.Get
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.config.UserInfo
import com.dorvoria.wxj.activity.SettingActivity
import com.dorvoria.wxj.bean.AppInfoBean
import com.dorvoria.wxj.bean.AppNewVersionInfoBean
import com.dorvoria.wxj.utils.pop.PopupManager
import com.dorvoria.wxj.utils.pop.task.AppInstallPopupTask
import com.dorvoria.wxj.utils.pop.task.AppUpdatePopupTask

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 调用接口检查app新版本
 */
fun BaseActivity.checkAppVersionUpdate(){
    //如果是设置页面，弹出一个进度框，其他页面没必要
    val checkApkIsInSetting = this is SettingActivity

    //upload回调（apk有更新进行提示或者忽略提示更新）
    val handleResult: suspend (AppNewVersionInfoBean) -> Unit = { appNewVersionInfoBean ->
        //检查apk是否有更新，有的话弹窗提示更新
        if(appNewVersionInfoBean.isUpdate){
            // The popup is queued on PopupManager rather than shown directly here.
            PopupManager.addPopup(AppUpdatePopupTask(this,appNewVersionInfoBean))
        }
        //无更新
        else{
            if(checkApkIsInSetting){
                // The toast is limited to settings, so automatic checks on other screens stay
                // silent.
                showShort("已是最新版本")
            }
        }
    }

    //请求接口
    if(checkApkIsInSetting){
        // scopeDialog shows a loading dialog while the request runs, which gives feedback for a
        // manual check from settings.
        scopeDialog {
            val appNewVersionInfoBean: AppNewVersionInfoBean =
                Get<AppNewVersionInfoBean>("/api/resource/app/version/queryNewVersion").await()
            // Both branches share handleResult, so they differ only in how the request scope is
            // shown.
            handleResult(appNewVersionInfoBean)
        }
    }
    else{
        scopeNetLife {
            val appNewVersionInfoBean: AppNewVersionInfoBean =
                Get<AppNewVersionInfoBean>("/api/resource/app/version/queryNewVersion").await()
            handleResult(appNewVersionInfoBean)
        }
    }
}

/**
 * 查询是否有自定义更新（每天一次）
 */
fun BaseActivity.checkAppInfoOncePerDay() {
    // The day is compared as a formatted string, so the first call on each new calendar day passes
    // the check.
    val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    val lastDate = MMkvBase.lastAppInfoDate
    // 判断当前日期与上次执行日期不同
    if (currentDate != lastDate) {
        scopeNetLife {
            val data: AppInfoBean? = Get<AppInfoBean?>("/api/resource/app/version/queryAppApk").await()
            // 判断是否有回包
            if (!data?.apkUrl.isNullOrBlank()) {
                // The date is saved only after a popup is queued, so a blank apkUrl leaves later
                // calls that day free to retry.
                PopupManager.addPopup(AppInstallPopupTask(this@checkAppInfoOncePerDay,data))
                // 更新上次执行日期
                MMkvBase.lastAppInfoDate = currentDate
            }
        }.catch()
    }
}

/**
 * Shared by every activity in the process and starting at 0, so the first call after launch always
 * passes the interval check.
 */
private var dispatchApkInstallLastCheckTime:Long = 0
/**
 * 30 * 1000 * 10 = 300,000 ms, which is five minutes.
 */
private const val dispatchApkInstallMillis:Long = 30 * 1000 * 10

/**
 * 间隔5分钟调用一次接口，检查app是否已经安装
 */
fun BaseActivity.dispatchApkInstall(){
    //登录后才能去调安装接口
    if(UserInfo.isLoginAndValid()){
        //时间timeout
        val currentCheckTime = System.currentTimeMillis()
        // For example, with the last check at 1,000,000 and now 1,250,000, the difference of
        // 250,000 is not over 300,000, so the request is skipped.
        if(currentCheckTime - dispatchApkInstallLastCheckTime > dispatchApkInstallMillis){
            scopeNetLife {
                // 获取app安装链接数据
                val appInfoBean = Get<AppInfoBean?>("/api/resource/app/version/queryAppApk").await()
                //未安装
                if(!AppUtils.isAppInstalled(appInfoBean?.packageName)){
                    //回包ok（有安装链接）
                    if(!appInfoBean?.apkUrl.isNullOrBlank()){
                        //显示弹窗
                        PopupManager.addPopup(AppInstallPopupTask(this@dispatchApkInstall,appInfoBean))

                        //更新最后检查时间
                        dispatchApkInstallLastCheckTime = currentCheckTime
                    }
                }
            }.catch()
        }
    }
}
