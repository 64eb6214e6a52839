/*
 * Receives routing setup from Flutter under "FlutterRouter": default arguments are handed to
 * FlutterBridge, and route names are registered with RouterRegistry.
 */
package com.sysato.taurus.ui.flutter.channel

import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.taurus.intl.flutter.FlutterBridge
import unnamed.RouterRegistry

@BridgeModule("FlutterRouter")
class RouterChannel {

    @BridgeMethod("setDefaultArguments")
    fun setDefaultArguments(map: Map<String, Map<String, String>>) {
        // Each outer key maps to its own string-to-string argument map, passed on unchanged.
        FlutterBridge.setRouterDefaultArguments(map)
    }

    @BridgeMethod("setRouteList")
    fun syncRouters(routers: List<String>) {
        RouterRegistry.registerRouters(routers)
    }
}
