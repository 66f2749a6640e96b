/*
 * Reads the amount in fen from its intent and checks the Alipay account and the real name. It then
 * posts the withdrawal under a loading dialog, and only once the server accepts it does it
 * confirm, send event 10001 and close.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorvoria.wxj.R
import com.dorvoria.wxj.api.Api
import com.dorvoria.wxj.extend.showShort
import com.dorvoria.wxj.extend.toFormattedPrice
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.garsatix.lib_base.bean.EventMessage
import com.garsatix.lib_base.ui.BaseActivity
import com.garsatix.lib_base.util.EventBusUtil
import com.garsatix.lib_common.extend.singleClick

/**
 * Withdraws the amount CashOutActivity chose (in fen) to an Alipay account, then tells it with
 * event 10001 carrying the amount, so it lowers the balance shown, and closes.
 */
class CashToAliPayActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, amountFen: Int) {
            context.startActivity(Intent(context, CashToAliPayActivity::class.java).putExtra("amountFen", amountFen))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_to_alipay)
        // A missing extra reads as 0, and the screen then shows and submits zero.
        val amountFen = intent.getIntExtra("amountFen", 0)
        val account = findViewById<EditText>(R.id.editAccount)
        val name = findViewById<EditText>(R.id.editName)
        // Fen are converted to yuan as a Double before formatting, so 1050 fen gives 10.5.
        findViewById<TextView>(R.id.tv_content).text = "提现金额：${(amountFen / 100.0).toFormattedPrice()}元"
        findViewById<View>(R.id.iv_back).singleClick { finish() }
        findViewById<View>(R.id.tvCashOut).singleClick {
            val alipayAccount = account.text.toString().trim()
            val realName = name.text.toString().trim()
            // The account is checked before the name, so when both are empty only the account hint
            // shows; input is trimmed, so a field holding only blanks counts as empty.
            if (alipayAccount.isEmpty()) {
                showShort("请输入支付宝账号")
                return@singleClick
            }
            if (realName.isEmpty()) {
                showShort("请输入支付宝实名姓名")
                return@singleClick
            }
            // If the post fails, await throws and the lines after it never run: no event is sent
            // and the screen stays open for another try.
            scopeDialog {
                Post<Boolean>(Api.USER_WITHDRAW) {
                    json("amount" to amountFen, "account" to alipayAccount, "name" to realName)
                }.await()
                showShort("提现申请已提交")
                EventBusUtil.sendEvent(EventMessage(10001, amountFen))
                finish()
            }
        }
    }
}
