/*
 * Holds one native call: the module and method names plus an array of positional arguments.
 */
package com.sysato.flutter.plugin.bridge

class BridgeRequest {

    var module: String? = null

    var method: String? = null

    var data: Array<Any?>? = null

}
