/*
 * Shows a centred consent dialog whose width is capped at three quarters of the app width. In
 * onCreate it looks up its views and builds one styled text block: two tappable links that open a
 * web page, then a bulleted list of data-collection disclosures, then closing statements. That
 * text is written into the content view. The close icon, the disagree button and the agree button
 * each dismiss the dialog and then report to onPolicyPopListener, so the listener must be assigned
 * before the user can tap anything.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garsatix.lib_common.extend.singleClick
import com.garsatix.lib_common.util.RxTextTool
import com.dorvoria.wxj.R
import com.dorvoria.wxj.activity.CommonWebActivity
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class PolicyPop : CenterPopupView {

    /**
     * Only two outcomes are reported: the close icon and the disagree button both end in
     * disagreeClick.
     */
    interface OnPolicyPopListener{
        fun agreeClick()
        fun disagreeClick()
    }

    /**
     * Every click handler reads this without a null check, so a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onPolicyPopListener: OnPolicyPopListener

    lateinit var ivClose: ImageView
    lateinit var tvDisagree: TextView
    lateinit var tvAgree: TextView
    lateinit var tvContent: TextView

    constructor(context: Context):super(context)


    override fun getImplLayoutId(): Int = R.layout.pop_policy

    /**
     * The width comes from the app width, not from the layout: for example, 1080 px × 0.75 = 810
     * px.
     */
    override fun getMaxWidth(): Int {

        return (XPopupUtils.getAppWidth(context) * .75f).toInt()

    }

    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.iv_close)
        tvDisagree = findViewById(R.id.tv_disagree)
        tvAgree = findViewById(R.id.tv_agree)
        tvContent = findViewById(R.id.tv_content)

        // Without LinkMovementMethod, taps never reach the ClickableSpan objects attached by
        // addLinkText.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        val builder = RxTextTool.getBuilder("感谢您使用微享集，欢迎您点击查看", context)

        // Appends the text, colours it, and attaches a span that runs onClick when tapped. The
        // builder is returned so further appends continue on the same builder.
        fun addLinkText(builder: RxTextTool.Builder, text: String, color: Int, onClick: () -> Unit): RxTextTool.Builder {
            return builder.append(text)
                .setForegroundColor(color)
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onClick()
                    }

                    // super sets the default link style. The lines after it override that style
                    // with the given colour, a white background and no underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = color
                        ds.bgColor = Color.WHITE
                        ds.isUnderlineText = false
                    }
                })
        }

        // Text appears in the order of these calls, because each append extends the same builder
        // in sequence.
        builder.apply {
            addLinkText(this, "《微享集用户协议》", context.getColor(R.color.colorAccent)) {
                CommonWebActivity.startActivity(context,"https://docs.example/user-agreement.html")
            }
            append("和")
            addLinkText(this, "《微享集隐私政策》", context.getColor(R.color.colorAccent)) {
                CommonWebActivity.startActivity(context,"https://docs.example/privacy-policy.html")
            }
            append("，点击“同意并继续”即代表您已阅读并接受以上协议及以下重要说明：\n\n")

            append("1. 本应用集成第三方广告 SDK，可能会收集您的部分设备信息和权限数据，具体如下：\n\n")

            // 函数：用于追加第三方 SDK 信息
            fun addSdkDetail(builder: RxTextTool.Builder, name: String, dataTypes: List<String>, purpose: String): RxTextTool.Builder {
                // Writes a header line, then one indented dash line per entry in dataTypes, then
                // the purpose and a blank line. An empty list gives only the header and the
                // purpose.
                builder.append("• $name：\n")
                dataTypes.forEach { type -> builder.append("  - $type\n") }
                builder.append("  $purpose\n\n")
                return builder
            }

            // Each addSdkDetail call adds one disclosure block, in the order written here.
            addSdkDetail(this, "Taku聚合广告（Taku）SDK",
                listOf("设备标识符（IDFA、Android ID、OAID/VAID/AAID、MAC 地址）",
                    "网络信息（WIFI 列表、无线路由器标识 BSSID/SSID、网络制式）",
                    "设备信息（设备类型、型号、系统版本、软件版本号）",
                    "位置信息（粗略和精准位置）",
                    "应用程序列表、运行中进程信息",
                    "传感器数据（光传感器、重力、磁场、加速度、陀螺仪等）",
                    "广告和营销相关信息（广告点击、展示、兴趣标签等）"),
                "用于广告投放、业务分析和用户行为分析")

            addSdkDetail(this, "同盾 SDK",
                listOf("设备标识符（IDFA、Android ID、OAID/VAID/AAID、MAC 地址）",
                    "网络信息（WIFI 列表、无线路由器标识 BSSID/SSID、网络制式）",
                    "设备信息（设备类型、型号、系统版本、软件版本号）",
                    "位置信息（粗略和精准位置）",
                    "应用程序列表、运行中进程信息",
                    "传感器数据（光传感器、重力、磁场、加速度、陀螺仪、心率等）"),
                "用于提供业务安全和风控服务")

            addSdkDetail(this, "快手联盟（KwaiAd）SDK",
                listOf("设备信息（硬件型号、系统版本、品牌）",
                    "设备标识符（IMEI、AndroidID、OAID、IMSI、SN）",
                    "网络信息（MAC、IP、SSID/BSSID、蓝牙、基站、网络状态/质量）",
                    "日志行为数据、服务日志",
                    "传感器数据（加速度、重力、陀螺仪等）",
                    "注意：该 SDK 不应在后台静默收集敏感信息，所有数据采集需用户明确授权"),
                "用于广告投放、推送、效果统计及安全防护")

            addSdkDetail(this, "穿山甲（Pangle）SDK",
                listOf("设备标识符（IMEI、AndroidID、OAID）",
                    "位置信息",
                    "存储权限（缓存广告素材）",
                    "广告行为数据（点击、展示）"),
                "用于广告展示、定向优化及缓存功能")

            addSdkDetail(this, "百度广告（Baidu）SDK",
                listOf("设备信息（设备ID、网络状态）",
                    "位置信息（GPS 或基站）"),
                "用于广告定向推送与效果统计")

            addSdkDetail(this, "广点通（GDT，腾讯广告）SDK",
                listOf("设备标识符（IMEI、IMSI、AndroidID）",
                    "位置信息",
                    "存储权限",
                    "广告行为数据（展示与点击）"),
                "用于广告精准投放与效果分析")

            append("我们承诺：不会超出上述所明示的范围收集您的个人信息。\n")
                .append("未经您授权，不会在后台或静默状态下收集、出售或共享您的任何信息。\n")
                .append("您可随时通过系统设置管理权限，也可访问、更正或删除您的个人信息，或申请注销账号、提交投诉。\n\n")
                .append("如您不同意相关内容，我们将无法继续提供完整服务，感谢您的理解与支持！")
        }

        // Runs only after every append, so the view receives the finished text in a single step.
        builder.into(tvContent)


        // The dialog is dismissed before the callback runs, so the listener acts with the popup
        // already closing.
        singleClick(ivClose){
            dismiss()
            onPolicyPopListener.disagreeClick()
        }

        singleClick(tvDisagree){
            dismiss()
            onPolicyPopListener.disagreeClick()
        }

        singleClick(tvAgree){
            dismiss()
            onPolicyPopListener.agreeClick()
        }
    }

}
