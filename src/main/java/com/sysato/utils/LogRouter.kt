/*
 * Routes logging, event tracking and metric calls to one pluggable LogReporter held in a
 * process-wide object. Each static method reads the current reporter and delegates to it, so every
 * call is silently dropped until setLogReporter installs one, and again after it is set back to
 * null. trackV2 and metric unpack a builder's root, context and data maps into the reporter's flat
 * signature.
 */
package com.sysato.utils

import com.sysato.utils.param.SliParams
import com.sysato.utils.param.TrackParams

object LogRouter {

    interface LogReporter {

        fun log(tag: String, message: String)

        fun logE(tag: String, message: String)

        fun track(event: String, map: Map<String, String?>?)

        fun monitor(metric: String, params: Map<String, String?>)

        fun setCurrentPageName(pageName: String)

        fun trackV2(
            rootParams: Map<String, String?>?,
            contextParams: Map<String, String?>?,
            dataParams: Map<String, String?>?
        )

        fun metric(
                metricName: String,
                rootParams: Map<String, String?>?,
                contextParams: Map<String, String?>?,
                dataParams: Map<String, String?>?
        )

    }

    /**
     * Plain var shared by every caller; while it is null, every method below does nothing.
     */
    private var logReporter: LogReporter? = null

    @JvmStatic
    fun setLogReporter(reporter: LogReporter?) {
        logReporter = reporter
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        logReporter?.log(tag, message)
    }

    @JvmStatic
    fun logE(tag: String, message: String) {
        logReporter?.logE(tag, message)
    }

    @JvmStatic
    fun track(event: String, map: Map<String, String?>?) {
        logReporter?.track(event, map)
    }

    @JvmStatic
    fun monitor(metric: String, params: Map<String, String?>) {
        logReporter?.monitor(metric, params)
    }

    @JvmStatic
    fun setCurrentPageName(pageName: String) {
        logReporter?.setCurrentPageName(pageName)
    }

    /**
     * 标准埋点
     *
     * @param trackV2Param
     */
    @JvmStatic
    fun trackV2(trackV2Param: TrackParams) {
        // Hands over the builder's backing maps, not copies, so later puts on the same TrackParams
        // show up in the maps the reporter received.
        logReporter?.trackV2(trackV2Param.rootParams, trackV2Param.contextParams, trackV2Param.dataParams)
    }

    /**
     * Metric上报
     */
    @JvmStatic
    fun metric(metricName: String, params: SliParams) {
        // Argument order is root, context, data, matching the interface, while the SliParams
        // fields are read in the same order.
        logReporter?.metric(metricName, params.rootParams, params.contextParams, params.dataParams)
    }

}
