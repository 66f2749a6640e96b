/*
 * Passes the title through the intent extra "title" and reads it back for the title bar, so an
 * intent without that extra shows an empty title.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import com.dorvoria.wxj.R

/** The hot-selling goods screen: its title bar (back + the title it is handed). */
class WelfareGoodsListActivity : PlainActivity("", R.layout.activity_welfare_goods_list) {
    override fun title() = intent.getStringExtra(TITLE).orEmpty()

    companion object {
        private const val TITLE = "title"

        fun startActivity(context: Context, title: String) = context.openScreen<WelfareGoodsListActivity>(TITLE to title)
    }
}
