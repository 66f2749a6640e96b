/*
 * Small helpers for the Mine screen: turning a grade number into its display name and the features
 * it unlocks, building plain text tabs on a TabLayout, a pulsing scale animation for a view, and
 * opening a WeChat mini-program. The functions share no state and work only on their arguments and
 * receiver. setupCustomTabs expects a TabLayout that has no tabs yet, so that its first tab comes
 * up selected and reported.
 */
package com.dorvoria.wxj.extend

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import com.garsatix.lib_common.util.WxJumpUtil
import com.google.android.material.tabs.TabLayout
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

// User grades: 0 享宝 (ordinary member), 1 推客, 2 导师, 3 服务商 and above. The level is a rank inside a grade
// and does not change the name.
private val gradeNames = listOf("享宝", "推客", "导师", "服务商")

/**
 * The grade is clamped into the list's range, so a grade of 5 reads as 服务商 and a negative grade as
 * 享宝.
 */
fun convertUserLevelName(grade: Int, level: Int): String = gradeNames[grade.coerceIn(0, gradeNames.size - 1)]

/** An ordinary member, who is offered the upgrade. */
fun isXiangBao(grade: Int, level: Int): Boolean = grade <= 0

/** 导师 and above earn the management subsidy. */
fun isShowManagementSubsidy(grade: Int): Boolean = grade >= 2

/** One text tab per title; [onSelected] gets the selected tab's position. Sizes in sp. */
fun TabLayout.setupCustomTabs(
    titles: MutableList<String>, selColor: Int, normColor: Int, selSize: Float, normSize: Float,
    onSelected: (Int) -> Unit
) {
    // Restyles a tab in place; the hard cast means every tab of this layout must carry a TextView
    // custom view, as the tabs built below do.
    fun style(tab: TabLayout.Tab, selected: Boolean) = (tab.customView as TextView).run {
        setTextColor(if (selected) selColor else normColor)
        textSize = if (selected) selSize else normSize
    }
    // Registered before any tab is added: adding the first tab to an empty TabLayout selects it,
    // so this listener gives tab 0 the selected style and calls onSelected(0) at once.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            style(tab, true)
            onSelected(tab.position)
        }

        // Only the tab losing selection is restyled here; the newly selected one is handled by
        // onTabSelected.
        override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, false)
        // Tapping the current tab again neither restyles it nor calls onSelected.
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
    for (title in titles) {
        val tab = newTab().setCustomView(TextView(context).apply { text = title; gravity = Gravity.CENTER })
        // Every tab starts in the unselected style; for the first tab this is overwritten at once
        // when addTab selects it.
        style(tab, false)
        addTab(tab)
    }
}

/**
 * Scales about the view's centre from 1 to 1.15 and back, 800 ms each way, with no end; it runs
 * until stopBreathAnimation clears it.
 */
fun View.startBreathAnimation() = startAnimation(
    ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f).apply {
        duration = 800
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    })

/**
 * Drops the animation set by startBreathAnimation, so the view is drawn at its normal size again.
 */
fun View.stopBreathAnimation() = clearAnimation()

/** Opens the mini-program [miniId] at [miniPath]; without WeChat, WxJumpUtil says to install it. */
fun Context.jumpToWxSmallProgram(miniId: String, miniPath: String) {
    // Without WeChat the call returns here and sends no request.
    if (!WxJumpUtil.isWxAppInstalled(this, WX_APP_ID)) return
    // A new API object is created for every jump; the request opens the release build of the
    // mini-program whose id is miniId, at miniPath.
    WXAPIFactory.createWXAPI(this, WX_APP_ID).sendReq(WXLaunchMiniProgram.Req().apply {
        userName = miniId
        path = miniPath
        miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    })
}

// The app id WxJumpUtil registers with.
private const val WX_APP_ID = "YOUR_WX_APP_ID"
