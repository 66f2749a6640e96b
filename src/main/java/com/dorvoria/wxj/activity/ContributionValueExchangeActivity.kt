/*
 * Contribution value exchange screen: PlainActivity's title bar over its own layout, opened
 * through openScreen from any context.
 */
package com.dorvoria.wxj.activity

import android.content.Context
import com.dorvoria.wxj.R

class ContributionValueExchangeActivity : PlainActivity("贡献值兑换", R.layout.activity_contribution_value_exchange) {
    companion object {
        fun startActivity(context: Context) = context.openScreen<ContributionValueExchangeActivity>()
    }
}
