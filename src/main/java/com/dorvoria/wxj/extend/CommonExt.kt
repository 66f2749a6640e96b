/*
 * Top-level helpers for toasts, price text and a login gate. Every toast overload funnels into one
 * private function, and the price builder appends the plain formatter's output after a shrunken
 * currency sign.
 */
package com.dorvoria.wxj.extend

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.util.EventBusUtil
import com.garsatix.lib_common.config.UserInfo
import java.math.BigDecimal
import java.math.RoundingMode

private fun toast(msg: String?, duration: Int) {
    if (msg.isNullOrEmpty()) return
    // ThreadUtils moves the toast to the main thread, so callers on any thread may use these.
    ThreadUtils.runOnUiThread { Toast.makeText(Utils.getApp(), msg, duration).show() }
}

fun showShort(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

/**
 * Without the JvmName both functions compile to a static showShort(String) and clash on the JVM;
 * jumpToLoginFrom below exists for the same reason.
 */
@JvmName("showShortOf")
fun String.showShort() = toast(this, Toast.LENGTH_SHORT)

fun String.showLong() = toast(this, Toast.LENGTH_LONG)

/** Two decimals at most, no trailing zeros: 19.9 -> "19.9", 20.0 -> "20". */
fun Double.toFormattedPrice(): String =
    BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

/** "¥" in a smaller size before the price. */
fun Double.buildHomeProductPriceText(context: Context): CharSequence =
    SpannableStringBuilder("¥").apply {
        val size = context.resources.getDimensionPixelSize(com.garsatix.lib_base.R.dimen.sp_12)
        // The span covers index 0 only and is exclusive, so the appended digits keep the view's
        // own text size.
        setSpan(AbsoluteSizeSpan(size), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(toFormattedPrice())
    }

/** Logged in: runs [block]; otherwise asks for the login flow (event 10001). */
fun jumpToLogin(context: Context, block: () -> Unit) {
    if (UserInfo.isLoginAndValid()) block() else EventBusUtil.sendEvent(EventMessage(10001))
}

@JvmName("jumpToLoginFrom")
fun Context.jumpToLogin(block: () -> Unit) = jumpToLogin(this, block)
