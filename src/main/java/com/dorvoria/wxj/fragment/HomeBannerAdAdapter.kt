/*
 * Feeds the home banner with HomeTopInfoBean items, showing each item's img through GlideUtil in
 * the holder's image view.
 */
package com.dorvoria.wxj.fragment

import com.garsatix.lib_common.util.GlideUtil
import com.dorvoria.wxj.bean.HomeTopInfoBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Binds the same way as HomeBannerAdapter: only img is loaded, position and size are not used.
 */
class HomeBannerAdAdapter(list: MutableList<HomeTopInfoBean>) :
    BannerImageAdapter<HomeTopInfoBean>(list) {

    /**
     * Called for each page; holder and data may be null, so every access goes through ?.
     */
    override fun onBindView(
        holder: BannerImageHolder?, data: HomeTopInfoBean?,
        position: Int, size: Int
    ) {
        GlideUtil.loadImage(holder?.imageView?.context, data?.img, holder?.imageView)
    }
}
