/*
 * Installs a SensorsLogReporter as LogRouter's reporter, so later LogRouter calls are forwarded to
 * it.
 */
package com.sysato.taurus_base.log

import android.app.Application
import com.sysato.utils.LogRouter

/**
 * 初始化日志系统
 */
class TaurusLog {
    companion object {
        @JvmStatic
        fun init(application: Application) {
            val sensorsReporter = SensorsLogReporter(application)
            LogRouter.setLogReporter(sensorsReporter)
        }
    }

}
