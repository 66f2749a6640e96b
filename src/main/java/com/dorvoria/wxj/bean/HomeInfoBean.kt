package com.dorvoria.wxj.bean

/** What the Home tab shows above its platform lists. */
data class HomeInfoBean(
    val homeTopInfoList: MutableList<HomeTopInfoBean> = mutableListOf(),
    val premiumProductsList: List<PageGoodsListBean>? = null
)
