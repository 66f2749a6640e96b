// Stand-in for Umeng's MobclickAgent (analytics SDK, not rebuilt): events are kept in a list.
package com.umeng.analytics

import android.content.Context
import java.util.Collections

object MobclickAgent {
    /** Every event sent, as (event id, attributes). */
    val events: MutableList<Pair<String, Map<String, Any>>> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun onEventObject(context: Context, eventId: String, map: Map<String, Any>) {
        events += eventId to HashMap(map)
    }
}
