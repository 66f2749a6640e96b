/*
 * Posts the resource's content as materialId, waits for the converted JD link, then passes it to
 * jumpToJd.
 */
package com.dorvoria.wxj.extend

import androidx.fragment.app.Fragment
import com.drake.net.Post
import com.dorvoria.wxj.bean.HomeTopInfoBean
import com.dorvoria.wxj.bean.JdGoodsConvertLinkBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun resourceLocationJdJump(
    scope: CoroutineScope,
    fragment: Fragment,
    info: HomeTopInfoBean
) {
    val resp = scope.Post<JdGoodsConvertLinkBean>("/api/goods/jd/link") {
        json("materialId" to info.content)
    }.await()

    // requireContext throws if the fragment was detached while the request was pending.
    jumpToJd(resp, fragment.requireContext())
}
