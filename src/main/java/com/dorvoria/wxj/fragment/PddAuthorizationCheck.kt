/*
 * Fetches an authorization status, and if it is 0 shows a prompt that ignores outside touches and
 * back presses, whose callback jumps using link fields from that same response.
 */
package com.dorvoria.wxj.fragment

import com.drake.net.Get
import com.dorvoria.wxj.bean.PddGoodsConvertLinkBean
import com.dorvoria.wxj.extend.jumpToPdd
import com.dorvoria.wxj.pop.PddAuthorizationPromptPop
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope

internal suspend fun HomePlatformListFragment.checkPddAuthorization(scope: CoroutineScope) {
    // Suspends until the request completes, so the status is read only from a finished response.
    val bean: PddGoodsConvertLinkBean =
        scope.Get<PddGoodsConvertLinkBean>("/api/goods/pdd/authorization").await()

    // Any other status returns without showing anything.
    if (bean.authorizationPddStatus == 0) {
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(PddAuthorizationPromptPop(requireContext()) {
                val authorizationWeAppInfo = bean.authorizationWeAppInfo
                jumpToPdd(
                    requireContext(),
                    authorizationWeAppInfo.h5ShortUrl,
                    authorizationWeAppInfo.userName,
                    authorizationWeAppInfo.pagePath
                )
            })
            .show()
    }
}
