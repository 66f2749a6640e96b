package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** A goods item of the 京东 tab; prices in fen. */
@Serializable
data class HomeJdPlatformListBean(
    var headImg: String? = null,
    var title: String = "",
    var itemEndPrice: Long = 0,
    var salePrice: Long = 0,
    var couponMoney: Long = 0,
    var commissionValue: Long = 0,
    var salesVolume: Long = 0,
    var itemId: String = ""
)
