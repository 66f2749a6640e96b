/*
 * Runs the withdrawal screen. The user picks one of five fixed amounts or types a custom one, and
 * the amount is checked against the balance loaded from the server. On success the amount is
 * passed on in cents, but only after a signing check passes. initData registers a refresh that
 * loads the contribution total and the balance, and receiveEvent changes or reloads that balance.
 * The index set by changeItemSelect decides which amount the withdraw button uses.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeDialog
import com.gyf.immersionbar.ImmersionBar
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.ui.BaseViewBindingActivity
import com.garsatix.lib_common.config.UserInfo
import com.garsatix.lib_common.extend.singleClick
import com.dorvoria.wxj.R
import com.dorvoria.wxj.bean.UserBalanceInfoBean
import com.dorvoria.wxj.bean.UserContributionBalanceInfoBean
import com.dorvoria.wxj.databinding.ActivityCashOutBinding
import com.dorvoria.wxj.extend.showShort
import com.dorvoria.wxj.extend.toFormattedPrice
import com.dorvoria.wxj.utils.AnalyticsUtil
import com.dorvoria.wxj.utils.DecimalDigitsInputFilter
import com.lxj.xpopup.XPopup

class CashOutActivity : BaseViewBindingActivity<ActivityCashOutBinding>() {

    companion object {
        /**
         * 跳转到提现页
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CashOutActivity::class.java))
        }
    }

    /**
     * Holds the balance from the last refresh, and settle is read as cents because every display
     * divides it by 100. It stays null until the first refresh succeeds, so the hide toggle does
     * nothing before then.
     */
    var userBalanceInfo: UserBalanceInfoBean? = null

    //-1是没有选中，1-5是固定金额，6是自定义金额
    private var index = -1

    /**
     * fullScreenWhiteNavFontBlack runs inside the lambda, so it is applied each time the binding
     * is built, just before inflation.
     */
    override val bindingInflater: (LayoutInflater, Bundle?) -> ActivityCashOutBinding
        get() = { inflater: LayoutInflater, _: Bundle? ->
            fullScreenWhiteNavFontBlack()
            ActivityCashOutBinding.inflate(inflater)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads clTitle so the title bar sits below the status bar.
        ImmersionBar.with(this)
            .titleBar(binding.clTitle)
            .init()
        initView()
        initData()
    }

    private fun initView() {
        binding.run {
            // Gives a numeric keyboard that allows a decimal point, and LengthFilter caps the text
            // at 8 characters, for example "12345.67".
            editCashNum.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            editCashNum.filters =
                arrayOf(DecimalDigitsInputFilter(2), InputFilter.LengthFilter(8))
            ivBack.setOnClickListener { finish() }
            ivHideOrVisible.singleClick {
                if (this@CashOutActivity.userBalanceInfo == null) {
                    return@singleClick
                }
                // A selected icon means the amount is masked. Unmasking shows settle in yuan, so
                // 12345 becomes 123.45 before formatting.
                it.isSelected = !it.isSelected
                if (ivHideOrVisible.isSelected) {
                    tvWithdrawableAmount.text = "***"
                } else {
                    tvWithdrawableAmount.text = (this@CashOutActivity.userBalanceInfo!!.settle.toDouble() / 100).toFormattedPrice()
                }
            }

            firstItem.setOnClickListener { changeItemSelect(1) }
            twoItem.setOnClickListener { changeItemSelect(2) }
            threeItem.setOnClickListener { changeItemSelect(3) }
            fourItem.setOnClickListener { changeItemSelect(4) }
            fiveItem.setOnClickListener { changeItemSelect(5) }
            sixItem.setOnClickListener { changeItemSelect(6) }

            tvRecord.setOnClickListener {
                CashOutRecordActivity.startActivity(it.context)
            }

            clContributionValueExchangeContent.singleClick {
                AnalyticsUtil.log(it.context,AnalyticsUtil.Event.WITHDRAW_GXZ_EXCHANGE_ENTRY_CLICK)
                ContributionValueExchangeActivity.startActivity(it.context)
            }

            btnWithdrawal.setOnClickListener {
                // Turns the chosen tier into yuan: 1 to 5 give 10, 50, 100, 500 and 1000. Tier 6
                // reads the custom field, where blank or unparsable text gives 0.0. With no
                // selection (-1) the amount is also 0.0, which the next check rejects.
                val cash = when (index) {
                    1 -> {
                        10.0
                    }
                    2 -> {
                        50.0
                    }
                    3 -> {
                        100.0
                    }
                    4 -> {
                        500.0
                    }
                    5 -> {
                        1000.0
                    }
                    6 -> {
                        editCashNum.text?.toString()?.trim()?.toDoubleOrNull() ?: 0.0
                    }

                    else -> {
                        0.0
                    }
                }

                // Custom entries such as "0.5" stop here.
                if (cash < 1) {
                    showShort("提现金额不能少于1元")
                    return@setOnClickListener
                }
                // A balance that has not loaded counts as zero, so every amount is rejected. With
                // settle 5000 the limit is 50.0, so choosing the 100 tier shows this message.
                if (cash > (userBalanceInfo?.let { it.settle.toDouble() / 100 } ?: 0.0)) {
                    showShort("提现金额不可超过可提现金额")
                    return@setOnClickListener
                }

                // scopeDialog shows a loading dialog while the signing status is fetched.
                // Math.round matters for the conversion to cents: 0.29 * 100 is 28.999999999999996
                // as a double, which rounds to 29, whereas truncating would give 28.
                scopeDialog {
                    val signAuthentication = Get<Boolean>("/api/income/withdrawRecord/signAuthentication").await()
                    if (signAuthentication) {
                        // 金额以分为单位传递
                        CashToAliPayActivity.startActivity(it.context, Math.round(cash * 100).toInt())
                    } else {
                        // When the user is not signed, a confirm popup appears. Only the confirm
                        // button opens the signing screen, and cancel just closes the popup.
                        XPopup.Builder(this@CashOutActivity).asConfirm(
                            "提示", "您还未进行灵活用工签约，需要签约才可进行提现", "取消", "签约", {
                                WithdrawalSigningActivity.startActivity(it.context)
                            }, null, false, R.layout.pop_center_impl_confirm_withdrawal_reminder
                        ).show()
                    }
                }
            }
            // The custom tier is preselected, so the input area is visible and index starts at 6.
            changeItemSelect(6)
        }
    }

    /**
     * Stores the tier and selects only the matching item, so a value outside 1 to 6 leaves every
     * item unselected. The custom input is shown only for 6.
     */
    private fun changeItemSelect(index: Int) {
        binding.run {
            this@CashOutActivity.index = index
            btnWithdrawal.isEnabled = true
            firstItem.isSelected = index == 1
            twoItem.isSelected = index == 2
            threeItem.isSelected = index == 3
            fourItem.isSelected = index == 4
            fiveItem.isSelected = index == 5
            sixItem.isSelected = index == 6
            clCustom.visibility = if (index != 6) View.GONE else View.VISIBLE
        }

    }

    private fun initData() {
        binding.run {
            // The contribution request runs first, then the balance request. If either request
            // throws, the lines after it are skipped and no text is updated in that run.
            // showLoading triggers the first refresh.
            state.onRefresh {
                scope {
                    val userContributionBalanceInfoBean = Post<UserContributionBalanceInfoBean>("/api/income/userBalance/getContribution").await()
                    userBalanceInfo = Post<UserBalanceInfoBean>("/api/income/userBalance/get").await()
                    tvWithdrawableAmount.text = if (ivHideOrVisible.isSelected) "***" else (userBalanceInfo!!.settle.toDouble() / 100).toFormattedPrice()
                    tvContributionValueText.text = "${userContributionBalanceInfoBean.sumContribution}贡献值"
                }
            }.showLoading()


        }
    }

    /**
     * Event 10001 clears the custom field if it is shown. It then takes an Int payload (in cents)
     * off the local balance, so settle 10000 minus 2500 displays 75.00 at once, and reloads from
     * the server if the login is valid. Event 10004 only reloads.
     */
    override fun receiveEvent(event: EventMessage?) {
        super.receiveEvent(event)
        val code = event?.code
        if (code == 10001) {
            binding.run {
                if (clCustom.visibility == View.VISIBLE) {
                    editCashNum.text?.clear()
                }
                val data = event?.data
                if (data is Int){
                    userBalanceInfo?.let { it.settle -= data }
                    tvWithdrawableAmount.text = if (ivHideOrVisible.isSelected) "***" else (userBalanceInfo!!.settle.toDouble() / 100).toFormattedPrice()
                }
                if (UserInfo.isLoginAndValid()) {
                    state.refresh()
                }
            }
        } else if (code == 10004) {
            if (UserInfo.isLoginAndValid()) {
                binding.state.refresh()
            }
        }
    }
}
