/*
 * Gives the simplest screens one shape: a subclass passes a title and a layout and may override
 * title. openScreen starts any activity, adding extras and the new-task flag where needed.
 */
package com.dorvoria.wxj.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dorvoria.wxj.R
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_common.extend.singleClick

/** A screen in its plainest form: [layout] with a title bar (back + [screenTitle]). */
open class PlainActivity(private val screenTitle: String, private val layout: Int = R.layout.activity_plain) :
    BaseActivity() {

    protected open fun title(): String = screenTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain tv_title and iv_back, since both are looked up right after it is
        // set.
        setContentView(layout)
        findViewById<TextView>(R.id.tv_title).text = title()
        findViewById<View>(R.id.iv_back).singleClick { finish() }
    }
}

/** Starts [A] from any context, with [extras]. */
inline fun <reified A : Activity> Context.openScreen(vararg extras: Pair<String, Any>) {
    // bundleOf throws for a value type that a Bundle cannot hold.
    val intent = Intent(this, A::class.java).putExtras(bundleOf(*extras))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
