/*
 * Opened through openScreen, so callers without an Activity, such as the application, can start it
 * as well.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import com.dorvoria.wxj.R

/** Goods search: its title bar (back + title). */
class HomeSearchActivity : PlainActivity("搜索", R.layout.activity_home_search) {
    companion object {
        fun startActivity(context: Context) = context.openScreen<HomeSearchActivity>()
    }
}
