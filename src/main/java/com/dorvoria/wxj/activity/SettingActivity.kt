/*
 * Extends PlainActivity, whose onCreate sets the layout and title bar first, so the version and
 * update rows can be looked up right after super.onCreate.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.dorvoria.wxj.R
import com.dorvoria.wxj.extend.checkAppVersionUpdate
import com.garsatix.lib_common.extend.singleClick

/** Settings: the installed version, and the update check. */
class SettingActivity : PlainActivity("设置", R.layout.activity_setting) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_version).text = "v${AppUtils.getAppVersionName()}"
        // Runs the same version check that MainActivity runs at start-up, here on demand.
        findViewById<View>(R.id.cl_update).singleClick { checkAppVersionUpdate() }
    }

    companion object {
        fun startActivity(context: Context) = context.openScreen<SettingActivity>()
    }
}
