/*
 * Loads one page of goods for a shopping platform into a PageRefreshLayout. platformListBlock
 * picks the endpoint and bean type by platform id, goods sends the GET with the page number and
 * the fixed page size, and the result is added to the layout. It must run inside a coroutine scope
 * because the request suspends; an id with no goods list throws.
 */
package com.dorvoria.wxj.fragment

import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.bean.HomeJdPlatformListBean
import com.dorvoria.wxj.bean.HomePddPlatformListBean
import com.dorvoria.wxj.bean.HomeTbPlatformListBean
import com.dorvoria.wxj.bean.HomeWphPlatformListBean
import com.dorvoria.wxj.config.PlatformConstants
import com.drake.brv.PageRefreshLayout
import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope

/** Goods per page; a shorter page is the last one. */
private const val PAGE_SIZE = 10

/** Loads page `page.index` of [platformId]'s goods (PlatformConstants) and adds it to [page]. */
internal suspend fun CoroutineScope.platformListBlock(page: PageRefreshLayout, platformId: Int) {
    // Each branch yields its own bean type; the list is widened to List<Any> so one addData call
    // serves all four.
    val list: List<Any> = when (platformId) {
        PlatformConstants.TB -> goods<HomeTbPlatformListBean>(Api.GET_TB_GOODS_LIST, page.index)
        PlatformConstants.PDD -> goods<HomePddPlatformListBean>(Api.GET_PDD_GOODS_LIST, page.index)
        PlatformConstants.JD -> goods<HomeJdPlatformListBean>(Api.GET_JD_GOODS_LIST, page.index)
        PlatformConstants.VIPSHOP -> goods<HomeWphPlatformListBean>(Api.WPH_GOODS_SEARCH, page.index)
        else -> throw IllegalArgumentException("没有商品列表的平台: $platformId")
    }
    // More pages are allowed only after a full page: 10 items ask for another load, 7 mark the
    // end, and a full last page costs one further request that comes back short.
    page.addData(list) { list.size >= PAGE_SIZE }
}

/**
 * reified keeps T at run time so Get can parse the body into a list of that bean type; both values
 * are sent as string parameters.
 */
private suspend inline fun <reified T> CoroutineScope.goods(path: String, pageNum: Int): List<T> =
    Get<List<T>>(path) {
        param("pageNum", pageNum.toString())
        param("pageSize", PAGE_SIZE.toString())
    }.await()
