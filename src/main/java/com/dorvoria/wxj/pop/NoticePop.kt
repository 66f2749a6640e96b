/*
 * A TextPop with the notice layout and the caller's title and text.
 */
package com.dorvoria.wxj.pop

import android.content.Context
import com.dorvoria.wxj.R

class NoticePop(context: Context, title: String, content: String) :
    TextPop(context, R.layout.pop_notice, title, content)
