/*
 * Checks that PlatformConstants maps indexes 0 to 4 to display names and type numbers, and that
 * out-of-range indexes fall back to the unknown-platform name and type -1.
 */
package com.dorvoria.wxj.config

import org.junit.Assert.assertEquals
import org.junit.Test

class PlatformConstantsTest {

    @Test
    fun namesAndTypeNumbersOfEachPlatform() {
        val names = (0..4).map { PlatformConstants.getPlatformName(it) }
        assertEquals(listOf("淘宝", "拼多多", "京东", "唯品会", "快手"), names)
        val types = (0..4).map { PlatformConstants.getPlatformType(it) }
        assertEquals(listOf(5, 2, 3, 4, -1), types)
        assertEquals("未知平台", PlatformConstants.getPlatformName(-1))
        assertEquals("未知平台", PlatformConstants.getPlatformName(5))
        assertEquals(-1, PlatformConstants.getPlatformType(5))
    }
}
