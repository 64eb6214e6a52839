/*
 * Turns a speed value into a short text with a unit, picking the unit from fixed ranges.
 */
package com.sysato.taurus.utils

import java.text.DecimalFormat

object NetworkSpeedFormatter {
    /**
     * 网络速度格式化为带单位的字符串
     * */
    fun formatNetworkSpeed(netSpeed: Long):String {
        //保留一位小数
        val df =  DecimalFormat("#.#")
        // Each range's lower bound is also its divisor. The KB case uses integer division and
        // drops the remainder, so 20000 / 8192 gives "2 KB/s", while MB and GB keep one decimal.
        // Negative values and values past the last range return an empty string.
        return when {
            (0L until 8192L).contains(netSpeed) -> {
                "${netSpeed} B/s"
            }
            (8192L until 8388608L).contains(netSpeed) -> {
                "${netSpeed/8192L} KB/s"
            }
            (8388608L until 8589934592L).contains(netSpeed) -> {
                "${df.format(netSpeed / 8388608L.toDouble())} MB/s"
            }
            (8589934592L until 8796093022208L).contains(netSpeed) -> {
                "${df.format(netSpeed / 8589934592L.toDouble())} GB/s"
            }
            else -> ""
        }
    }
}
