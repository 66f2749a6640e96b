package com.dorvoria.wxj.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorvoria.wxj.R
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_common.extend.singleClick

/** 提现记录: its title bar (back + title). */
class CashOutRecordActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CashOutRecordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_out_record)
        findViewById<View>(R.id.iv_back).singleClick { finish() }
    }
}
