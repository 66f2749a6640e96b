package com.dorvoria.wxj.bean

import kotlinx.serialization.Serializable

/**
 * A resource entry of the Home tab. type: 1 banner, 2 diamond menu, 3 function entry (catType 0)
 * or subsidy (catType 2), 5 hot selling, 6 ad banner. jumpType picks what a tap opens:
 * 0 the web page url, 1 a Taobao page (authorisation first), 2 a PDD channel link, 3 a JD link.
 */
@Serializable
data class HomeTopInfoBean(
    val type: Int = 0,
    val catType: Int = 0,
    val title: String = "",
    val img: String? = null,
    val url: String = "",
    val content: String = "",
    val jumpType: Int = 0,
    var goodsList: MutableList<HomeTbPlatformListBean>? = null
)
