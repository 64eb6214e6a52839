/*
 * Process-wide holder of the app's analytics logger (not part of the Sensors SDK): init installs
 * the AnalyticsApi built by SysatoLoggerBuilder, sharedInstance returns a facade forwarding every
 * call to it, or to a NoOpSysatoLogger until init has run.
 */
package com.sensorsdata.analytics.android.sdk

import com.sysato.android.logger.AnalyticsApi
import com.sysato.android.logger.NoOpSysatoLogger

class b private constructor(api: AnalyticsApi) : AnalyticsApi by api {
    companion object a {
        private var instance = b(NoOpSysatoLogger())

        fun init(api: AnalyticsApi) {
            instance = b(api)
        }

        fun sharedInstance(): b = instance
    }
}
