/*
 * Initializes LogUtils, with debug logging turned on only when DevFlags.forDev() is true.
 */
package com.sysato.taurus.task

import com.sysato.taurus.utils.DevFlags
import com.sysato.utils.LogUtils
import unnamed.LaunchTask

class LoggerInitTask : LaunchTask() {

    override fun run() {
        LogUtils.init(LogUtils.LogConfig().debug(DevFlags.forDev()))
    }
}
