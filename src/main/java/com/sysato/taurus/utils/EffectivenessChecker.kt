/*
 * Decides whether a download counts as usable, based on the downloaded size and the total size.
 */
package com.sysato.taurus.utils

object EffectivenessChecker {
    fun isEffectiveness(downloadSize: Long,fileSize:Long):Boolean{
        return when {
            //已下载达到300000字节时直接视为有效
            downloadSize >= 300000L -> {
                true
            }
            // Otherwise at least 60 percent must be present, so 600 of 1000 gives 0.6 and passes,
            // and zero sizes are ruled out first so the division never divides by zero.
            downloadSize > 0 && fileSize > 0 && (downloadSize.toFloat()/fileSize) >= 0.60f -> {
                true
            }
            else -> false
        }
    }
}
