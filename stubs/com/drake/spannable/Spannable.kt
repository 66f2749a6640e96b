// Stand-in for drake Spannable's replaceSpan (com.drake.spannable).
package com.drake.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Each match of [oldValue] gets what [replacement] returns: a span (or an array of spans) set on
 * the matched text, a CharSequence put in its place, or null to leave it as it is.
 */
fun CharSequence.replaceSpan(
    oldValue: String,
    ignoreCase: Boolean = false,
    replacement: (MatchResult) -> Any?,
): CharSequence {
    val options = if (ignoreCase) setOf(RegexOption.IGNORE_CASE) else emptySet()
    val matches = Regex(Regex.escape(oldValue), options).findAll(this).toList()
    if (matches.isEmpty()) return this
    val out = SpannableStringBuilder(this)
    for (m in matches.asReversed()) {
        val start = m.range.first
        val end = m.range.last + 1
        when (val r = replacement(m)) {
            null -> {}
            is CharSequence -> out.replace(start, end, r)
            is Array<*> -> r.forEach { if (it != null) out.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            else -> out.setSpan(r, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return out
}
