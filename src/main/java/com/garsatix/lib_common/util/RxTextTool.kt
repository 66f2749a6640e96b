/*
 * Builds styled text piece by piece. Each piece waits in the Builder with its pending color and
 * click span; the next append or into flushes it into one SpannableStringBuilder, which into
 * finally sets on the TextView.
 */
package com.garsatix.lib_common.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

object RxTextTool {

    fun getBuilder(text: CharSequence, context: Context) = Builder(text)

    /** Each set* call styles the text most recently given (to getBuilder or append). */
    class Builder internal constructor(private var text: CharSequence) {
        private val out = SpannableStringBuilder()
        private var color: Int? = null
        private var click: ClickableSpan? = null

        fun append(text: CharSequence): Builder {
            flush()
            this.text = text
            return this
        }

        fun setForegroundColor(color: Int): Builder = apply { this.color = color }

        fun setClickSpan(span: ClickableSpan): Builder = apply { click = span }

        // Flushing here adds the last pending piece, which would otherwise be dropped.
        fun into(view: TextView) {
            flush()
            view.text = out
        }

        // Spans cover only the piece just appended. For example, with "ab" already in out,
        // appending "cd" in red puts the color span on 2 until 4.
        private fun flush() {
            val start = out.length
            out.append(text)
            for (span in listOfNotNull(color?.let(::ForegroundColorSpan), click))
                out.setSpan(span, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Resetting the text and styles stops a later flush from appending the same piece
            // twice or carrying its styles onto the next piece.
            text = ""
            color = null
            click = null
        }
    }
}
