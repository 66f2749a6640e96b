package com.dorvoria.wxj.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dorvoria.wxj.R
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_common.extend.singleClick

/** Goods search: its title bar (back + title). */
class HomeSearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_search)
        findViewById<TextView>(R.id.tv_title).text = "搜索"
        findViewById<View>(R.id.iv_back).singleClick { finish() }
    }

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, HomeSearchActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
