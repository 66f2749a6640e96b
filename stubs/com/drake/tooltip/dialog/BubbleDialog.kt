// Stand-in for drake Tooltip's BubbleDialog (com.drake.tooltip): a small progress dialog with a title.
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class BubbleDialog(context: Context, val title: String = "加载中") : Dialog(context) {
    init {
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        // Plain code-built views here; the library inflates its own styled layout.
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = title })
        })
    }
}
