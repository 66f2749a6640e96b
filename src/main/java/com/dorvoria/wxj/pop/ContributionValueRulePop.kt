/*
 * A TextPop with the contribution-value rule layout; title and content pass straight through.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import com.dorvoria.wxj.R

class ContributionValueRulePop(context: Context, title: String, content: String) :
    TextPop(context, R.layout.pop_contribution_value_rule, title, content)
