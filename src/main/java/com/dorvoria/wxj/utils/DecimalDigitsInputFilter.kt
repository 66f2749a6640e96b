/*
 * An InputFilter that builds the text an edit would produce and vetoes the edit when the part
 * after the first dot is too long.
 */
package com.dorvoria.wxj.utils

import android.text.InputFilter
import android.text.Spanned

/** Refuses an edit that would leave more than [digits] places after the decimal point. */
class DecimalDigitsInputFilter(private val digits: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        val dot = result.indexOf('.')
        // Returning the replaced range keeps the old text: with digits 2, typing 5 into "1.23"
        // gives "1.235", three places, so the edit is dropped; null accepts it.
        return if (dot >= 0 && result.length - dot - 1 > digits) dest.subSequence(dstart, dend) else null
    }
}
