/*
 * Exposes logging, event tracking and page resume/pause tracking to Flutter under
 * "FlutterLogReport". postException converts Flutter stack frames into Java StackTraceElements on
 * a FlutterException and records it with Firebase Crashlytics.
 */
package com.sysato.taurus.ui.flutter.channel

import com.sysato.flutter.plugin.bridge.BridgeMethod
import com.sysato.flutter.plugin.bridge.BridgeModule
import com.sysato.taurus.ui.flutter.exception.FlutterException
import com.sysato.taurus_base.log.PageTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Objects

@BridgeModule("FlutterLogReport")
class LogReportChannel {

    companion object {
    }

    private val maxCount = 8

    @BridgeMethod("log")
    fun log(message: String) {
        PageTracker.log(message)
    }

    @BridgeMethod("track")
    fun track(eventType: String, map: Map<String, String>?) {
        // The Flutter map's entries are added to the event's parameters; a null map sends the
        // event with no extra entries.
        PageTracker.track(eventType) {
            map?.let { data->
                it.putAll(data)
            }
        }
    }

    @BridgeMethod("postException")
    fun postException(message: String?, list: List<Map<String, String>?>?){
        FirebaseCrashlytics.getInstance().recordException(FlutterException(message).apply {
            // Null frames and frames that fail to convert are dropped. When the list is null, the
            // exception keeps its own stack trace.
            list?.filterNotNull()?.map { map ->
                generateStackTraceElement(map)
            }?.filterNotNull()?.toTypedArray()?.let {
                this.stackTrace = it
            }
        })
    }

    private fun generateStackTraceElement(map: Map<String, String>): StackTraceElement?{
        return try {
            val file = map["file"]
            val line = map["line"]
            val className = map["class"]
            val methodName = map["method"]
            StackTraceElement(className?:"", methodName, file, Objects.requireNonNull<String>(line).toInt())
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    @BridgeMethod("pageResume")
    fun pageResume(pageName: String?, map: Map<String, String>?){
        // A null map skips tracking entirely; otherwise a mutable copy is passed and the original
        // map is left untouched.
        map?.toMutableMap()?.let {
            PageTracker.trackResume(pageName, it)
        }
    }

    @BridgeMethod("pagePause")
    fun pagePause(map: Map<String, String>?){
        map?.toMutableMap()?.let {
            PageTracker.trackStop(it)
        }
    }
}
