/*
 * Builds its WebView in code inside fl_content and lets it run script and DOM storage. Each page's
 * title is mirrored into tv_title. Both the system back and the bar's back icon go through one
 * dispatcher callback, and the WebView is destroyed along with the screen.
 */
package com.dorvoria.wxj.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.dorvoria.wxj.R
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_common.extend.singleClick
import com.gyf.immersionbar.ImmersionBar

/**
 * Shows the url it is handed; the title bar shows the page's title. Back steps back through the
 * page's history, unless the screen was opened with isFinish = true: then back closes it at once.
 */
class CommonWebActivity : BaseActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web)
        fullScreenWhiteNavFontBlack()
        // titleBar pads cl_title by the status bar's height, so the bar clears the status bar in
        // full-screen mode.
        ImmersionBar.with(this).titleBar(findViewById<View>(R.id.cl_title)).init()
        val title = findViewById<TextView>(R.id.tv_title)
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient keeps clicked links inside this WebView instead of handing
            // them to another app.
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, text: String?) {
                    title.text = text
                }
            }
        }
        findViewById<ViewGroup>(R.id.fl_content).addView(webView)
        // Read once; the back callback captures this value for the life of the screen.
        val isFinish = intent.getBooleanExtra(IS_FINISH, false)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isFinish && webView.canGoBack()) webView.goBack() else finish()
            }
        })
        // Routing through the dispatcher makes the icon follow the same history rule as the system
        // back.
        findViewById<View>(R.id.iv_back).singleClick { onBackPressedDispatcher.onBackPressed() }
        webView.loadUrl(intent.getStringExtra(URL).orEmpty())
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val URL = "url"
        private const val IS_FINISH = "isFinish"

        fun startActivity(context: Context, url: String, isFinish: Boolean = false) {
            val intent = Intent(context, CommonWebActivity::class.java)
                .putExtra(URL, url).putExtra(IS_FINISH, isFinish)
            // Starting a screen from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
