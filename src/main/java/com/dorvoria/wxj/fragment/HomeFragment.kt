/*
 * Builds the home screen from one result held by a view model shared with the hosting activity,
 * showing each section only when its filtered items exist. onResume requests the top info once per
 * view, and the observer set up in initObserve rebuilds the banners, menus, hot-selling strip,
 * subsidy images and premium list on every result. Pull-to-refresh requests the top info again and
 * tells each platform list fragment to refresh. The platform tabs pair a title array with
 * HomePlatformListFragment instances by index inside a ViewPager2. Banner playback starts and
 * stops with resume and pause, and the banners are destroyed before the view goes away.
 */
package com.dorvoria.wxj.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.gyf.immersionbar.ImmersionBar
import com.garsatix.lib_base.ui.BaseViewBindingFragment
import com.garsatix.lib_common.base.MMkvBase
import com.garsatix.lib_common.extend.singleClick
import com.garsatix.lib_common.util.GlideUtil
import com.dorvoria.wxj.R
import com.dorvoria.wxj.activity.HomeSearchActivity
import com.dorvoria.wxj.activity.ProductDetailsActivity
import com.dorvoria.wxj.activity.WelfareGoodsListActivity
import com.dorvoria.wxj.bean.HomeTbPlatformListBean
import com.dorvoria.wxj.bean.HomeTopInfoBean
import com.dorvoria.wxj.bean.PageGoodsListBean
import com.dorvoria.wxj.databinding.FragmentHomeBinding
import com.dorvoria.wxj.databinding.ItemHomeDiamondRegionBinding
import com.dorvoria.wxj.databinding.ItemHomeFunctionBinding
import com.dorvoria.wxj.databinding.ItemHomeSelectedListBinding
import com.dorvoria.wxj.databinding.ItemHotSellingListBinding
import com.dorvoria.wxj.extend.bindWithViewPager2
import com.dorvoria.wxj.extend.buildHomeProductPriceText
import com.dorvoria.wxj.extend.jumpToLogin
import com.dorvoria.wxj.extend.resourceLocationInfoJump
import com.dorvoria.wxj.extend.toFormattedPrice
import com.dorvoria.wxj.utils.AnalyticsUtil
import com.dorvoria.wxj.vm.HomeViewModel
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import com.youth.banner.indicator.CircleIndicator
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/**
 * 首页
 */
class HomeFragment : BaseViewBindingFragment<FragmentHomeBinding>() {

    /**
     * Scoped to the activity, so the view model and its results outlive this fragment's view. The
     * observer is tied to viewLifecycleOwner, so a recreated view subscribes again and the old
     * binding is not observed.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * 平台文本列表
     */
    private val platformTextList by lazy { resources.getStringArray(R.array.platform_title).toMutableList() }

    /**
     * 平台 fragment 列表
     */
    private val platformFragmentList by lazy { arrayListOf<Fragment>() }

    /**
     * 爆款
     */
    private var hotSelling: HomeTopInfoBean? = null

    /**
     * 数据是否已经加载
     */
    private var isDataLoaded = false

