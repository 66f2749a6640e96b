/*
 * Collects a real name and ID number for withdrawal signing and posts them, with the phone number
 * stored in UserInfo, to a contract-signing endpoint. onCreate applies the title-bar insets and
 * then calls initView, which fills the phone label, makes the policy link tappable and wires the
 * back and submit buttons. Submit checks the inputs, asks for confirmation, then sends JSON inside
 * a dialog-bound coroutine. A success with a URL opens a locked popup leading to the web page; a
 * success without a URL reports success; either way the screen closes, while a failure shows the
 * server message and leaves it open.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.garsatix.lib_base.ui.BaseViewBindingActivity
import com.garsatix.lib_common.config.UserInfo
import com.garsatix.lib_common.extend.singleClick
import com.dorvoria.wxj.R
import com.dorvoria.wxj.bean.BaseResponseBean
import com.dorvoria.wxj.databinding.ActivityWithdrawalSigningBinding
import com.dorvoria.wxj.extend.obfuscatePhoneNumber
import com.dorvoria.wxj.extend.showShort
import com.dorvoria.wxj.pop.WithdrawalSigningPop
import com.lxj.xpopup.XPopup

class WithdrawalSigningActivity : BaseViewBindingActivity<ActivityWithdrawalSigningBinding>() {

    private var address: String? = null

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WithdrawalSigningActivity::class.java))
        }
    }

    /**
     * fullScreenWhiteNavFontBlack runs inside the inflater lambda, so the window styling is
     * applied each time the base class inflates, just before the layout is created.
     */
    override val bindingInflater: (LayoutInflater, Bundle?) -> ActivityWithdrawalSigningBinding
        get() = { inflater, _ ->
            fullScreenWhiteNavFontBlack()
            ActivityWithdrawalSigningBinding.inflate(inflater)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding.clTitle is read here, so the binding must already exist once super.onCreate
        // returns.
        ImmersionBar.with(this).titleBar(binding.clTitle).init()

        initView()
    }

    private fun initView() {
        binding.tvPhoneText.text = UserInfo.userPhone.obfuscatePhoneNumber()

        // Without this movement method the ClickableSpan is drawn but never receives taps.
        binding.tvEmploymentPolicy.movementMethod = ClickableMovementMethod.getInstance()
        // replaceSpan puts the span from the lambda over the URL substring, so only the link part
        // of the label is tappable.
        binding.tvEmploymentPolicy.text = "灵活用工政策指引：https://policy.example/lhyg_zy.html".replaceSpan("https://policy.example/lhyg_zy.html",false) {
            arrayOf(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        CommonWebActivity.startActivity(this@WithdrawalSigningActivity,"https://policy.example/lhyg_zy.html")
                    }

                    // Drops the default link underline and colours the link red instead.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = Color.parseColor("#FF3037")
                    }

                }
            )
        }

        binding.ivBack.singleClick {
            finish()
        }

        binding.btnSubmit.singleClick {

            // Inputs are trimmed, so text of only spaces counts as blank and fails the checks
            // below.
            val realName = binding.etInputRealName.text.toString().trim()
            val idNumber = binding.etInputId.text.toString().trim()
            val phoneNumber = UserInfo.userPhone

            if (realName.isBlank()) {
                showShort("请输入真实姓名")
                return@singleClick
            }

            if (idNumber.isBlank()) {
                showShort("请输入身份证号码")
                return@singleClick
            }

            // The phone number comes from stored user info rather than the form, so a missing
            // value cannot be fixed here.
            if (phoneNumber.isNullOrBlank()) {
                showShort("不存在手机号码，请联系客服")
                return@singleClick
            }


            // The request runs only from the confirm callback; the cancel listener is null, false
            // keeps the cancel button visible, and the given layout replaces the default dialog
            // look.
            XPopup.Builder(this)
                .asConfirm("提示", "签约信息是否核对完成", "取消", "确定", {
                    // scopeDialog shows a loading dialog while the request runs and ties the
                    // coroutine to that dialog.
                    scopeDialog {
                        val response = Post<String>("/api/income/withdrawRecord/signContractUrl") {
                            json(hashMapOf("name" to realName, "idno" to idNumber, "mobile" to phoneNumber))
                        }.await()

                        // The raw string is parsed with a TypeToken so the generic
                        // BaseResponseBean<String> keeps its data type.
                        val baseResponseBean = GsonUtils.fromJson<BaseResponseBean<String>>(
                            response, object : TypeToken<BaseResponseBean<String>>() {}.type
                        )
                        if (baseResponseBean.success) {
                            // A contract URL means the user still has to sign on the web page
                            val url = baseResponseBean.data
                            if (!url.isNullOrBlank()) {
                                // Back press and outside taps are disabled, so the user can only
                                // move on through the popup's callback.
                                XPopup.Builder(this@WithdrawalSigningActivity)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(
                                        WithdrawalSigningPop(this@WithdrawalSigningActivity) {
                                            // data was checked non-blank above, so the web page
                                            // receives the contract URL.
                                            CommonWebActivity.startActivity(
                                                this@WithdrawalSigningActivity,
                                                baseResponseBean.data ?: "",
                                                isFinish = true
                                            )

                                            // Closing this screen after launching the web page
                                            // keeps back navigation from returning to the filled
                                            // form.
                                            finish()
                                        }
                                    ).show()
                            } else {
                                showShort("签约成功")
                                finish()
                            }

                        } else {
                            // On failure the activity stays open so the user can correct the
                            // inputs and retry.
                            showShort(baseResponseBean.message)
                        }
                    }
                }, null, false, R.layout.pop_center_impl_confirm_withdrawal_reminder)
                .show()
        }
    }
}
