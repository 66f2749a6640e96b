/*
 * Gates everything on the stored policy consent. Without it only the consent popup shows; with it,
 * start binds the tabs, runs the version and daily info checks, and queues the app notice. Event
 * 10001 is answered here for the whole app, and refreshData lets other code reload the visible
 * tab.
 */
package com.dorvoria.wxj.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.dorvoria.wxj.R
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.bean.UserInfoBean
import com.dorvoria.wxj.extend.bindWithViewPager2
import com.dorvoria.wxj.extend.checkAppInfoOncePerDay
import com.dorvoria.wxj.extend.checkAppVersionUpdate
import com.dorvoria.wxj.extend.dispatchApkInstall
import com.dorvoria.wxj.fragment.HomeFragment
import com.dorvoria.wxj.fragment.MyFragment
import com.dorvoria.wxj.pop.NoticePop
import com.dorvoria.wxj.pop.PolicyPop
import com.dorvoria.wxj.utils.pop.PopupHelper
import com.dorvoria.wxj.utils.pop.PopupManager
import com.dorvoria.wxj.utils.pop.task.PopupTask
import com.dorvoria.wxj.vm.HomeViewModel
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.config.UserInfo
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup

/** The launcher: the privacy consent on first start, then the Home and Mine tabs and the start-up checks. */
class MainActivity : BaseActivity() {

    /** Shared with HomeFragment (activityViewModels). */
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Created once per activity and reused both by the pager and by refreshData, which casts index
     * 1 to MyFragment.
     */
    private val fragments = listOf(HomeFragment.newInstance(), MyFragment.newInstance())
    private lateinit var vpContent: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        vpContent = findViewById(R.id.vp_content)
        if (MMkvBase.policyAgreed) start() else showPolicy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return after consent; on the first start agreeClick calls it directly,
        // because onResume has already passed by the time the user agrees.
        if (MMkvBase.policyAgreed) dispatchApkInstall()
    }

    private fun showPolicy() {
        val pop = PolicyPop(this)
        pop.onPolicyPopListener = object : PolicyPop.OnPolicyPopListener {
            override fun agreeClick() {
                // Stored before start so that later launches, and onResume, skip the popup.
                MMkvBase.policyAgreed = true
                start()
                dispatchApkInstall()
            }

            override fun disagreeClick() = finish()
        }
        // Neither an outside tap nor back closes the popup, so only agree or disagree can move on.
        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(pop).show()
    }

    private fun start() {
        val size = resources.getDimension(com.garsatix.lib_base.R.dimen.sp_12)
        findViewById<TabLayout>(R.id.mTabLayout).bindWithViewPager2(
            this, vpContent, listOf("首页", "我的"), fragments, Typeface.DEFAULT_BOLD, Typeface.DEFAULT,
            size, size, Color.parseColor("#FF14B55F"), Color.parseColor("#FF333333")
        )
        vpContent.isUserInputEnabled = false
        // Both tabs stay attached: a view listener that removes itself through its view's observer
        // (FreeShippingGuideLayoutListener) can't while its page is detached, and would run on each layout.
        vpContent.offscreenPageLimit = 1
        checkAppVersionUpdate()
        checkAppInfoOncePerDay()
        scopeNetLife {
            val notice = getAppNoticeRequest(Api.GET_APP_NOTICE, null, null)
            // Blank notice content queues nothing; otherwise a popup task named AppNoticePop is
            // queued with PopupManager and, when shown, passes its onDismiss on to PopupHelper.
            if (notice.content.isNotBlank()) PopupManager.addPopup(object : PopupTask("AppNoticePop", 2) {
                override fun show(onDismiss: () -> Unit) =
                    PopupHelper.showPopup(NoticePop(this@MainActivity, notice.title, notice.content), onDismiss)
            })
        }.catch()
    }

    /** Reloads the visible tab (after the Home guide, FreeShippingGuideListener). */
    fun refreshData() {
        // The Home tab reloads through the shared view model; the Mine tab reloads only for a
        // logged-in user, and otherwise nothing happens.
        if (vpContent.currentItem == 0) homeViewModel.getHomeTopInfo()
        else if (UserInfo.isLoginAndValid()) (fragments[1] as MyFragment).binding.page.refresh()
    }

    /**
     * 10001 while logged out asks for the login flow (jumpToLogin), run from the top screen;
     * logged in, the user is queried and kept again (e.g. its Taobao authorisation).
     */
    override fun receiveEvent(event: EventMessage?) {
        super.receiveEvent(event)
        if (event?.code != 10001) return
        // Both branches run in scopeNetLife, which is tied to this screen's lifecycle; the login
        // flow starts from the top screen, falling back to this one when there is none.
        if (UserInfo.isLoginAndValid()) scopeNetLife { Post<UserInfoBean>(Api.GET_USER_INFO).await().save() }
        else scopeNetLife { receiveEventCoroutine(ActivityUtils.getTopActivity() ?: this@MainActivity, this@MainActivity) }
    }
}
