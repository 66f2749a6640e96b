/*
 * Debounces click listeners: every view gets its own listener object, whose last-run time filters
 * out taps that come too soon.
 */
package com.garsatix.lib_common.extend

import android.os.SystemClock
import android.view.View

private const val INTERVAL = 500L

/** Runs block on a tap; a tap within INTERVAL ms of the last one that ran is dropped. */
fun View.singleClick(block: (View) -> Unit) = setOnClickListener(object : View.OnClickListener {
    // Starting at -INTERVAL lets the first tap run even when elapsedRealtime is still below 500.
    private var last = -INTERVAL

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Dropped taps don't move last. With taps at 1000, 1300 and 1500 ms, only the second is
        // dropped.
        if (now - last < INTERVAL) return
        last = now
        block(v)
    }
})

@JvmName("singleClickOn")
fun singleClick(view: View, block: (View) -> Unit) = view.singleClick(block)
