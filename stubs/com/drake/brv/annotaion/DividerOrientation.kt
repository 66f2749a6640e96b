// Stand-in for drake BRV's DividerOrientation (com.drake.brv.annotaion, the library's spelling).
package com.drake.brv.annotaion

/** HORIZONTAL: gaps between rows; VERTICAL: gaps between columns; GRID: both. */
enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
