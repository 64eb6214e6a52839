/*
 * Launch task whose run has an empty body, so running it performs no work.
 */
package com.sysato.taurus.task

import android.app.Application
import unnamed.LaunchTask

class PlaceholderTask(private val application: Application) : LaunchTask() {
    override fun run() {
    }
}
