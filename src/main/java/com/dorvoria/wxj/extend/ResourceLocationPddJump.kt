/*
 * Requests a PDD channel link by GET, sending the resource's url field as the type parameter,
 * waits for the reply, then hands it to handlePddJump with the fragment's context.
 */
package com.dorvoria.wxj.extend

import androidx.fragment.app.Fragment
import com.drake.net.Get
import com.dorvoria.wxj.bean.HomeTopInfoBean
import com.dorvoria.wxj.bean.PddGoodsConvertLinkBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun resourceLocationPddJump(
    scope: CoroutineScope,
    fragment: Fragment,
    info: HomeTopInfoBean
) {
    val resp = scope.Get<PddGoodsConvertLinkBean>("/api/goods/pdd/goods/channelLink") {
        param("type", info.url)

        // The link is only sent when the resource carries one
        if (info.content.isNotEmpty()) {
            param("url", info.content)
        }
    }.await()

    // This throws if the fragment was detached during the request.
    handlePddJump(fragment.requireContext(), resp)
}