    /**
     * isDataLoaded is reset here rather than only at declaration because the fragment instance can
     * outlive its view; a rebuilt view then loads again on its next onResume. The observer is
     * registered before the views are set up, but it only runs once the view lifecycle starts,
     * after initView has installed the list adapters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isDataLoaded = false
        initObserve()
        initView()
        initData()
    }

    /**
     * Each result splits homeTopInfoList by its type code: 1 goes to the top banner, 6 to the ad
     * banner, 2 to the diamond menu, 3 with catType 0 to the function menu, the first 5 to hot
     * selling, and 3 with catType 2 to the subsidy images. An empty list hides every top section
     * and ends the refresh as failed. The premium list is handled outside that branch, so it
     * updates even when the top info is empty.
     */
    private fun initObserve() {
        viewModel.homeInfoResult.observe(viewLifecycleOwner) {
            if (it.homeTopInfoList.isNotEmpty()) {
                //设置顶部 banner
                val bannerList = it.homeTopInfoList.filter { item -> item.type == 1 }
                binding.banner.isVisible = bannerList.isNotEmpty()
                // The adapter is replaced on each result, so a refresh swaps the banner content.
                // The click data is cast to HomeTopInfoBean because the adapter is built from a
                // list of that type.
                binding.banner.setAdapter(homeBannerAdapter(bannerList))
                    .addBannerLifecycleObserver(viewLifecycleOwner)
                    .setIndicator(CircleIndicator(requireContext()))
                    .setOnBannerListener { data, _ ->
                        resourceLocationInfoJump(this, data as HomeTopInfoBean)
                    }

                //设置顶部广告 banner
                val bannerAdList = it.homeTopInfoList.filter { item -> item.type == 6 }
                binding.bannerAd.isVisible = bannerAdList.isNotEmpty()
                binding.bannerAd.setAdapter(homeBannerAdAdapter(bannerAdList))
                    .addBannerLifecycleObserver(viewLifecycleOwner)
                    .setIndicator(CircleIndicator(requireContext()))
                    .setOnBannerListener { data, _ ->
                        resourceLocationInfoJump(this, data as HomeTopInfoBean)
                    }

                //设置钻石菜单
                val diamondMenuList = it.homeTopInfoList.filter { item -> item.type == 2 }
                binding.clDiamondRegionContent.isVisible = diamondMenuList.isNotEmpty()
                // The indicator is shown only when the items overflow one page of 2 rows × 5
                // columns, that is, with more than 10 items.
                binding.hIndicator.isVisible = diamondMenuList.size > 10
                if (diamondMenuList.isNotEmpty()) {
                    //钻石菜单最多展示2行，每行5个
                    val row = minOf((diamondMenuList.size + 4) / 5, 2)
                    // The list height is fixed to the row count times the dp_72 dimension, so one
                    // row of items gives a shorter region than two.
                    val height = (resources.getDimension(com.garsatix.lib_base.R.dimen.dp_72) * row).toInt()
                    binding.rvDiamondRegionList.apply {
                        updateLayoutParams<ViewGroup.LayoutParams> { this.height = height }
                        // Drops the first existing decoration, if there is one, before the layout
                        // manager and adapter are set again for this result.
                        if (itemDecorationCount > 0) removeItemDecorationAt(0)
                        this.layoutManager =
                            PagerGridLayoutManager(row, 5).apply {
                                setHandlingSlidingConflictsEnabled(true)
                            }
                        setup {
                            addType<HomeTopInfoBean>(R.layout.item_home_diamond_region)
                            onBind {
                                val dataBinding = getBinding<ItemHomeDiamondRegionBinding>()
                                val model = getModel<HomeTopInfoBean>()
                                dataBinding.tvText.text = model.title
                                GlideUtil.loadImage(this@HomeFragment.context, model.img, dataBinding.ivImage)
                            }
                            onClick(R.id.cl_item) {
                                // The analytics event depends only on the adapter position.
                                // Positions 0 to 9 each log their own event, and positions 10 and
                                // above log nothing but still navigate.
                                when (layoutPosition) {
                                    0 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUTWO_CLICK)
                                    1 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUTHREE_CLICK)
                                    2 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUFOUR_CLICK)
                                    3 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUFIVE_CLICK)
                                    4 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUSIX_CLICK)
                                    5 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUSERVEN_CLICK)
                                    6 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUEIGHT_CLICK)
                                    7 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUNIGHT_CLICK)
                                    8 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUTEN_CLICK)
                                    9 -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_MENUONE_CLICK)
                                }
                                val model = getModel<HomeTopInfoBean>()
                                resourceLocationInfoJump(this@HomeFragment, model)
                            }
                        }.models = diamondMenuList
                    }
                    // Bound after the layout manager and adapter are set, so the indicator follows
                    // the current pager.
                    binding.hIndicator.bindRecyclerView(binding.rvDiamondRegionList)
                }

                //设置常规菜单
                val functionList = it.homeTopInfoList.filter { item -> item.type == 3 && item.catType == 0 }
                binding.rvFunctionList.isVisible = functionList.isNotEmpty()
                binding.rvFunctionList.apply {
                    // Removes every decoration, last first, because the grid branch below adds a
                    // divider each time. Without this, every refresh would stack another gap.
                    while (itemDecorationCount > 0) {
                        removeItemDecorationAt(itemDecorationCount - 1)
                    }
                    // A single item fills a full-width linear list. Two or more go into a
                    // two-column grid with a dp_10 gap; getDimension already returns pixels, so dp
                    // = false.
                    if (functionList.size == 1) {
                        linear()
                    } else {
                        grid(2).divider { //添加Grid间隔线
                            orientation = DividerOrientation.GRID
                            setDivider(resources.getDimension(com.garsatix.lib_base.R.dimen.dp_10).toInt(), dp = false)
                        }
                    }
                    setup {
                        addType<HomeTopInfoBean>(R.layout.item_home_function)
                        onBind {
                            val model = getModel<HomeTopInfoBean>()
                            val dataBinding = getBinding<ItemHomeFunctionBinding>()
                            GlideUtil.loadImage(this@HomeFragment.context, model.img, dataBinding.ivImage)
                        }
                        onClick(R.id.cl_item) {
                            val model = getModel<HomeTopInfoBean>()
                            // Only two specific titles log an analytics event. Every other title
                            // navigates without logging.
                            when (model.title) {
                                "美团外卖" -> AnalyticsUtil.log(context, AnalyticsUtil.Event.INDEX_MEITUAN_CLICK)
                                "饿了么外卖" -> AnalyticsUtil.log(context, AnalyticsUtil.Event.INDEX_ELME_CLICK)
                            }
                            resourceLocationInfoJump(this@HomeFragment, model)
                        }
                    }.models = functionList
                }

                //设置热销商品
                hotSelling = it.homeTopInfoList.find { item -> item.type == 5 }
                binding.clHotSellingContent.isVisible = hotSelling != null
                hotSelling?.let { hotSelling ->
                    Glide.with(requireView()).load(hotSelling.img).into(hotSellingTarget(binding))
                    // Fills the horizontal list whose adapter is set up in initView, while the
                    // image above is loaded into a custom background target.
                    binding.rvHotSellingList.models = hotSelling.goodsList
                }

                //设置可领补贴
                val subsidyList = it.homeTopInfoList.filter { item -> item.type == 3 && item.catType == 2 }
                // The section needs exactly three entries because the layout has three fixed image
                // views. With 2 or 4 entries the section stays hidden and no clicks are bound.
                // While the first-visit flag in MMkvBase is set, each such result adds a global
                // layout listener to the first image.
                binding.clSubsidyContent.isVisible = subsidyList.size == 3
                if (subsidyList.size == 3) {
                    val bean1 = subsidyList[0]
                    val bean2 = subsidyList[1]
                    val bean3 = subsidyList[2]
                    GlideUtil.loadImage(context, bean1.img, binding.ivSubsidy1)
                    GlideUtil.loadImage(context, bean2.img, binding.ivSubsidy2)
                    GlideUtil.loadImage(context, bean3.img, binding.ivSubsidy3)
                    // Each of the three slots logs a fixed event by its position, whatever the
                    // entry's title.
                    binding.ivSubsidy1.singleClick {
                        AnalyticsUtil.log(it.context, AnalyticsUtil.Event.INDEX_PDD_FREE_CLICK)
                        resourceLocationInfoJump(this, bean1)
                    }
                    binding.ivSubsidy2.singleClick {
                        AnalyticsUtil.log(it.context, AnalyticsUtil.Event.INDEX_TICKET_CLICK)
                        resourceLocationInfoJump(this, bean2)
                    }
                    binding.ivSubsidy3.singleClick {
                        AnalyticsUtil.log(it.context, AnalyticsUtil.Event.INDEX_HOTEL_CLICK)
                        resourceLocationInfoJump(this, bean3)
                    }
                    //首次进入首页
                    if (MMkvBase.isHomeFirst()) {
                        // 添加监听器
                        binding.ivSubsidy1.viewTreeObserver.addOnGlobalLayoutListener(homeGlobalLayoutListener(binding))
                    }
                }

                //结束刷新
                binding.srlRefresh.finishRefresh(true)
            } else {
                // Hides every top section. finishRefresh(false) marks the pull-to-refresh as
                // failed.
                binding.banner.isVisible = false
                binding.bannerAd.isVisible = false
                binding.clDiamondRegionContent.isVisible = false
                binding.rvFunctionList.isVisible = false
                binding.clSubsidyContent.isVisible = false
                binding.clHotSellingContent.isVisible = false
                binding.srlRefresh.finishRefresh(false)
            }
            // Runs in both branches, so the loading dialog shown in onResume closes whether or not
            // top info arrived.
            dismissLoadingDialog()
            //设置精选商品
            val premiumProductsList = it.premiumProductsList
            // isNullOrEmpty hides the section for both a null list and an empty list; models is
            // still assigned in either case.
            binding.llSelectedContent.isVisible = premiumProductsList.isNullOrEmpty().not()
            binding.rvSelectedList.models = premiumProductsList
        }
    }

    /**
     * The adapters for the hot-selling and premium lists are built here once per view; the
     * observer only assigns their models.
     */
    private fun initView() {
        //设置平台相关内容
        initTab()
        // Expands the app bar and scrolls each platform list to the top. Fragments that are not
        // HomePlatformListFragment are skipped.
        binding.ivToTop.singleClick {
            //展示头
            binding.appbar.setExpanded(true, true)
            //回到顶部
            platformFragmentList.forEach {
                if (it is HomePlatformListFragment) {
                    it.scrollToTop()
                }
            }
        }
        //监听滚动变化
        binding.appbar.addOnOffsetChangedListener { _, offset ->
            if (isAdded && view != null && viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // The guard above drops callbacks that arrive when the fragment is detached or its
                // view is gone or destroyed. The offset grows more negative as the bar collapses,
                // so its absolute value is compared. For example, with totalScrollRange 400 the
                // button appears once |offset| exceeds 280.
                val yOffset = abs(offset)
                val maxOffset = binding.appbar.totalScrollRange
                if (yOffset > maxOffset * 0.7f) {
                    binding.ivToTop.isVisible = true
                } else {
                    binding.ivToTop.isVisible = false
                }
            }
        }

        //设置搜索
        binding.tvSearch.singleClick {
            AnalyticsUtil.log(it.context, AnalyticsUtil.Event.SEARCH_SEARCH_CLICK)
            HomeSearchActivity.startActivity(requireContext())
        }
        //设置签到
        binding.tvHomeTopSigning.singleClick {
            // Does nothing when the fragment has no context. The signing loader runs in a
            // scopeDialog coroutine, which shows a dialog while it works.
            context?.run {
                jumpToLogin(this) {
                    scopeDialog { homeSigningCoroutine(binding) }
                }
            }
        }
        //设置客服
        binding.tvHomeTopCustomerService.singleClick {
            scopeDialog { homeCustomerServiceCoroutine(requireContext()) }
        }

        //热销跳转相关内容
        binding.clHotSellingContent.singleClick {
            // Does nothing until a hot-selling item has arrived, because hotSelling is still null.
            hotSelling?.let { bean ->
                AnalyticsUtil.log(it.context, AnalyticsUtil.Event.INDEX_RECOMMEND_CLICK)
                WelfareGoodsListActivity.startActivity(it.context, bean.title)
            }
        }
        binding.rvHotSellingList.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(resources.getDimension(com.garsatix.lib_base.R.dimen.dp_8).toInt(), dp = false)
        }.setup {
            addType<HomeTbPlatformListBean>(R.layout.item_hot_selling_list)
            onBind {
                val model = getModel<HomeTbPlatformListBean>()
                val dataBinding = getBinding<ItemHotSellingListBinding>()
                GlideUtil.loadImage(this@HomeFragment.context, model.headImg, dataBinding.ivImage)
                // Prices are stored in cents. itemEndPrice is used when it is positive, otherwise
                // salePrice; for example 1999 becomes 19.99 before formatting.
                dataBinding.tvPrice.text = "¥${((if (model.itemEndPrice > 0) model.itemEndPrice else model.salePrice) / 100.0).toFormattedPrice()}"
            }
            onClick(R.id.cl_item) {
                val model = getModel<HomeTbPlatformListBean>()
                AnalyticsUtil.log(context, AnalyticsUtil.Event.RECOMMEND_PRO_CLICK)
                ProductDetailsActivity.startActivityTb(requireContext(), model.goodsId)
            }
        }

        //精选商品相关内容
        binding.rvSelectedList.linear().setup {
            addType<PageGoodsListBean>(R.layout.item_home_selected_list)
            onBind {
                val dataBinding = getBinding<ItemHomeSelectedListBinding>()
                val model = getModel<PageGoodsListBean>()
                GlideUtil.loadImage(this@HomeFragment.context, model.headImg, dataBinding.ivImage)
                dataBinding.tvName.text = model.title
                // Sale price, coupon and commission are all cents divided by 100 before
                // formatting.
                dataBinding.tvCurrentPrice.text = ((model.salePrice / 100.0).buildHomeProductPriceText(requireContext()))
                dataBinding.tvDiscountAmount.text = "${(model.couponMoney / 100.0).toFormattedPrice()}元券"
                dataBinding.tvRebateAmount.text = "¥${(model.commissionValue / 100.0).toFormattedPrice()}"
                dataBinding.tvRecommendedReasonText.text = model.recommendReason
            }
            // The whole item and its buy button share this handler.
            onClick(R.id.cl_item, R.id.btn_buy) {
                val model = getModel<PageGoodsListBean>()
                LogUtils.e("精选商品点击:${model}")
            }
        }

        // The refresh indicator is ended by the observer when the new top info arrives; each
        // platform fragment refreshes its own list.
        binding.srlRefresh.setOnRefreshListener {
            //更新顶部数据
            viewModel.getHomeTopInfo()
            //更新各个平台列表数据
            platformFragmentList.forEach {
                if (it is HomePlatformListFragment) {
                    it.refreshData()
                }
            }
        }
    }

    private fun initTab() {
        // One list fragment per title, with the title's index passed in, so tab order and fragment
        // order stay aligned. The list outlives the view, so it is emptied for each new view.
        platformFragmentList.clear()
        platformTextList.forEachIndexed { index, _ -> platformFragmentList.add(HomePlatformListFragment.newInstance(index)) }
        binding.tabLayoutPlatform.bindWithViewPager2(this,
            binding.vpPlatformContent,
            platformTextList,
            platformFragmentList,
            Typeface.DEFAULT_BOLD,
            Typeface.DEFAULT,
            resources.getDimension(com.garsatix.lib_base.R.dimen.sp_18),
            resources.getDimension(com.garsatix.lib_base.R.dimen.sp_16),
            Color.parseColor("#FF14B55F"),
            Color.parseColor("#FF333333")
        ) { index, title ->
            LogUtils.e("Test-position:${index}-title:${title}")
            // Analytics is chosen by the tab's title text, so any title other than these four logs
            // nothing beyond the position log above.
            when (title) {
                "京东" -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_JD_CLICK)
                "淘宝" -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_TB_CLICK)
                "唯品会" -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_VIP_CLICK)
                "拼多多" -> AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_PDD_CLICK)
            }
        }
    }

    /**
     * The status bar settings are applied again on every resume: dark status bar font, padding for
     * the title bar, and the navigation bar left alone.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .titleBar(binding.clTitle)
            .statusBarDarkFont(true)
            .navigationBarEnable(false)
            .init()
        // Loads only on the first resume of this view; later resumes skip the request and the
        // loading dialog.
        if (!isDataLoaded) {
            isDataLoaded = true
            showLoadingDialog()
            viewModel.getHomeTopInfo()
        }
        // Restarts banner auto-play, paired with the stop calls in onPause.
        binding.banner.start()
        binding.bannerAd.start()
    }

    override fun onPause() {
        super.onPause()
        binding.banner.stop()
        binding.bannerAd.stop()
    }

    /**
     * The banners are destroyed before super so the binding is still available.
     */
    override fun onDestroyView() {
        binding.banner.destroy()
        binding.bannerAd.destroy()
        super.onDestroyView()
    }

    private fun initData() {}

    /**
     * Copies the filtered list into a mutable list for the adapter.
     */
    private fun homeBannerAdapter(list: List<HomeTopInfoBean>) = HomeBannerAdapter(list.toMutableList())

    private fun homeBannerAdAdapter(list: List<HomeTopInfoBean>) = HomeBannerAdAdapter(list.toMutableList())

    @Suppress("UNUSED_PARAMETER")
    private fun hotSellingTarget(binding: FragmentHomeBinding) = HotSellingBackgroundTarget(this)

    @Suppress("UNUSED_PARAMETER")
    private fun homeGlobalLayoutListener(binding: FragmentHomeBinding) = FreeShippingGuideLayoutListener(this)

    /**
     * Runs TaskSigningLoader inside the coroutine scope supplied by scopeDialog.
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun CoroutineScope.homeSigningCoroutine(binding: FragmentHomeBinding) =
        TaskSigningLoader(this@HomeFragment).load(this)

    /**
     * Runs CustomerServiceLoader inside the coroutine scope supplied by scopeDialog.
     */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun CoroutineScope.homeCustomerServiceCoroutine(context: Context) =
        CustomerServiceLoader(this@HomeFragment).load(this)

    /**
     * Inflates with attachToRoot false, so the fragment's container attaches the view.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Bundle?) -> FragmentHomeBinding = { layoutInflater, group, _ -> FragmentHomeBinding.inflate(layoutInflater, group, false) }

    companion object {
        /**
         * Takes no arguments, so there is no bundle to restore.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

}
