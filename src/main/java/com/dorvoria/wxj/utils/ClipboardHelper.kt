/*
 * Copies plain text to the system clipboard through the application context, so no Activity is
 * needed.
 */
package com.dorvoria.wxj.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.Utils

object ClipboardHelper {
    fun copyText(text: String) {
        val cm = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip carries no label, only the text.
        cm.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
