/*
 * Initializes LogUtils2, with debug logging turned on only when DevFlags.forDev() is true.
 */
package com.sysato.taurus.task

import com.sysato.taurus.utils.DevFlags
import com.sysato.utils.LogUtils2
import unnamed.LaunchTask

class LoggerInitTask : LaunchTask() {

    override fun run() {
        LogUtils2.init(LogUtils2.LogConfig().debug(DevFlags.forDev()))
    }
}
