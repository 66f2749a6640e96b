/*
 * Withdrawal history screen: PlainActivity's title bar over its own layout, opened through
 * openScreen from any context.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import com.dorvoria.wxj.R

class CashOutRecordActivity : PlainActivity("提现记录", R.layout.activity_cash_out_record) {
    companion object {
        fun startActivity(context: Context) = context.openScreen<CashOutRecordActivity>()
    }
}
