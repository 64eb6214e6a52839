/*
 * Launch task whose run only calls NativeRouterInitializer.initNativeRouter.
 */
package com.sysato.taurus.task

import unnamed.LaunchTask
import unnamed.NativeRouterInitializer

class NativeRouterTask : LaunchTask() {

    override fun run() {
        NativeRouterInitializer.initNativeRouter()
    }
}
