package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** A Taobao goods item; amounts in fen. */
@Serializable
data class HomeTbPlatformListBean(
    val goodsId: String = "",
    val title: String = "",
    val headImg: String? = null,
    val salePrice: Long = 0,
    val itemEndPrice: Long = 0,
    val couponMoney: Long = 0,
    val commissionValue: Long = 0,
    val salesVolume: Long = 0
)
