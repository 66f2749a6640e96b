/*
 * Sets up the title bar and back button on every creation, then asks AdHelper for a reward ad only
 * when there is no saved state. It passes the user id as text and three callbacks. Closing the ad
 * and a load error both write to the tips line, and the error adds its code and message. A reward
 * only shows a toast. Other screens open it through the companion's startActivity.
 */
package com.dorvoria.wxj.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.dorvoria.wxj.R
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_common.config.UserInfo
import com.gyf.immersionbar.ImmersionBar
import com.wx.csjadsdk.utils.AdHelper

/**
 * Shows a reward video to the logged-in user on opening: the placement is the manifest's meta-data
 * "ad.reward_code_id". The screen tells how the ad ended.
 */
class TaskWatchAdsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_watch_ads)
        fullScreenWhiteNavFontBlack()
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.cl_title)).init()
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        val tips = findViewById<TextView>(R.id.tv_tips)
        // A screen rebuilt after rotation or process restore returns here, so one visit requests
        // the ad only once.
        if (savedInstanceState != null) return
        // If the meta-data bundle or the key is missing, orEmpty turns the null into an empty id.
        val codeId = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("ad.reward_code_id").orEmpty()
        AdHelper.showRewardAd(this, codeId, userId = UserInfo.userId.toString(),
            onAdClose = { tips.text = "广告已关闭" },
            onReward = { Toast.makeText(this, "奖励已到账", Toast.LENGTH_SHORT).show() },
            onError = { code, msg -> tips.text = "广告加载失败（$code）$msg" })
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, TaskWatchAdsActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, because such a context has no task of its own.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
