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

/** The hot-selling goods screen: its title bar (back + the title it is handed). */
class WelfareGoodsListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welfare_goods_list)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(TITLE)
        findViewById<View>(R.id.iv_back).singleClick { finish() }
    }

    companion object {
        private const val TITLE = "title"

        fun startActivity(context: Context, title: String) {
            val intent = Intent(context, WelfareGoodsListActivity::class.java).putExtra(TITLE, title)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
