// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a dimmed layer added over the
// activity's content that shows getImplLayoutId() in its middle. Only the members this app calls.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lxj.xpopup.interfaces.XPopupCallback

/** The options an XPopup.Builder hands to the popups it makes. */
class PopupInfo {
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    var autoDismiss = true
    var autoFocusEditText = true
    var xPopupCallback: XPopupCallback? = null
}

abstract class BasePopupView(context: Context) : FrameLayout(context) {

    var popupInfo = PopupInfo()
    lateinit var popupImplView: View
    var isShow = false
        private set
    private var created = false

    private val back = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (popupInfo.dismissOnBackPressed) dismiss()
        }
    }

    // A popup goes with its activity, so whoever waits for its dismissal goes on.
    private val hostDestroyed = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    init {
        setBackgroundColor(Color.argb(0x7f, 0, 0, 0))
        setOnClickListener { if (popupInfo.dismissOnTouchOutside) dismiss() }
    }

    protected open fun getImplLayoutId(): Int = 0

    /** Widest the impl view may be, in px; 0 for no cap. */
    protected open fun getMaxWidth(): Int = 0

    protected open fun onCreate() {}

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    open fun show(): BasePopupView {
        val activity = activity() ?: return this
        if (isShow || activity.isFinishing) return this
        if (!created) {
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            popupImplView.isClickable = true
            val lp = popupImplView.layoutParams as LayoutParams
            lp.gravity = Gravity.CENTER
            val max = getMaxWidth()
            if (max > 0 && (lp.width == LayoutParams.MATCH_PARENT || lp.width > max)) lp.width = max
            addView(popupImplView)
        }
        // The popup appears at once here, with no show animation, whereas XPopup animates its
        // popups in.
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(back)
        (activity as? ComponentActivity)?.lifecycle?.addObserver(hostDestroyed)
        isShow = true
        if (!created) {
            created = true
            onCreate()
        }
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        isShow = false
        back.remove()
        (activity() as? ComponentActivity)?.lifecycle?.removeObserver(hostDestroyed)
        (parent as? ViewGroup)?.removeView(this)
        // onDismiss runs synchronously here, right as the view is removed; XPopup plays its
        // dismiss animation first and calls onDismiss only after it ends.
        popupInfo.xPopupCallback?.onDismiss(this)
    }
}
