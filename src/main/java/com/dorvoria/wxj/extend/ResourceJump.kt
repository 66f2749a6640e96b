/*
 * Routes a tapped resource entry to where it leads: jumpType 1, 2 and 3 each run a loader inside a
 * dialog scope, and any other type opens the entry's url in the in-app web page, or does nothing
 * when that url is empty. handlePddJump and jumpToPdd choose between a WeChat mini-program page
 * and an h5 link, and jumpToJd opens a converted JD short link.
 */
package com.dorvoria.wxj.extend

import android.content.Context
import androidx.fragment.app.Fragment
import com.drake.net.utils.scopeDialog
import com.dorvoria.wxj.activity.CommonWebActivity
import com.dorvoria.wxj.bean.HomeTopInfoBean
import com.dorvoria.wxj.bean.JdGoodsConvertLinkBean
import com.dorvoria.wxj.bean.PddGoodsConvertLinkBean

/** Opens what a resource entry points at, by its jumpType (see HomeTopInfoBean). */
fun resourceLocationInfoJump(fragment: Fragment, info: HomeTopInfoBean) {
    // Types 1 to 3 run inside fragment.scopeDialog, a coroutine scope that keeps a loading dialog
    // up while the block runs; the PDD and JD loaders receive that scope as their first argument.
    when (info.jumpType) {
        1 -> fragment.scopeDialog { fragment.resourceLocationInfoJumpBlock(info) }
        2 -> fragment.scopeDialog { resourceLocationPddJump(this, fragment, info) }
        3 -> fragment.scopeDialog { resourceLocationJdJump(this, fragment, info) }
        else -> if (info.url.isNotEmpty()) CommonWebActivity.startActivity(fragment.requireContext(), info.url)
    }
}

fun jumpToJd(resp: JdGoodsConvertLinkBean, context: Context) =
    CommonWebActivity.startActivity(context, resp.shortUrl)

/** Unauthorised: the PDD authorisation page; otherwise the link. */
fun handlePddJump(context: Context, resp: PddGoodsConvertLinkBean) {
    // Both branches yield an object with the same three fields, so the jump below is identical
    // either way; only a status of 0 switches to the authorisation target.
    val info = if (resp.authorizationPddStatus == 0) resp.authorizationWeAppInfo else resp.weAppInfo
    jumpToPdd(context, info.h5ShortUrl, info.userName, info.pagePath)
}

/** The mini-program [userName]'s page through WeChat; without a page path, the h5 link. */
fun jumpToPdd(context: Context, h5ShortUrl: String, userName: String, pagePath: String) {
    // An empty page path means there is no mini-program page, so the h5 short link opens in the
    // web page; otherwise jumpToWxSmallProgram runs, which sends nothing when WeChat is missing.
    if (pagePath.isEmpty()) CommonWebActivity.startActivity(context, h5ShortUrl)
    else context.jumpToWxSmallProgram(userName, pagePath)
}
