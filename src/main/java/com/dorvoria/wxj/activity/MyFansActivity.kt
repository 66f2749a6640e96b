/*
 * Loads and shows the user's fan summary: a total count, three tabbed fan lists and cards for the
 * user's referrer and service provider. onCreate sets up the status bar, wires the click handlers,
 * then registers a refresh block on the state view and starts it at once. The refresh block makes
 * two awaited POST calls in turn and fills the tab titles and fragments from the counts. It also
 * stores the superior info in mySuperiorInfo, which the click handlers read later, so a tap before
 * loading finishes does nothing.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.drake.net.Post
import com.drake.net.utils.scope
import com.gyf.immersionbar.ImmersionBar
import com.garsatix.lib_base.ui.BaseViewBindingActivity
import com.garsatix.lib_common.extend.singleClick
import com.garsatix.lib_common.util.GlideUtil
import com.dorvoria.wxj.R
import com.dorvoria.wxj.bean.MyFansCountBean
import com.dorvoria.wxj.bean.MySuperiorInfoBean
import com.dorvoria.wxj.databinding.ActivityMyFansBinding
import com.dorvoria.wxj.extend.bindWithViewPager2
import com.dorvoria.wxj.fragment.MyFansListFragment
import com.dorvoria.wxj.pop.MyFansViewSuperiorsPop
import com.lxj.xpopup.XPopup

/**
 * description：我的粉丝
 */
class MyFansActivity : BaseViewBindingActivity<ActivityMyFansBinding>() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyFansActivity::class.java))
        }
    }

    /**
     * Stays null until the refresh block's second request returns; both card click handlers return
     * early while it, or the field they need inside it, is null.
     */
    private var mySuperiorInfo: MySuperiorInfoBean? = null

    /**
     * Filled in the same order as fragments, so the title at index i labels the fragment at index
     * i.
     */
    private val titles by lazy { mutableListOf<String>() }
    private val fragments by lazy { mutableListOf<Fragment>() }

    /**
     * The lambda ignores its Bundle argument and calls fullScreenWhiteNavFontBlack before
     * inflating the binding.
     */
    override val bindingInflater: (inflater: LayoutInflater, container: Bundle?) -> ActivityMyFansBinding get() {
        return { inflater, _ ->
            fullScreenWhiteNavFontBlack()
            ActivityMyFansBinding.inflate(inflater)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ImmersionBar treats clTitle as the title bar, so that view is offset below the status
        // bar instead of being drawn under it.
        ImmersionBar.with(this)
            .titleBar(binding.clTitle)
            .init()
        initView()
        initData()
    }

    private var sortType = "time"

    private fun initView() {
        binding.ivBack.singleClick {
            finish()
        }
        binding.tvDescribe.singleClick {
            // Touches outside the popup are ignored, so the user must close it from the custom
            // layout. Both button texts are empty, neither button has a listener, and the cancel
            // button is hidden.
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)// 点击外部不关闭弹窗
                .asConfirm(
                    "粉丝说明",
                    "粉丝总数：包含您的直推粉丝（通过填写您的邀请码绑定的用户）以及潜在粉丝。\n\n直推粉丝：通过您的邀请码或邀请链接直接注册的用户。",
                    "",
                    "",
                    null,
                    null,
                    true,
                    R.layout.pop_center_impl_confirm_fans_describe
                ).show()
        }
        binding.tvMyReferenceNext.singleClick {
            // Exits without a popup when the data has not loaded or the user has no referrer; the
            // matching card is hidden in that case too.
            val parentInfo = mySuperiorInfo?.parentInfo ?: return@singleClick
            XPopup.Builder(this)
                .asCustom(
                    MyFansViewSuperiorsPop(
                        this,
                        parentInfo
                    )
                ).show()
        }
        // Here the provider info is passed by name, while the referrer handler passes its info by
        // position.
        binding.tvExclusiveServiceProviderNext.singleClick {
            val serverInfo = mySuperiorInfo?.serverInfo ?: return@singleClick
            XPopup.Builder(this)
                .asCustom(
                    MyFansViewSuperiorsPop(
                        this,
                        serverInfo = serverInfo
                    )
                ).show()
        }
    }

    private fun initData() {
        // The showLoading call chained on this registration starts the block straight away.
        binding.state.onRefresh {
            // ... 发起网络请求 ...
            scope {
                // The two requests run one after the other. If either await throws, the block
                // stops before any view or list below is changed.
                val fansCount = Post<MyFansCountBean>("/api/user/relationSummary/subFansCount").await()
                mySuperiorInfo = Post<MySuperiorInfoBean>("/api/user/v1/getParentInfo").await()
                binding.tvTotalNumberText.text = "${fansCount.subFansNum}"
                // A count is added to a title only when it is positive: with subDirectFansNum 5
                // the tab reads "全部(5)", and with 0 it reads "全部". The total above shows
                // subFansNum, which is a different field.
                titles.add(
                    if (fansCount.subDirectFansNum > 0) {
                        "全部(${fansCount.subDirectFansNum})"
                    } else {
                        "全部"
                    }
                )
                if (fansCount.subShareNum > 0) {
                    titles.add("推客(${fansCount.subShareNum})")
                } else {
                    titles.add("推客")
                }
                if (fansCount.subServerNum > 0) {
                    titles.add("导师(${fansCount.subServerNum})")
                } else {
                    titles.add("导师")
                }
                // The arguments -1, 1 and 2 are added in the same order as the three titles.
                fragments.add(
                    MyFansListFragment.newInstance(
                        -1
                    )
                )
                fragments.add(
                    MyFansListFragment.newInstance(
                        1
                    )
                )
                fragments.add(
                    MyFansListFragment.newInstance(
                        2
                    )
                )
                // Runs only after all three title/fragment pairs exist, so both lists are the same
                // size when they are bound.
                binding.tabLayout.bindWithViewPager2(
                    this@MyFansActivity,
                    binding.vpContent,
                    titles,
                    fragments,
                    Typeface.DEFAULT_BOLD,
                    Typeface.DEFAULT,
                    resources.getDimension(com.garsatix.lib_base.R.dimen.sp_16),
                    resources.getDimension(com.garsatix.lib_base.R.dimen.sp_16),
                    Color.parseColor("#14B55F"),
                    Color.parseColor("#B3B3B3"),
                )
                // Each card is shown only when its info is present, which matches the early
                // returns in the click handlers.
                binding.clMyReferenceContent.visibility =
                    if (mySuperiorInfo?.parentInfo != null) View.VISIBLE else View.GONE
                binding.clExclusiveServiceProviderContent.visibility =
                    if (mySuperiorInfo?.serverInfo != null) View.VISIBLE else View.GONE
                mySuperiorInfo?.serverInfo?.let {
                    GlideUtil.loadImage(context, it.avatarUrl, binding.ivExclusiveServiceProviderAvatar)
                    binding.tvExclusiveServiceProviderNickname.text = it.nickName
                }
                mySuperiorInfo?.parentInfo?.let {
                    GlideUtil.loadImage(context, it.avatarUrl, binding.ivMyReferenceAvatar)
                    binding.tvMyReferenceNickname.text = it.nickName
                }
            }
        }.showLoading()
    }
}
