/*
 * Creates the TaurusApiService client through NetworkConfig and stores it in
 * TaurusApplication.apiService, where code that reads it finds it once this task has run.
 */
package com.sysato.taurus.task

import com.sysato.taurus.app.TaurusApplication
import com.sysato.taurus_base.log.NetworkConfig
import unnamed.LaunchTask
import unnamed.TaurusApiService

class ApiServiceTask : LaunchTask() {
    override fun run() {
        TaurusApplication.apiService = NetworkConfig.createApiService(TaurusApiService::class.java)
    }
}
