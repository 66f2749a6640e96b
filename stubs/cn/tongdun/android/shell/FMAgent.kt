// Stand-in for the risk-control SDK's agent (not rebuilt): a per-install device id as the black box.
package cn.tongdun.android.shell

import android.content.Context
import java.util.UUID

object FMAgent {
    fun onEvent(context: Context): String {
        val sp = context.getSharedPreferences("fm_agent", 0)
        return sp.getString("box", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("box", it).apply() }
    }
}
