/*
 * Returns the risk-control SDK's black-box string for the application context, as produced by
 * FMAgent.onEvent.
 */
package com.garsatix.lib_common.util

import cn.tongdun.android.shell.FMAgent
import com.blankj.utilcode.util.Utils

/** Fronts the risk-control SDK: the device's black box sent with every request. */
object TDRiskUtils {
    fun getBlackBox(): String? = FMAgent.onEvent(Utils.getApp())
}
