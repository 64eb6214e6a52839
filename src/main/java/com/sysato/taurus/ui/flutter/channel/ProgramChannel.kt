/*
 * Lets Flutter report that the user joined a program by posting the two ids on the LiveEventBus
 * key "refresh_program_event", where native listeners receive them.
 */
package com.sysato.taurus.ui.flutter.channel

import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.jeremyliao.liveeventbus.LiveEventBus

@BridgeModule("FlutterProgramManager")
class ProgramChannel {

    @BridgeMethod("didJoinProgram")
    fun didJoinProgram(args: Map<String, String>) {
        // Keys missing from args are posted as null values.
        LiveEventBus.get<Any>("refresh_program_event")
            .post(mapOf("userProgramId" to args["userProgramId"],"programId" to args["programId"]))
    }
}
