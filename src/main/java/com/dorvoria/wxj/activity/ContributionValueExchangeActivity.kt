package com.dorvoria.wxj.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorvoria.wxj.R
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_common.extend.singleClick

/** 贡献值兑换: its title bar (back + title). */
class ContributionValueExchangeActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ContributionValueExchangeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contribution_value_exchange)
        findViewById<View>(R.id.iv_back).singleClick { finish() }
    }
}
