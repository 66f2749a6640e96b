// Stand-in for drake Spannable's ClickableMovementMethod (com.drake.spannable.movement).
package com.drake.spannable.movement

import android.text.method.LinkMovementMethod

/** Lets ClickableSpans in a TextView receive taps. */
class ClickableMovementMethod : LinkMovementMethod() {
    companion object {
        private val shared by lazy { ClickableMovementMethod() }

        fun getInstance(): ClickableMovementMethod = shared
    }
}
