/*
 * A centred card showing one person above the user, with a title, avatar and nickname, and a close
 * button.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvoria.wxj.R
import com.dorvoria.wxj.bean.FansUserBean
import com.garsatix.lib_common.extend.singleClick
import com.garsatix.lib_common.util.GlideUtil
import com.lxj.xpopup.core.CenterPopupView

/** Shows one superior: the referrer when [parentInfo] is given, else the service provider. */
class MyFansViewSuperiorsPop(
    context: Context,
    private val parentInfo: FansUserBean? = null,
    private val serverInfo: FansUserBean? = null
) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_my_fans_view_superiors

    override fun onCreate() {
        super.onCreate()
        // The referrer wins when both are given; with neither, info is null and avatar and
        // nickname receive null.
        val info = parentInfo ?: serverInfo
        // The title follows parentInfo alone, so passing only serverInfo shows the
        // service-provider title.
        findViewById<TextView>(R.id.tv_title).text = if (parentInfo != null) "我的推荐人" else "专属服务商"
        GlideUtil.loadImage(context, info?.avatarUrl, findViewById<ImageView>(R.id.iv_avatar))
        findViewById<TextView>(R.id.tv_nickname).text = info?.nickName
        findViewById<View>(R.id.iv_close).singleClick { dismiss() }
    }
}
