package com.garsatix.lib_base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.util.EventBusUtil
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal fun loadingDialog(context: Context) = Dialog(context).apply {
    setContentView(ProgressBar(context))
    setCancelable(false)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

/** Receives the EventBusUtil events from onCreate to onDestroy. */
open class BaseActivity : AppCompatActivity() {

    private var loading: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        EventBusUtil.unregister(this)
        loading?.dismiss()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: EventMessage) = receiveEvent(e)

    open fun receiveEvent(event: EventMessage?) {}

    /** Content under a transparent status bar with dark text; white navigation bar with dark icons. */
    fun fullScreenWhiteNavFontBlack() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .navigationBarColor(android.R.color.white).navigationBarDarkIcon(true).init()
    }

    fun showLoadingDialog() {
        (loading ?: loadingDialog(this).also { loading = it }).show()
    }

    fun dismissLoadingDialog() {
        loading?.dismiss()
    }
}
