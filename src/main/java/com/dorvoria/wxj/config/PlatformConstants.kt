/*
 * Maps the integer platform constants to display names and to a separate type numbering, using two
 * independent `when` lookups that never throw on unmatched input.
 */
package com.dorvoria.wxj.config

import kotlin.jvm.JvmStatic

object PlatformConstants {
    /** 平台常量：淘宝 */
    const val TB = 0
    /** 平台常量：拼多多 */
    const val PDD = 1
    /** 平台常量：京东 */
    const val JD = 2
    /** 平台常量：唯品会 */
    const val VIPSHOP = 3
    /** 平台常量：快手 */
    const val KS = 4

    /**
     * 获取自定义平台名称
     * 0淘宝 1拼多多 2京东 3唯品会 4快手
     */
    @JvmStatic
    fun getPlatformName(index: Int): String {
        // Any index outside 0 to 4 falls through to the unknown-platform label.
        return when (index) {
            TB -> "淘宝"
            PDD -> "拼多多"
            JD -> "京东"
            VIPSHOP -> "唯品会"
            KS -> "快手"
            else -> "未知平台"
        }
    }

    /**
     * 将平台常量映射为平台类型编号，未支持的平台返回 -1
     */
    @JvmStatic
    fun getPlatformType(index: Int): Int {
        // KS (4) has no branch here, so getPlatformType(4) returns -1, while getPlatformType(0)
        // returns 5.
        return when (index) {
            TB ->5
            PDD -> 2
            JD -> 3
            VIPSHOP ->4
            else -> -1
        }
    }
}
