package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** A goods item of the 拼多多 tab; prices in fen. */
@Serializable
data class HomePddPlatformListBean(
    var headImg: String? = null,
    var title: String = "",
    var itemEndPrice: Long = 0,
    var salePrice: Long = 0,
    var couponMoney: Long = 0,
    var commissionValue: Long = 0,
    var salesVolume: Long = 0,
    var searchId: String = "",
    var goodsSign: String = ""
)
