/*
 * Builds the profile screen: a header with avatar, name, invite code and level, a yesterday/today
 * contribution panel, a fixed top grid of shortcuts and a bottom grid that mixes local and server
 * entries. onViewCreated wires every click handler and adapter once in initView, then initData
 * fills the header from UserInfo and registers the pull-to-refresh block that rebuilds the bottom
 * grid and, from the isOpenTask answer, adds or removes top-grid entries. onResume repeats that
 * rebuild with fallback handling, may show a contribution notice popup and, on a first visit,
 * points a guide at the first bottom entry; onPause stops the animation onResume starts. Grid
 * clicks are dispatched by item title through maps of actions, or for server entries by type.
 * Event codes 10000 and 10001 re-run the refresh or reset the header after logout.
 */
package com.dorvoria.wxj.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.ui.BaseViewBindingFragment
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.config.UserInfo
import com.garsatix.lib_common.extend.singleClick
import com.garsatix.lib_common.util.GlideUtil
import com.dorvoria.wxj.R
import com.dorvoria.wxj.activity.AddWxNumActivity
import com.dorvoria.wxj.activity.CashOutActivity
import com.dorvoria.wxj.activity.CityPartnerApplyActivity
import com.dorvoria.wxj.activity.CommonWebActivity
import com.dorvoria.wxj.activity.ContributionValueActivity
import com.dorvoria.wxj.activity.InviteFriendsActivity
import com.dorvoria.wxj.activity.ManagementSubsidyActivity
import com.dorvoria.wxj.activity.MyFansActivity
import com.dorvoria.wxj.activity.MyOrderActivity
import com.dorvoria.wxj.activity.NewcomerGuidanceActivity
import com.dorvoria.wxj.activity.NewcomerTrainingCampActivity
import com.dorvoria.wxj.activity.SelectedProductsActivity
import com.dorvoria.wxj.activity.ServiceProviderContactInfoActivity
import com.dorvoria.wxj.activity.SettingActivity
import com.dorvoria.wxj.activity.TaskActivity
import com.dorvoria.wxj.activity.TaskIncomeDetailsActivity
import com.dorvoria.wxj.activity.TaskWatchAdsActivity
import com.dorvoria.wxj.activity.TodayContributionValueActivity
import com.dorvoria.wxj.activity.UpgradeCenterActivity
import com.dorvoria.wxj.activity.WaitExchangedContributionValueActivity
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.api.repository.LoginRepository
import com.dorvoria.wxj.bean.HomeTopInfoBean
import com.dorvoria.wxj.bean.MyFunctionListBean
import com.dorvoria.wxj.bean.MyTaskNewContributionBean
import com.dorvoria.wxj.bean.TaskInfoBean
import com.dorvoria.wxj.config.AppConfig
import com.dorvoria.wxj.databinding.FragmentMyBinding
import com.dorvoria.wxj.databinding.ItemMyBottomFunctionListBinding
import com.dorvoria.wxj.databinding.ItemMyFunctionListBinding
import com.dorvoria.wxj.extend.convertUserLevelName
import com.dorvoria.wxj.extend.isShowManagementSubsidy
import com.dorvoria.wxj.extend.isXiangBao
import com.dorvoria.wxj.extend.jumpToLogin
import com.dorvoria.wxj.extend.jumpToWxSmallProgram
import com.dorvoria.wxj.extend.setupCustomTabs
import com.dorvoria.wxj.extend.showLong
import com.dorvoria.wxj.extend.showShort
import com.dorvoria.wxj.extend.startBreathAnimation
import com.dorvoria.wxj.extend.stopBreathAnimation
import com.dorvoria.wxj.extend.toFormattedPrice
import com.dorvoria.wxj.pop.ContributionValueRulePop
import com.dorvoria.wxj.pop.CustomerServicePop
import com.dorvoria.wxj.pop.MyContributionValueShowNewPop
import com.dorvoria.wxj.pop.NoticePop
import com.dorvoria.wxj.pop.UpdateUserInfoPop
import com.dorvoria.wxj.utils.AnalyticsUtil
import com.dorvoria.wxj.utils.ClipboardHelper
import com.dorvoria.wxj.utils.pop.PopupHelper
import com.dorvoria.wxj.utils.pop.PopupManager
import com.dorvoria.wxj.utils.pop.task.NewcomerTrainingTipsTask
import com.dorvoria.wxj.widget.component.MyTaskComponent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.umeng.commonsdk.utils.UMUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyFragment : BaseViewBindingFragment<FragmentMyBinding>() {

    companion object {
        /**
         * Takes no arguments; everything shown is read from UserInfo and MMkvBase once the view
         * exists.
         */
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    /**
     * Kept as a field so the confirm callback built inside showInvitationCodePopup can dismiss
     * this same popup after a successful submit, and so the input filter can be applied to it
     * after show.
     */
    private var setInvitationCodePopup: InputConfirmPopupView? = null

    /**
     * Set only at the end of the refresh block once all of its unguarded requests have succeeded;
     * receiveEvent reads it so that code 10000 cannot trigger a refresh before the first one has
     * finished.
     */
    private var isDataLoaded: Boolean = false

    /**
     * Order matters: initView must install both grid adapters before initData, because the refresh
     * block reads rvFunctionList's adapter list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initObserve()
    }

    /**
     * Inflates without attaching to the parent; the Bundle argument is ignored.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Bundle?) -> FragmentMyBinding {
        return { layoutInflater, viewGroup, _ ->
            FragmentMyBinding.inflate(layoutInflater, viewGroup, false)
        }
    }

    /**
     * Installs listeners, adapters and the fixed top-grid models only; header values are filled by
     * initData, so this runs once per view.
     */
    private fun initView() {
        binding.apply {

            // 个人贡献值 Tab
            binding.tabLayoutPersonallyContributionValue.setupCustomTabs(
                mutableListOf("昨日", "今日"),
                Color.parseColor("#000000"),
                Color.parseColor("#000000"),
                16f,
                16f
            ) { position ->
                when (position) {
                    // Position 0 labels both panels as yesterday's values and position 1 as
                    // today's.
                    0 -> {
                        binding.tvTodayPersonallyContributionValueTitle.text = "昨日个人贡献值"
                        binding.tvTodayTeamContributionValueTitle.text = "昨日团队贡献值"
                    }

                    1 -> {
                        binding.tvTodayPersonallyContributionValueTitle.text = "今日个人贡献值"
                        binding.tvTodayTeamContributionValueTitle.text = "今日团队贡献值"
                    }
                }

                // Tips icons and next arrows appear only on the today tab, which matches the click
                // handlers below that act only when selectedTabPosition is 1.
                binding.ivTodayPersonallyContributionValueTips.isVisible = position == 1
                binding.ivTodayTeamContributionValueTips.isVisible = position == 1

                binding.ivTodayPersonallyContributionValueNext.isVisible = position == 1
                binding.ivTodayTeamContributionValueNext.isVisible = position == 1
                scopeNetLife {
                }
            }
            // Posted so it runs after the tab layout is laid out; selecting tab 1 fires the
            // callback above, so the panel starts in the today state.
            binding.tabLayoutPersonallyContributionValue.post {
                binding.tabLayoutPersonallyContributionValue.getTabAt(1)?.select()
            }

            // Shows the trimmed notice text in a popup; the empty trailing lambda means nothing
            // happens on dismiss.
            tvNotice.singleClick {
                val text = binding.tvNotice.text.toString().trim()
                PopupHelper.showPopup(NoticePop(it.context, "通知", text)) {}
            }

            // Each header entry hands its destination screen to jumpToLogin as a block instead of
            // opening it directly.
            btnToUpgrade.singleClick {
                it.context.jumpToLogin {
                    UpgradeCenterActivity.startActivity(it.context)
                }
            }

            // Logs the same MINE_ORDER_CLICK event as the 我的订单 grid entry, since both open
            // MyOrderActivity.
            tvIncomeDetails.singleClick {
                it.context.jumpToLogin {
                    AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.MINE_ORDER_CLICK)
                    MyOrderActivity.startActivity(it.context)
                }
            }

            // Details opens the screen for values waiting to be exchanged; the exchange icon below
            // opens ContributionValueActivity.
            ivContributionValueDetails.singleClick {
                it.context.jumpToLogin {
                    WaitExchangedContributionValueActivity.startActivity(it.context)
                }
            }

            ivContributionValueExchange.singleClick {
                it.context.jumpToLogin {
                    ContributionValueActivity.startActivity(it.context)
                }
            }

            // The personal panel opens the detail screen with 1 and the team panel below with 2;
            // on the yesterday tab both taps do nothing.
            clTodayPersonallyContributionValueContent.singleClick {
                if (binding.tabLayoutPersonallyContributionValue.selectedTabPosition == 1) {
                    it.context.jumpToLogin {
                        TodayContributionValueActivity.startActivity(it.context, 1)
                    }
                }
            }

            clTodayTeamContributionValueContent.singleClick {
                if (binding.tabLayoutPersonallyContributionValue.selectedTabPosition == 1) {
                    it.context.jumpToLogin {
                        TodayContributionValueActivity.startActivity(it.context, 2)
                    }
                }
            }


            // Rule popups cannot be closed by tapping outside or by back, so the user must close
            // them through the popup itself; like the panels, they respond only on the today tab.
            ivTodayPersonallyContributionValueTips.singleClick {
                if (binding.tabLayoutPersonallyContributionValue.selectedTabPosition == 1) {
                    XPopup.Builder(requireContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                            ContributionValueRulePop(
                                requireContext(), "今日个人贡献值规则", "   今日个人看广告次数达到15条及以上，次日12点即可兑换，如未达到15条，今日贡献值将会在第40天兑换。"
                            )
                        ).show()
                }
            }

            ivTodayTeamContributionValueTips.singleClick {
                if (binding.tabLayoutPersonallyContributionValue.selectedTabPosition == 1) {
                    XPopup.Builder(requireContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                            ContributionValueRulePop(
                                requireContext(), "今日团队贡献值规则", "   今日个人看广告次数达到15条及以上，团队贡献值即可生效，如未达到15条，今日团队贡献值将失效，无法获得。"
                            )
                        ).show()
                }
            }


            // Unlike the two tips above, this rule popup does not depend on the selected tab.
            ivTeamOrderTips.singleClick {
                XPopup.Builder(requireContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(
                        ContributionValueRulePop(
                            requireContext(),
                            "购物订单规则",
                            "   当月在平台累计消费5单，即可激活当月团队购物佣金，次月15号统一结算。\n    如当月在平台累计消费未达到5单，当月团队佣金失效。\n    5单说明：金额不限，只要是有佣金的订单即可。"
                        )
                    ).show()
            }

            // The ad panel and the bottom-grid 观看广告 entry log the same event and open the same
            // screen.
            clAdContent.singleClick {
                it.context.jumpToLogin {
                    AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.MINE_LOOKAD_CLICK)
                    TaskWatchAdsActivity.startActivity(it.context)
                }
            }

            // Four columns with a dp_20 grid divider. The initial six models lack 我的粉丝 and 邀请好友;
            // the refresh logic inserts them at indexes 1 and 2 when isOpenTask is true, giving
            // 我的订单, 我的粉丝, 邀请好友, 精选商品 and so on.
            rvFunctionList.grid(4).divider {
                setDivider(resources.getDimension(com.garsatix.lib_base.R.dimen.dp_20).toInt(), false)
                orientation = DividerOrientation.GRID
                endVisible = true
            }.setup {
                // A single item type, so every model in this list must be a MyFunctionListBean.
                addType<MyFunctionListBean>(R.layout.item_my_function_list)

                onBind {
                    val binding = getBinding<ItemMyFunctionListBinding>()
                    val model = getModel<MyFunctionListBean>()
                    // Top-grid entries always draw the local drawable held in redId.
                    binding.ivIcon.setImageResource(model.redId)
                    binding.tvText.text = model.title
                }
                onClick(R.id.cl_item) {
                    val model = getModel<MyFunctionListBean>()
                    // The title selects the action, so a new grid entry needs both a model and a
                    // key here with exactly the same text; a title missing from the map gives
                    // null.
                    val listener = mapOf<String, () -> Unit>(
                        "我的订单" to {
                            AnalyticsUtil.log(
                                requireContext(),
                                AnalyticsUtil.Event.MINE_ORDER_CLICK
                            )
                            MyOrderActivity.startActivity(context)
                        },
                        "我的粉丝" to {
                            AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.MINE_FANS_CLICK)
                            MyFansActivity.startActivity(context)
                        },
                        "邀请好友" to {
                            // With an empty invite code the friends screen is not opened, and a
                            // long toast asks the user to enter someone else's code first.
                            if (UserInfo.userInviteCode.isEmpty()) {
                                "您暂无邀请码，请先填写他人邀请码".showLong()
                            } else {
                                AnalyticsUtil.log(
                                    requireContext(),
                                    AnalyticsUtil.Event.MINE_INVITE_CLICK
                                )
                                InviteFriendsActivity.startActivity(context)
                            }
                        },
                        "精选商品" to {
                            AnalyticsUtil.log(
                                requireContext(),
                                AnalyticsUtil.Event.MINE_VIPPRO_CLICK
                            )
                            SelectedProductsActivity.startActivity(context)
                        },
                        "添加微信" to {
                            AnalyticsUtil.log(
                                requireContext(),
                                AnalyticsUtil.Event.MINE_ADDWX_CLICK
                            )
                            AddWxNumActivity.startActivity(context)
                        },
                        "入门教程" to {
                            AnalyticsUtil.log(
                                requireContext(),
                                AnalyticsUtil.Event.MINE_NEWER_CLICK
                            )
                            val url = "https://static.example/introductionTutorial.html"
                            CommonWebActivity.startActivity(context, url)
                        },
                        "查询导师" to {
                            AnalyticsUtil.log(
                                requireContext(),
                                AnalyticsUtil.Event.MINE_SEARCHTEACH_CLICK
                            )
                            ServiceProviderContactInfoActivity.startActivity(context)
                        },
                        "城市合伙人" to {
                            CityPartnerApplyActivity.startActivity(context)
                        }
                    )[model.title]

                    // A null lookup does nothing; every top-grid action runs inside a single
                    // jumpToLogin call, whereas bottom-grid entries decide one by one.
                    listener?.let {
                        context.jumpToLogin {
                            it()
                        }
                    }
                }
            }.models = mutableListOf(
                MyFunctionListBean("我的订单", R.drawable.ic_my_order),
                MyFunctionListBean("精选商品", R.drawable.ic_selected_products),
                MyFunctionListBean("添加微信", R.drawable.ic_add_wechat),
                MyFunctionListBean("入门教程", R.drawable.ic_guide),
                MyFunctionListBean("查询导师", R.drawable.ic_search_bussiness),
                MyFunctionListBean("城市合伙人", R.drawable.ic_city_bussiness)
            )


            // Same four-column layout as the top grid; its models are replaced wholesale by the
            // refresh block and by onResume.
            rvBottomFunction.grid(4).divider {
                setDivider(resources.getDimension(com.garsatix.lib_base.R.dimen.dp_20).toInt(), false)
                orientation = DividerOrientation.GRID
                endVisible = true
            }.setup {
                addType<MyFunctionListBean>(R.layout.item_my_bottom_function_list)

                onBind {
                    val binding = getBinding<ItemMyBottomFunctionListBinding>()
                    val model = getModel<MyFunctionListBean>()
                    // Type -1 is treated as a local entry drawn from redId; every other type loads
                    // model.icon through GlideUtil.
                    if (model.type == -1) {
                        binding.ivIcon.setImageResource(model.redId)
                    } else {
                        GlideUtil.loadImage(context, model.icon, binding.ivIcon)
                    }

                    binding.tvText.text = model.title
                }
                onClick(R.id.cl_item) {
                    val model = getModel<MyFunctionListBean>()
                    // Dispatch by type: -1 looks up an action by title, 1 opens a mini program, 2
                    // downloads and installs an APK, 3 runs the task signing flow; any other type
                    // is ignored.
                    when (model.type) {
                        -1 -> {
                            // 帮助中心 and 客服中心 run without jumpToLogin; every other entry wraps its
                            // own action in it.
                            val listener = mapOf<String, () -> Unit>(
                                "新人指导" to {
                                    context.jumpToLogin {
                                        NewcomerGuidanceActivity.startActivity(context)
                                    }
                                },
                                "领取补贴" to {
                                    context.jumpToLogin {
                                        CommonWebActivity.startActivity(context, "https://static.example/h5/webviewCollection/index.html#/pages/updateList/updateList")
                                    }
                                },
                                "帮助中心" to {
                                    // The help page is a fixed page opened in CommonWebActivity
                                    // without a login step.
                                    AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.MINE_HELPCENTER_CLICK)
                                    val url = "https://static.example/help.html"
                                    CommonWebActivity.startActivity(context, url)
                                },
                                "观看广告" to {
                                    context.jumpToLogin {
                                        AnalyticsUtil.log(
                                            requireContext(),
                                            AnalyticsUtil.Event.MINE_LOOKAD_CLICK
                                        )
                                        TaskWatchAdsActivity.startActivity(context)
                                    }
                                },
                                "客服中心" to {
                                    AnalyticsUtil.log(
                                        requireContext(),
                                        AnalyticsUtil.Event.MINE_LXKF_CLICK
                                    )
                                    // Loads the customer service content from the server before
                                    // showing anything; see handleCustomerService.
                                    handleCustomerService(context)
                                },
                                "设置" to {
                                    context.jumpToLogin {
                                        AnalyticsUtil.log(
                                            requireContext(),
                                            AnalyticsUtil.Event.MINE_SETTING_CLICK
                                        )
                                        SettingActivity.startActivity(context)
                                    }
                                },
                                "邀请码" to {
                                    context.jumpToLogin {
                                        // Opens the input popup for a superior's invite code; the
                                        // entry itself is listed only while the user has no code.
                                        showInvitationCodePopup(context)
                                    }
                                },
                                "任务中心" to {
                                    context.jumpToLogin {
                                        TaskActivity.startActivity(context)
                                    }
                                },
                                "问题反馈" to {
                                    context.jumpToLogin {
                                        val url = "https://static.example/h5-new/webviewCollection/index.html#/pages/feedback/index"
                                        CommonWebActivity.startActivity(context, url)
                                    }
                                },
                                "管理补贴" to {
                                    context.jumpToLogin {
                                        ManagementSubsidyActivity.startActivity(context)
                                    }
                                }
                            )[model.title]

                            // An unknown title yields null, so the click is ignored.
                            listener?.invoke()
                        }

                        1 -> { // 微信小程序跳转
                            // content must be exactly "id,path": "abc,pages/index" gives id "abc"
                            // and path "pages/index", while "abc" alone or "a,b,c" splits into a
                            // size other than 2 and only shows a toast.
                            val parts = model.content.split(",")
                            if (parts.size == 2) {
                                val miniId = parts[0]
                                val miniPath = parts[1]
                                context.jumpToWxSmallProgram(miniId, miniPath)
                            } else {
                                "信息错误，请下拉刷新页面".showShort()
                            }
                        }

                        2 -> { // APK 下载逻辑
                            val apkUrl = model.content
                            when {
                                // Checks run in order: an empty link first, then a link whose
                                // lowercase form does not end in .apk; only a link passing both is
                                // downloaded.
                                apkUrl.isEmpty() -> "下载链接无效，请下拉刷新页面".showShort()
                                !apkUrl.lowercase().endsWith(".apk") -> "链接不是有效的 APK 文件，请联系客服".showShort()
                                else -> {
                                    // The name is the last path segment without .apk, then an
                                    // underscore, the current yyyyMMdd stamp and .apk, so
                                    // "/files/app.apk" becomes "app_" plus eight digits plus
                                    // ".apk" and downloads on different days get different file
                                    // names.
                                    var apkName = apkUrl.substringAfterLast("/").removeSuffix(".apk")
                                    // 在apkName匹配到的值后面拼接上当前的年月日
                                    apkName = "${apkName}_${
                                        SimpleDateFormat(
                                            "yyyyMMdd",
                                            Locale.getDefault()
                                        ).format(Date())
                                    }.apk"
                                    // BubbleDialog stays up while the download runs; catch turns
                                    // any failure in download or install into a single toast.
                                    scopeDialog(
                                        dialog = BubbleDialog(requireActivity(), "下载中...")
                                    ) {
                                        val file = Get<File>(apkUrl) {
                                            // Saved under the app's external files directory, and
                                            // the downloaded File is passed to
                                            // AppUtils.installApp.
                                            setDownloadDir(PathUtils.getExternalAppFilesPath())
                                            setDownloadFileName(apkName)
                                        }.await()
                                        AppUtils.installApp(file)
                                    }.catch { "下载失败，请重试或联系客服".showShort() }
                                }
                            }
                        }

                        // Runs showTaskSigningPop in a dialog scope, passing the fragment and the
                        // click's receiver.
                        3 -> {
                            scopeDialog {
                                showTaskSigningPop(this@MyFragment, this@onClick)
                            }
                        }
                    }
                }
            }

            // Both income entries log their own event before opening their screen through
            // jumpToLogin.
            tvExperienceValueDetails.singleClick {
                it.context.jumpToLogin {
                    AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.MINE_ADLIST_CLICK)
                    TaskIncomeDetailsActivity.startActivity(it.context)
                }
            }

            tvCashOut.singleClick {
                it.context.jumpToLogin {
                    AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.MINE_WITHDRAW_CLICK)
                    CashOutActivity.startActivity(it.context)
                }
            }

            // The training camp entry logs nothing, unlike the surrounding entries.
            binding.newbieCamp.singleClick {
                it.context.jumpToLogin {
                    NewcomerTrainingCampActivity.startActivity(it.context)
                }
            }

            // Copies UserInfo.userInviteCode as it stands; the group holding this icon is visible
            // only when that code is non-empty, see initData.
            binding.copyIcon.singleClick {
                it.context.jumpToLogin {
                    // 复制邀请码到剪切板的方法
                    ClipboardHelper.copyText(UserInfo.userInviteCode)
                    // 显示成功的吐司消息
                    "复制成功".showShort()
                    AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.MINE_INVITECODE_COPY)
                }

            }

            // Avatar and name open the same edit popup.
            binding.avatar.singleClick {
                updateUserInfo(it.context)
            }

            binding.username.singleClick {
                updateUserInfo(it.context)
            }
        }
    }

    /**
     * The edit popup cannot be closed by an outside tap; its callback ignores the first value,
     * sends gender 1 with the entered name through LoginRepository under a loading dialog, and a
     * failed request only ends that scope.
     */
    private fun updateUserInfo(context: Context) {
        context.jumpToLogin {
            XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(
                    UpdateUserInfoPop(context) { _, userName ->
                            scopeDialog {
                                val gender = 1
                                LoginRepository.updateUserInfo(gender, userName = userName).await()
                            }
                    })
                .show()
        }
    }

    /**
     * Fills the header only when logged in and leaves it untouched otherwise, since resetUserInfo
     * handles logout; it also registers the refresh block and is called again from onResume and
     * for event 10001.
     */
    private fun initData() {
        binding.apply {
            tvNotice.isVisible = false
            if (UserInfo.isLoginAndValid()) {
                GlideUtil.loadImage(avatar.context, UserInfo.userHead, avatar)
                val userName = UserInfo.userName
                // A null or empty name shows a prompt to enter a nickname, since tapping the name
                // opens the edit popup.
                username.text = if (userName.isNullOrEmpty()) "点击输入昵称" else userName

                // The invite group is hidden while there is no code; the text is still set so it
                // is ready once the group shows.
                groupInvitationCode.isVisible = UserInfo.userInviteCode.isNotEmpty()
                inviteCode.text = "邀请码:${UserInfo.userInviteCode}"
                // The upgrade block is shown only when isXiangBao accepts the user's grade and
                // level.
                clUpgradeContent.isVisible = isXiangBao(
                    UserInfo.userGrade, UserInfo.userLevel
                )

                // Starting values for the team order panel: 0 of 5 orders and a grey pending
                // state.
                tvTeamOrderPurchaseCount.text = "0/5"
                tvTeamOrderState.setTextColor(Color.parseColor("#666666"))
                tvTeamOrderState.text = "团队订单待生效"
                tvTeamOrderTimeRange.setText("(1.1-1.31)")

                tvTotalContributionValueText.setText("0")
                tvWaitExchangedContributionValueText.setText("0")
                tvCanExchangedContributionValueText.setText("0")

                // 设置初始状态
                tvTodayPersonallyContributionValueText.setText("0")
                tvTodayTeamContributionValueText.setText("0")
                // 0/15 matches the 15-ad threshold described in the today rule popups.
                tvTodayPersonallyContributionValueTask.text = "(0/15)"
                tvTodayTeamContributionValueTask.text = "(0/15)"
                tvTodayPersonallyContributionValueState.text = "待完成"
                tvTodayTeamContributionValueState.text = "待生效"
                tvTodayPersonallyContributionValueState.setTextColor(Color.parseColor("#666666"))
                tvTodayTeamContributionValueState.setTextColor(Color.parseColor("#666666"))


                // 转换用户等级
                val levelName = convertUserLevelName(
                    UserInfo.userGrade, UserInfo.userLevel
                )
                // 显示用户身份标识
                tvIdentity.visibility = View.VISIBLE
                tvIdentity.text = levelName

            }
            // Runs whenever the page refreshes; binding.page.refresh() from onResume and
            // receiveEvent triggers it.
            page.onRefresh {
                // An exception from the isOpenTask request stops this block before the bottom grid
                // is replaced and before isDataLoaded becomes true.
                scope {
                    // 初始化 MutableList
                    val mutableList = mutableListOf(
                        MyFunctionListBean("帮助中心", R.drawable.ic_help),
                        MyFunctionListBean("客服中心", R.drawable.ic_customer_service),
                        MyFunctionListBean("设置", R.drawable.ic_settings),
                        MyFunctionListBean("问题反馈", R.drawable.ic_my_feedback)
                    )

                    // Management subsidy is appended after the four fixed entries only for
                    // logged-in users whose grade passes isShowManagementSubsidy.
                    val manageSubsidy =
                        MyFunctionListBean("管理补贴", R.drawable.ic_my_management_subsidy)

                    if (UserInfo.isLoginAndValid() && isShowManagementSubsidy(UserInfo.userGrade)) {
                        mutableList.add(manageSubsidy)
                    } else {
                        mutableList.remove(manageSubsidy)
                    }

                    // The isOpenTask answer for this channel decides both the contribution and ad
                    // panel's visibility and whether fans and invite appear in the top grid.
                    val channel = UMUtils.getChannel(context)
                    val isOpenTask = Post<Boolean>("/api/order/advertisement/isOpenTask") {
                        json("channel" to channel)
                    }.await()

                    // 添加到 RecyclerView 的数据
                    binding.rvFunctionList.bindingAdapter.mutable.let {
                        // 获取 RecyclerView 数据
                        val mixedList = it as ArrayList<Any>

                        // contains and indexOf compare these newly built beans with the list
                        // entries through equals.
                        val myFans = MyFunctionListBean("我的粉丝", R.drawable.ic_my_fans)
                        val invite =
                            MyFunctionListBean("邀请好友", R.drawable.ic_my_friends)

                        binding.llContributionAndAdContent.isVisible = isOpenTask

                        // Each removal or insertion reassigns models so the adapter redraws;
                        // indexes 1 and 2 place fans and invite right after 我的订单.
                        if (!isOpenTask) {
                            // 删除指定位置的元素
                            if (mixedList.contains(myFans)) {
                                mixedList.removeAt(mixedList.indexOf(myFans))
                                binding.rvFunctionList.models = mixedList
                            }
                            if (mixedList.contains(invite)) {
                                mixedList.removeAt(mixedList.indexOf(invite))
                                binding.rvFunctionList.models = mixedList
                            }
                        } else {
                            // 检查是否缺少元素并重新添加到指定位置
                            if (!mixedList.contains(myFans)) {
                                mixedList.add(1, myFans) // 1 是你想要插入的位置
                                binding.rvFunctionList.models = mixedList
                            }

                            if (!mixedList.contains(invite)) {
                                mixedList.add(2, invite) // 2 是你想要插入的位置
                                binding.rvFunctionList.models = mixedList
                            }
                        }
                    }

                    // 获取数据并转换为 MyFunctionListBean 列表
                    if (UserInfo.isLoginAndValid()) {
                        // Logged-in users get the server icons at the front of the bottom list; a
                        // failure is only printed, so the local entries still show.
                        try { // 漂浮图标
                            val taskInfoBean =
                                Get<TaskInfoBean>("/api/order/advertisement/queryIconList").await()
                            // 映射为目标类型并一次性添加到 mutableList
                            val newItems = taskInfoBean.taskList.map { taskListBean ->
                                MyFunctionListBean(
                                    title = taskListBean.title,
                                    icon = taskListBean.icon,
                                    type = taskListBean.type,
                                    content = taskListBean.content
                                )
                            }

                            // 添加到 RecyclerView 的数据
                            mutableList.addAll(0, newItems)
                        } catch (e: Exception) {
                            e.printStackTrace() // 打印异常
                        }
                    }
                    // Logged-out users get 新人指导 at index 0 in place of server icons.
                    if(!UserInfo.isLoginAndValid()){
                        val newGuidanceBean =
                            MyFunctionListBean("新人指导", R.drawable.ic_my_new_guidance)
                        mutableList.add(0, newGuidanceBean)
                    }

                    // 判断是否需要将邀请码添加到 RecyclerView 的数据
                    val invisiteCode =
                        MyFunctionListBean("邀请码", R.drawable.ic_invisite)
                    // 邀请码 is appended last only while the user has no invite code, so the entry
                    // disappears once a code is set.
                    val contains = mutableList.contains(invisiteCode)
                    if (UserInfo.userInviteCode.isEmpty()) {
                        if(!contains){
                            mutableList.add(invisiteCode)
                        }
                    } else {
                        if(contains){
                            mutableList.removeAt(mutableList.indexOf(invisiteCode))
                        }
                    }

                    // 添加到 RecyclerView 的数据
                    binding.rvBottomFunction.models = mutableList
                    // Reached only after every unguarded request above succeeded.
                    isDataLoaded = true

                }
            }

        }
    }

    /**
     * showNewcomerTrainingTips runs first; on a first visit it does nothing, and the guide's
     * dismiss calls it again later.
     */
    override fun onResume() {
        super.onResume()

        showNewcomerTrainingTips()

        if (UserInfo.isLoginAndValid()) {
            initData()
            // initData runs before refresh so the refresh block exists before it is triggered.
            binding.page.refresh()
        } else {
            resetUserInfo()
        }
        // Started on every resume and stopped in onPause.
        binding.ivAdGo.startBreathAnimation()

        scopeNetLife {
            if (UserInfo.isLoginAndValid()) {
                try {
                    val newContribution =
                        Get<MyTaskNewContributionBean>("/api/order/advertisement/queryTaskComNotice").await()
                    // The key joins the notice's day with the new and old counts, for example new
                    // 5 and old 3 give "day-5-3"; the popup needs directYesterday, a key different
                    // from the stored one and new minus old of at least 1 (here 2), and the key is
                    // stored before showing so the same triple appears once.
                    val showNewPopValue =
                        "${newContribution.todayStr}-${newContribution.completeTaskSizeNew}-${newContribution.completeTaskSizeOld}"
                    if (newContribution.directYesterday && AppConfig.LAST_YESTERDAY_MY_CONTRIBUTION_VALUE_SHOW_NEW_POPUP_DATE != showNewPopValue && (newContribution.completeTaskSizeNew - newContribution.completeTaskSizeOld >= 1)) {
                        AppConfig.LAST_YESTERDAY_MY_CONTRIBUTION_VALUE_SHOW_NEW_POPUP_DATE =
                            showNewPopValue
                        XPopup.Builder(requireContext()).dismissOnTouchOutside(false).dismissOnBackPressed(
                                false
                            ).asCustom(
                                MyContributionValueShowNewPop(
                                    requireContext(), newContribution
                                )
                            ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 获取 RecyclerView 数据
            val mixedList = binding.rvFunctionList.mutable
            val myFans = MyFunctionListBean("我的粉丝", R.drawable.ic_my_fans)
            val invite = MyFunctionListBean("邀请好友", R.drawable.ic_my_friends)
            val mutableList = mutableListOf(
                MyFunctionListBean("帮助中心", R.drawable.ic_help),
                MyFunctionListBean("客服中心", R.drawable.ic_customer_service),
                MyFunctionListBean("设置", R.drawable.ic_settings),
                MyFunctionListBean("问题反馈", R.drawable.ic_my_feedback)
            )

            val manageSubsidy = MyFunctionListBean("管理补贴", R.drawable.ic_my_management_subsidy)

            if (UserInfo.isLoginAndValid() && isShowManagementSubsidy(UserInfo.userGrade)) {
                mutableList.add(manageSubsidy)
            } else {
                mutableList.remove(manageSubsidy)
            }

            val channel = UMUtils.getChannel(this@MyFragment.context)
            try {
                val isOpenTask = Post<Boolean>("/api/order/advertisement/isOpenTask") {
                    json("channel" to channel)
                }.await()

                // Only a successful answer changes the panel's visibility; after a failure it
                // keeps its previous state.
                binding.llContributionAndAdContent.isVisible = isOpenTask

                if (!isOpenTask) {
                    // 删除指定位置的元素
                    if (mixedList.contains(myFans)) {
                        mixedList.removeAt(mixedList.indexOf(myFans))
                        binding.rvFunctionList.models = mixedList
                    }
                    if (mixedList.contains(invite)) {
                        mixedList.removeAt(mixedList.indexOf(invite))
                        binding.rvFunctionList.models = mixedList
                    }
                } else {
                    // 检查是否缺少元素并重新添加到指定位置
                    if (!mixedList.contains(myFans)) {
                        mixedList.add(1, myFans) // 1 是你想要插入的位置
                        binding.rvFunctionList.models = mixedList
                    }

                    if (!mixedList.contains(invite)) {
                        mixedList.add(2, invite) // 2 是你想要插入的位置
                        binding.rvFunctionList.models = mixedList
                    }

                    // 获取数据并转换为 MyFunctionListBean 列表
                    if (UserInfo.isLoginAndValid()) {
                        try { // 漂浮图标
                            val taskInfoBean =
                                Get<TaskInfoBean>("/api/order/advertisement/queryIconList").await()

                            // 映射为目标类型并一次性添加到 mutableList
                            val newItems = taskInfoBean.taskList.map { taskListBean ->
                                MyFunctionListBean(
                                    title = taskListBean.title,
                                    icon = taskListBean.icon,
                                    type = taskListBean.type,
                                    content = taskListBean.content
                                )
                            }

                            // 添加到 RecyclerView 的数据
                            mutableList.addAll(0, newItems)
                        } catch (e: Exception) {
                            e.printStackTrace() // 打印异常
                        }
                    }
                    if (!UserInfo.isLoginAndValid()) {
                        val newGuidanceBean = MyFunctionListBean("新人指导", R.drawable.ic_my_new_guidance)
                        mutableList.add(0, newGuidanceBean)
                    }
                }
            } catch (e: Exception) {
                // On failure the top grid falls back to showing fans and invite at indexes 1 and
                // 2.
                e.printStackTrace()
                LogUtils.e("请求失败:$e")
                if (!mixedList.contains(myFans)) {
                    mixedList.add(1, myFans)
                    binding.rvFunctionList.models = mixedList
                }
                if (!mixedList.contains(invite)) {
                    mixedList.add(2, invite)
                    binding.rvFunctionList.models = mixedList
                }
            } finally {
                // 判断是否需要将邀请码添加到 RecyclerView 的数据
                val invisiteCode = MyFunctionListBean("邀请码", R.drawable.ic_invisite)
                // finally runs on success and on failure, so the bottom grid is always replaced;
                // after a failed isOpenTask request the list holds the four fixed entries,
                // management subsidy when it applies, and 邀请码 when the user has no code.
                val contains = mutableList.contains(invisiteCode)
                if (UserInfo.userInviteCode.isEmpty())
                     {
                    if(!contains){
                        mutableList.add(invisiteCode)
                    }
                } else {
                    if(contains){
                        mutableList.removeAt(mutableList.indexOf(invisiteCode))
                    }
                }

                // 添加到 RecyclerView 的数据
                binding.rvBottomFunction.models = mutableList
                // First visit: the guide over the first entry, scrolled into view.
                val rv = binding.rvBottomFunction
                // Posted so the grid has laid out its children; isResumed skips the guide if the
                // fragment left meanwhile, and a null first child means no entry and no guide.
                if (MMkvBase.isMyFirst()) rv.post { if (isResumed) rv.getChildAt(0)?.let { binding.nsvScrollContent.scrollTo(0, binding.clBottomFunctionContent.top); showGuide(it) } }
            }

        }.catch { e ->

            e.printStackTrace()
        }


    }

    /**
     * Pairs with startBreathAnimation in onResume so the animation runs only while the screen is
     * resumed.
     */
    override fun onPause() {
        super.onPause()

        binding.ivAdGo.stopBreathAnimation()
    }

    /**
     * 10000 refreshes only after a first complete refresh and while logged in; 10001 refills the
     * header and refreshes when logged in, otherwise resets it; null events and other codes do
     * nothing beyond the base call.
     */
    override fun receiveEvent(event: EventMessage?) {
        super.receiveEvent(event)
        if (event?.code == 10000) {
            if (isDataLoaded && UserInfo.isLoginAndValid()) {
                binding.page.refresh()
            }
            return
        }

        if (event?.code == 10001) {
            if (UserInfo.isLoginAndValid()) {
                initData()
                binding.page.refresh()
            } else {
                resetUserInfo()
            }
            return
        }

    }

    /**
     * Returns the header and panels to the logged-out look; the upgrade block is shown here,
     * whereas initData lets isXiangBao decide.
     */
    private fun resetUserInfo() {
        binding.apply {
            tvNotice.isVisible = false

            // Clearing the Glide request first keeps an avatar load still in flight from replacing
            // the placeholder.
            Glide.with(avatar.context).clear(avatar)
            avatar.setImageResource(com.garsatix.lib_common.R.drawable.bg_placeholder)
            username.text = "登录/注册"

            groupInvitationCode.isVisible = false
            clUpgradeContent.isVisible = true

            tvTeamOrderPurchaseCount.text = "0/5"
            tvTeamOrderState.setTextColor(Color.parseColor("#666666"))
            tvTeamOrderState.text = "团队订单待生效"
            tvTeamOrderTimeRange.setText("(1.1-1.31)")

            inviteCode.text = ""
            tvIdentity.text = ""

            tvTotalContributionValueText.setText("0")
            tvWaitExchangedContributionValueText.setText("0")
            tvCanExchangedContributionValueText.setText("0")


            // 设置初始状态
            tvTodayPersonallyContributionValueText.setText("0")
            tvTodayTeamContributionValueText.setText("0")
            tvTodayPersonallyContributionValueTask.text = "(0/15)"
            tvTodayTeamContributionValueTask.text = "(0/15)"
            tvTodayPersonallyContributionValueState.text = "待完成"
            tvTodayTeamContributionValueState.text = "待生效"
            tvTodayPersonallyContributionValueState.setTextColor(Color.parseColor("#666666"))
            tvTodayTeamContributionValueState.setTextColor(Color.parseColor("#666666"))

            tvIdentity.visibility = View.GONE
            // The three amounts show 0.0 through toFormattedPrice, so they use the same format as
            // real amounts.
            totalIncome.text = 0.0.toFormattedPrice()
            tvWithdrawableAmount.text = 0.0.toFormattedPrice()
            tvUpcomingAmount.text = 0.0.toFormattedPrice()

        }
    }

    /**
     * Requests the config list with type [3] and region 3 under a loading dialog; if no item is
     * titled 客服中心 the block returns and no popup appears.
     */
    private fun handleCustomerService(context: Context) {
        scopeDialog {
            val list = postList<MutableList<HomeTopInfoBean>>(Api.GET_CONFIG_INFO) { json("type" to arrayOf(3), "region" to 3) }
            val bean = list.firstOrNull { it.title == "客服中心" } ?: return@scopeDialog
            XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(CustomerServicePop(context, bean.content)).show()
        }
    }

    /**
     * autoDismiss false keeps the popup open after confirm, so empty input only shows a toast and
     * the popup closes only once the invite code request succeeds.
     */
    private fun showInvitationCodePopup(context: Context) {
        setInvitationCodePopup = XPopup.Builder(context).autoDismiss(false).dismissOnTouchOutside(
                false
            ).asInputConfirm(
                "设置邀请码", "", "", "请输入上级邀请码", { inputText: String ->
                    if (inputText.isEmpty()) {
                        "请输入上级邀请码".showShort()
                        return@asInputConfirm
                    }
                    // If getInvitationCode fails, the success toast and dismiss are skipped, so
                    // the popup stays open for another try.
                    scopeDialog {
                        LoginRepository.getInvitationCode(inputText).await()
                        "提交邀请码成功".showShort()
                        setInvitationCodePopup?.dismiss()
                    }
                }, null, R.layout._xpopup_center_impl_confirm // 布局文件
            )
        setInvitationCodePopup?.show()
        // 设置只能输入字母和数字
        setInvitationCodePopup?.post {
            val editText = setInvitationCodePopup?.editText
            editText?.apply {
                // 设置输入类型为字母和数字
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Each inserted chunk is checked as a whole: typing "a" passes, pasting "ab-1" is
                // dropped entirely because one character fails, and deletions pass because their
                // empty source matches.
                filters = arrayOf(InputFilter { source, _, _, _, _, _ ->
                    if (source.matches(Regex("^[a-zA-Z0-9]*$"))) {
                        source // 允许输入
                    } else {
                        ""     // 拒绝特殊字符（直接过滤）
                    }
                })
            }
        }
    }

    /**
     * Highlights itemView with dp_8 corners over a mask of alpha 150; setAutoDismiss(false) leaves
     * closing to the component's click handler.
     */
    private fun showGuide(itemView: View) {
        val component = MyTaskComponent()
        val guideBuilder = GuideBuilder()
        guideBuilder.setTargetView(itemView)
        guideBuilder.setAlpha(150)
        guideBuilder.setHighTargetCorner(resources.getDimension(com.garsatix.lib_base.R.dimen.dp_8).toInt())
        guideBuilder.setAutoDismiss(false)
        guideBuilder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                override fun onShown() {

                }

                // The first-visit flag must be cleared before showNewcomerTrainingTips, which
                // requires isMyFirst to be false.
                override fun onDismiss() {
                    MMkvBase.setMyFirst(false)
                    showNewcomerTrainingTips()
                }
            })

        guideBuilder.addComponent(component)
        val guide: Guide = guideBuilder.createGuide()
        component.setOnClick {
            guide.dismiss()
        }
        guide.show(requireActivity())
    }

    /**
     * Queues the tips popup through PopupManager only when the tips flag is set, the user is
     * logged in and the first-visit guide has been dismissed.
     */
    private fun showNewcomerTrainingTips() {
        if (MMkvBase.isShowNewcomerTrainingTips() && UserInfo.isLoginAndValid() && !MMkvBase.isMyFirst()) {
            PopupManager.addPopup(NewcomerTrainingTipsTask(requireContext()))
        }
    }

    private fun initObserve() {
    }

}
