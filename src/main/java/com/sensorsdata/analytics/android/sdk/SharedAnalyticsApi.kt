/*
 * Process-wide holder of the app's analytics logger (not part of the Sensors SDK): init installs
 * the AnalyticsApi built by SysatoLoggerBuilder, sharedInstance returns a facade forwarding every
 * call to it, or to a NoOpSysatoLogger until init has run.
 */
package com.sensorsdata.analytics.android.sdk

import com.sysato.android.logger.AnalyticsApi
import com.sysato.android.logger.NoOpSysatoLogger

class SharedAnalyticsApi private constructor(api: AnalyticsApi) : AnalyticsApi by api {
    companion object {
        private var instance = SharedAnalyticsApi(NoOpSysatoLogger())

        fun init(api: AnalyticsApi) {
            instance = SharedAnalyticsApi(api)
        }

        fun sharedInstance(): SharedAnalyticsApi = instance
    }
}
