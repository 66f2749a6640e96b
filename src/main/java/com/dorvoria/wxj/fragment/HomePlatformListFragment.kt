/*
 * Shows one platform's product feed on the home screen as a two-column grid with four card types,
 * chosen by each item's model class. newInstance stores the platform id in the arguments.
 * onViewCreated builds the grid adapter and hooks the page layout's refresh to a network scope
 * that loads that platform's list. The first load starts from onResume through showLoading while
 * isDataLoaded is false, and the flag turns true only after a load finishes without throwing. The
 * public refreshData and scrollToTop act only once that flag is set.
 */
package com.dorvoria.wxj.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.replaceSpan
import com.drake.spannable.span.GlideImageSpan
import com.garsatix.lib_base.R
import com.garsatix.lib_base.ui.BaseViewBindingFragment
import com.garsatix.lib_common.config.UserInfo
import com.garsatix.lib_common.util.GlideUtil
import com.dorvoria.wxj.activity.ProductDetailsActivity
import com.dorvoria.wxj.bean.HomeJdPlatformListBean
import com.dorvoria.wxj.bean.HomePddPlatformListBean
import com.dorvoria.wxj.bean.HomeTbPlatformListBean
import com.dorvoria.wxj.bean.HomeWphPlatformListBean
import com.dorvoria.wxj.config.PlatformConstants
import com.dorvoria.wxj.databinding.FragmentHomePlatformListBinding
import com.dorvoria.wxj.databinding.ItemHomeJdPlatformListBinding
import com.dorvoria.wxj.databinding.ItemHomePddPlatformListBinding
import com.dorvoria.wxj.databinding.ItemHomeTbPlatformListBinding
import com.dorvoria.wxj.databinding.ItemHomeWphPlatformListBinding
import com.dorvoria.wxj.extend.buildHomeProductPriceText
import com.dorvoria.wxj.extend.jumpToLogin
import com.dorvoria.wxj.extend.toFormattedPrice
import com.dorvoria.wxj.utils.AnalyticsUtil
import com.dorvoria.wxj.vm.HomePlatformListViewModel

/**
 * 首页：平台对应的列表
 */
class HomePlatformListFragment : BaseViewBindingFragment<FragmentHomePlatformListBinding>() {

    private val viewModel by viewModels<HomePlatformListViewModel>()

    /**
     * Read once, on first use, from the arguments set by newInstance. requireArguments throws if
     * the fragment was built without arguments, and getInt returns 0 when the "platformId" key is
     * absent.
     */
    private val platformId by lazy { requireArguments().getInt("platformId") }

    /**
     * Public and mutable. It is set true only after platformListBlock returns in initData, reset
     * in onViewCreated, and read by onResume, refreshData and scrollToTop to tell a first load
     * from a later refresh.
     */
    var isDataLoaded = false //用于记录是否加载过数据了
    private var  isViewCreated = false

