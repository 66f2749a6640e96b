/*
 * Each startActivity variant stores a platform constant plus that platform's ids as string extras;
 * onCreate lists the platform's name and then every other extra.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dorvoria.wxj.R
import com.dorvoria.wxj.config.PlatformConstants
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_common.extend.singleClick
import com.gyf.immersionbar.ImmersionBar

/** Goods details, plainest form: the title bar, then the platform and the ids the list handed over. */
class ProductDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_details)
        fullScreenWhiteNavFontBlack()
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.cl_title)).init()
        findViewById<View>(R.id.iv_back).singleClick { finish() }
        // With no extras at all the bundle is empty, so the platform reads as 0 and no id lines
        // follow.
        val extras = intent.extras ?: Bundle()
        // The ids are sorted by key, so a Pdd start shows the platform name, then goodsSign, then
        // searchId, one per line.
        findViewById<TextView>(R.id.tv_content).text =
            (listOf(PlatformConstants.getPlatformName(extras.getInt(PLATFORM))) +
                extras.keySet().filter { it != PLATFORM }.sorted().map { "$it: ${extras.getString(it)}" })
                .joinToString("\n")
    }

    companion object {
        private const val PLATFORM = "platform"

        fun startActivityTb(context: Context, goodsId: String) =
            start(context, PlatformConstants.TB, "goodsId" to goodsId)

        fun startActivityPdd(context: Context, searchId: String, goodsSign: String) =
            start(context, PlatformConstants.PDD, "searchId" to searchId, "goodsSign" to goodsSign)

        fun startActivityJd(context: Context, itemId: String) =
            start(context, PlatformConstants.JD, "itemId" to itemId)

        fun startActivityWPH(context: Context, goodsId: String) =
            start(context, PlatformConstants.VIPSHOP, "goodsId" to goodsId)

        /**
         * Every id goes in as a String, which is what onCreate's getString reads back.
         */
        private fun start(context: Context, platform: Int, vararg ids: Pair<String, String>) {
            val intent = Intent(context, ProductDetailsActivity::class.java).putExtra(PLATFORM, platform)
            ids.forEach { intent.putExtra(it.first, it.second) }
            context.startActivity(intent)
        }
    }
}
