/*
 * A base activity that stays subscribed to the event bus from onCreate to onDestroy and passes
 * each EventMessage to receiveEvent, which subclasses override. It also offers one status and
 * navigation bar setup.
 */
package com.garsatix.lib_base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.util.EventBusUtil
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** Receives the EventBusUtil events from onCreate to onDestroy. */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBusUtil.unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so receiveEvent overrides may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: EventMessage) = receiveEvent(e)

    open fun receiveEvent(event: EventMessage?) {}

    /** Content under a transparent status bar with dark text; white navigation bar with dark icons. */
    fun fullScreenWhiteNavFontBlack() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .navigationBarColor(android.R.color.white).navigationBarDarkIcon(true).init()
    }
}