    /**
     * attachToParent is false because the fragment attaches the inflated root to its container
     * itself. The saved-state argument is ignored.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Bundle?) -> FragmentHomePlatformListBinding {
        return { inflater, container, _ ->
            FragmentHomePlatformListBinding.inflate(inflater, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // Reset for every new view, so the next onResume loads the freshly inflated list.
        isDataLoaded = false
        initObserve()
        initView()
        initData()
    }

    private fun initObserve() {

    }

    private fun initView() {
        // A two-column grid with a 10dp grid divider between cells. The adapter's addType calls
        // then map each bean class to its own item layout.
        binding.rvList.grid(2).divider {
            orientation = DividerOrientation.GRID
            setDivider(resources.getDimension(R.dimen.dp_10).toInt())
        }.setup {
            addType<HomeTbPlatformListBean>(com.dorvoria.wxj.R.layout.item_home_tb_platform_list)
            addType<HomePddPlatformListBean>(com.dorvoria.wxj.R.layout.item_home_pdd_platform_list)
            addType<HomeJdPlatformListBean>(com.dorvoria.wxj.R.layout.item_home_jd_platform_list)
            addType<HomeWphPlatformListBean>(com.dorvoria.wxj.R.layout.item_home_wph_platform_list)
            onBind {
                // The model is read untyped and checked with is, so an item of a class with no
                // branch here binds nothing. Each branch's getBinding type must match the layout
                // registered for that class above.
                val item = getModel<Any?>()
                if (item is HomeTbPlatformListBean) {
                    // Tb渲染
                    val itemBinding = getBinding<ItemHomeTbPlatformListBinding>()
                    // ① 图片加载
                    GlideUtil.loadImage(context, item.headImg, itemBinding.ivImage)
                    // 淘宝
                    // ② 构建标题文本
                    val titlePrefix = "[platform]"
                    // The placeholder prefix is put in front of the title and then replaced by an
                    // image span, so the platform tag icon appears inline before the title text.
                    itemBinding.tvTitle.text = (titlePrefix + item.title).replaceSpan(
                        titlePrefix
                    ) {
                        // The signature is rebuilt from the current time on every bind. Because
                        // Glide's cache key includes the signature, each bind's request for the
                        // tag drawable is keyed differently from earlier ones.
                        GlideImageSpan(
                            itemBinding.tvTitle,
                            com.dorvoria.wxj.R.drawable.ic_platform_tb_tag
                        ).setRequestOption(
                            RequestOptions().centerCrop()
                                .signature(ObjectKey(System.currentTimeMillis()))
                        ).setDrawableSize(resources.getDimension(R.dimen.dp_16).toInt())
                    }
                    // ③ 原价
                    itemBinding.tvOriginalPrice.isVisible =
                        item.itemEndPrice > 0 && item.itemEndPrice < item.salePrice
                    // ④ 优惠卷金额
                    itemBinding.tvDiscountAmount.isVisible =
                        item.couponMoney > 0
                    // ⑤ 返利金额
                    itemBinding.llRebateAmountContent.isVisible = item.commissionValue > 0
                    /**
                     * ⑥ 已售数量
                     * 原销量
                     */
                    itemBinding.tvSalesVolume.text = "已售 ${item.salesVolume}"
                    /// 现金价格
                    val priceForDouble = ((if (item.itemEndPrice > 0) item.itemEndPrice else item.salePrice) / 100.0)
                    // Prices are divided by 100.0 before formatting. With itemEndPrice 1990 and
                    // salePrice 2990, the current price comes from 19.9, and the struck-through
                    // original price is visible and shows ¥ with 29.9 formatted. With itemEndPrice
                    // 0, the current price falls back to salePrice and the original-price view is
                    // hidden.
                    itemBinding.tvCurrentPrice.text = priceForDouble.buildHomeProductPriceText(requireContext())
                    // 原价
                    itemBinding.tvOriginalPrice.text = "¥${(item.salePrice / 100.0).toFormattedPrice()}"
                    // The strike-through flag is OR-ed into the existing flags, so binding a
                    // recycled view again leaves them unchanged.
                    itemBinding.tvOriginalPrice.paintFlags = itemBinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    // Coupon and rebate texts are always set, even when the visibility checks
                    // above have hidden their views because the amount is 0 or less.
                    itemBinding.tvDiscountAmount.text = "${(item.couponMoney / 100.0).toFormattedPrice()}元券"
                    itemBinding.tvRebateAmount.text = "¥${(item.commissionValue / 100.0).toFormattedPrice()}"
                }else if (item is HomePddPlatformListBean) {
                    // Pdd渲染
                    val itemBinding = getBinding<ItemHomePddPlatformListBinding>()
                    // ① 图片加载
                    GlideUtil.loadImage(context, item.headImg, itemBinding.ivImage)
                    // ② 构建标题文本
                    val titlePrefix = "[platform]"
                    // Same steps and price rules as the Tb branch; only the binding class and the
                    // tag drawable differ.
                    itemBinding.tvTitle.text = (titlePrefix + item.title).replaceSpan(
                        titlePrefix
                    ) {
                        GlideImageSpan(
                            itemBinding.tvTitle,
                            com.dorvoria.wxj.R.drawable.ic_platform_pdd_tag
                        ).setRequestOption(
                            RequestOptions().centerCrop()
                                .signature(ObjectKey(System.currentTimeMillis()))
                        ).setDrawableSize(resources.getDimension(R.dimen.dp_16).toInt())
                    }
                    // ③ 原价
                    itemBinding.tvOriginalPrice.isVisible =
                        item.itemEndPrice > 0 && item.itemEndPrice < item.salePrice
                    // ④ 优惠卷金额
                    itemBinding.tvDiscountAmount.isVisible =
                        item.couponMoney > 0
                    // ⑤ 返利金额
                    itemBinding.llRebateAmountContent.isVisible = item.commissionValue > 0
                    /**
                     * ⑥ 已售数量
                     * 原销量
                     */
                    itemBinding.tvSalesVolume.text = "已售 ${item.salesVolume}"
                    /// 现金价格
                    val priceForDouble = ((if (item.itemEndPrice > 0) item.itemEndPrice else item.salePrice) / 100.0)
                    itemBinding.tvCurrentPrice.text = priceForDouble.buildHomeProductPriceText(requireContext())
                    // 原价
                    itemBinding.tvOriginalPrice.text = "¥${(item.salePrice / 100.0).toFormattedPrice()}"
                    itemBinding.tvOriginalPrice.paintFlags = itemBinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    itemBinding.tvDiscountAmount.text = "${(item.couponMoney / 100.0).toFormattedPrice()}元券"
                    itemBinding.tvRebateAmount.text = "¥${(item.commissionValue / 100.0).toFormattedPrice()}"
                }else if (item is HomeJdPlatformListBean) {
                    // Jd渲染
                    val itemBinding = getBinding<ItemHomeJdPlatformListBinding>()
                    // ① 图片加载
                    GlideUtil.loadImage(context, item.headImg, itemBinding.ivImage)
                    // ② 构建标题文本
                    val titlePrefix = "[platform]"
                    // Same steps and price rules as the Tb branch, using the Jd binding and tag
                    // drawable.
                    itemBinding.tvTitle.text = (titlePrefix + item.title).replaceSpan(
                        titlePrefix
                    ) {
                        GlideImageSpan(
                            itemBinding.tvTitle,
                            com.dorvoria.wxj.R.drawable.ic_platform_jd_tag
                        ).setRequestOption(
                            RequestOptions().centerCrop()
                                .signature(ObjectKey(System.currentTimeMillis()))
                        ).setDrawableSize(resources.getDimension(R.dimen.dp_16).toInt())
                    }
                    // ③ 原价
                    itemBinding.tvOriginalPrice.isVisible =
                        item.itemEndPrice > 0 && item.itemEndPrice < item.salePrice
                    // ④ 优惠卷金额
                    itemBinding.tvDiscountAmount.isVisible =
                        item.couponMoney > 0
                    // ⑤ 返利金额
                    itemBinding.llRebateAmountContent.isVisible = item.commissionValue > 0
                    /**
                     * ⑥ 已售数量
                     * 原销量
                     */
                    itemBinding.tvSalesVolume.text = "已售 ${item.salesVolume}"
                    /// 现金价格
                    val priceForDouble = ((if (item.itemEndPrice > 0) item.itemEndPrice else item.salePrice) / 100.0)
                    itemBinding.tvCurrentPrice.text = priceForDouble.buildHomeProductPriceText(requireContext())
                    // 原价
                    itemBinding.tvOriginalPrice.text = "¥${(item.salePrice / 100.0).toFormattedPrice()}"
                    itemBinding.tvOriginalPrice.paintFlags = itemBinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    itemBinding.tvDiscountAmount.text = "${(item.couponMoney / 100.0).toFormattedPrice()}元券"
                    itemBinding.tvRebateAmount.text = "¥${(item.commissionValue / 100.0).toFormattedPrice()}"
                }else if (item is HomeWphPlatformListBean) {
                    // Wph渲染
                    val itemBinding = getBinding<ItemHomeWphPlatformListBinding>()
                    // ① 图片加载
                    GlideUtil.loadImage(context, item.headImg, itemBinding.ivImage)
                    // ② 构建标题文本
                    val titlePrefix = "[platform]"
                    // Same steps and price rules as the Tb branch, using the Wph binding and tag
                    // drawable.
                    itemBinding.tvTitle.text = (titlePrefix + item.title).replaceSpan(
                        titlePrefix
                    ) {
                        GlideImageSpan(
                            itemBinding.tvTitle,
                            com.dorvoria.wxj.R.drawable.ic_platform_wph_tag
                        ).setRequestOption(
                            RequestOptions().centerCrop()
                                .signature(ObjectKey(System.currentTimeMillis()))
                        ).setDrawableSize(resources.getDimension(R.dimen.dp_16).toInt())
                    }
                    // ③ 原价
                    itemBinding.tvOriginalPrice.isVisible =
                        item.itemEndPrice > 0 && item.itemEndPrice < item.salePrice
                    // ④ 优惠卷金额
                    itemBinding.tvDiscountAmount.isVisible =
                        item.couponMoney > 0
                    // ⑤ 返利金额
                    itemBinding.llRebateAmountContent.isVisible = item.commissionValue > 0
                    /**
                     * ⑥ 已售数量
                     * 原销量
                     */
                    itemBinding.tvSalesVolume.text = "已售 ${item.salesVolume}"
                    /// 现金价格
                    val priceForDouble = ((if (item.itemEndPrice > 0) item.itemEndPrice else item.salePrice) / 100.0)
                    itemBinding.tvCurrentPrice.text = priceForDouble.buildHomeProductPriceText(requireContext())
                    // 原价
                    itemBinding.tvOriginalPrice.text = "¥${(item.salePrice / 100.0).toFormattedPrice()}"
                    itemBinding.tvOriginalPrice.paintFlags = itemBinding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    itemBinding.tvDiscountAmount.text = "${(item.couponMoney / 100.0).toFormattedPrice()}元券"
                    itemBinding.tvRebateAmount.text = "¥${(item.commissionValue / 100.0).toFormattedPrice()}"
                }
            }
            // Clicks are taken only on the cl_item view of a card. Each branch logs its own
            // analytics event and opens the matching detail screen with that platform's
            // identifiers.
            onClick(com.dorvoria.wxj.R.id.cl_item) {
                val item = getModel<Any?>()
                // Tb and Wph open details by goodsId, and Jd by itemId.
                if (item is HomeTbPlatformListBean) {
                    AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_TB_PRO_CLICK)
                    ProductDetailsActivity.startActivityTb(requireContext(), item.goodsId)
                }else if (item is HomePddPlatformListBean) {
                    // Only the Pdd branch goes through context.jumpToLogin. Its logging and
                    // navigation run inside that block, and it passes searchId and goodsSign
                    // rather than a single id.
                    context.jumpToLogin {
                        AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_PDD_PRO_CLICK)
                        ProductDetailsActivity.startActivityPdd(requireContext(), item.searchId, item.goodsSign)
                    }
                }else if (item is HomeJdPlatformListBean) {
                    AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_JD_PRO_CLICK)
                    ProductDetailsActivity.startActivityJd(requireContext(), item.itemId)
                }else if (item is HomeWphPlatformListBean) {
                    AnalyticsUtil.log(requireContext(), AnalyticsUtil.Event.INDEX_VIP_PRO_CLICK)
                    // 唯品会
                    ProductDetailsActivity.startActivityWPH(requireContext(), item.goodsId)
                }
            }
        }
    }

    private fun initData() {
        binding.page.apply {
            // Sets how close to the end of the list the layout starts loading the next page.
            preloadIndex = 1
            onRefresh {
                // platformListBlock gets the page layout and the platform id. If it throws, the
                // line after it is skipped and isDataLoaded stays false, so the next onResume
                // shows the loading state again.
                scope {
                    platformListBlock(binding.page, platformId)
                    isDataLoaded = true

                }.catch {
                    // 拼多多平台且已登录时，加载失败后查询拼多多授权
                    if (platformId == PlatformConstants.PDD && UserInfo.isLoginAndValid()) {
                        // Runs only for the PDD platform when UserInfo reports a valid login. The
                        // authorisation check gets its own coroutine scope tied to the page view,
                        // separate from the failed load's scope.
                        binding.page.scopeNetLife {
                            checkPddAuthorization(this)
                        }.catch {
                            // Failures of the authorisation check are only logged; the page state
                            // is left as the first failure left it.
                            LogUtils.e("错误请求:${it.message}")
                        }
                    }
                }
            }
        }
    }


    /**
     * 刷新数据
     */
    fun refreshData() {
        // 判断是否被添加以及不为0的view视图还有当前Fragment的页面是否开启
        if (isAdded && view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(
                Lifecycle.State.STARTED
            )
        ) {
            // The outer condition tests view != null before reading viewLifecycleOwner, which
            // throws when the fragment has no view; && stops evaluation early. This inner check
            // also waits for a completed load, so a refresh is only requested once the first load
            // has succeeded.
            if (isViewCreated && isDataLoaded){
                binding.page.refresh()
            }
        }
    }

    /**
     * 回到顶部
     */
    fun scrollToTop() {
            // Unlike refreshData, there is no lifecycle check here; scrolling is gated only by the
            // two flags.
            if (isViewCreated && isDataLoaded){
                binding.rvList.scrollToPosition(0)
            }
    }

    override fun onResume() {
        super.onResume()
        // Each resume before a successful load puts the page into its loading state. onViewCreated
        // resets isDataLoaded, so a recreated view loads again here.
        if (!isDataLoaded){
            binding.page.showLoading()
        }
    }


    companion object {
        /**
         * The key "platformId" must match the one read by the lazy platformId property; a mismatch
         * makes that property read 0.
         */
        fun newInstance(platformId: Int): HomePlatformListFragment {
            val fragment = HomePlatformListFragment()
            val bundle = Bundle().apply {
                putInt("platformId", platformId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
