package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/** A selected (精选) goods item; amounts in fen. */
@Serializable
data class PageGoodsListBean(
    val title: String = "",
    val headImg: String? = null,
    val salePrice: Long = 0,
    val couponMoney: Long = 0,
    val commissionValue: Long = 0,
    val recommendReason: String? = null
)
