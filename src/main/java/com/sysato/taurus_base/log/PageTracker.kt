/*
 * Builds page-scoped tracking events and sends them through LogRouter. trackResume records the
 * start time and current page at once, then emits page_view for that page 500 ms later on a
 * background thread. trackStop later measures from that start time to emit page_duration. Every
 * track call stamps the event with the page name that is current when it is sent, so the order of
 * resume and track calls decides which page an event belongs to.
 */
package com.sysato.taurus_base.log

import android.os.SystemClock
import android.text.TextUtils
import com.sysato.taurus_base.utils.CoroutinesUtils
import com.sysato.utils.LogRouter
import com.sysato.utils.LogUtils
import com.sysato.utils.param.TrackParams
import com.google.gson.Gson

object PageTracker {

    @Volatile
    private var currentPageName: String? = null
    @Volatile
    private var pageStartTime: Long = 0L

    /**
     * A null name clears the stored page but leaves LogRouter's page name unchanged.
     */
    internal fun setCurrentPageName(pageName: String?) {
        pageName?.let { LogRouter.setCurrentPageName(it) }
        currentPageName = pageName
    }

    fun track(
        eventType: String?, params: ((MutableMap<String, String?>) -> Unit)? = null
    ) {
        val trackParams: TrackParams = TrackParams().putPageName(currentPageName).putEventType(eventType)
        val properties = mutableMapOf<String, String?>()
        params?.invoke(properties)
        // This log line shows the params before empty values are removed.
        LogUtils.i("LogReportBridge-trackV2", "eventType:$eventType, pageName: $currentPageName, params:${Gson().toJson(properties)}")
        // drop entries with empty values before reporting
        properties.filter { TextUtils.isEmpty(it.value) }.forEach {
            properties.remove(it.key)
        }
        LogRouter.trackV2(trackParams.putDataProperties(properties))
    }

    fun trackResume(pageName: String?, params: MutableMap<String, String>) {
        pageStartTime = SystemClock.elapsedRealtime()
        setCurrentPageName(pageName)
        CoroutinesUtils.runOnSubThreadDelay(delayTime = 500) {
            LogRouter.trackV2(
                TrackParams().putPageName(pageName).putEventType("page_view")
                    .putDataProperties(params.filterValues { v -> !TextUtils.isEmpty(v) })
            )
        }
    }

    fun trackStop(params: MutableMap<String, String>) {
        track("page_duration") {
            // For example, a resume at 10,000 ms and a stop at 13,500 ms give a duration of 3500.
            // A zero or negative difference adds no duration. Note that the caller's params map is
            // itself modified.
            val duration = SystemClock.elapsedRealtime() - pageStartTime
            if (duration > 0) {
                params["duration"] = duration.toString()
            }
            it.putAll(params)
        }
    }

    fun trackForWeb(eventType: String?, pageName: String?, params: Map<String, String>? = null) {
        val trackParams: TrackParams =
            TrackParams("client/app/taurus/h5").putPageName(pageName).putEventType(eventType).putDataProperties(params)
        LogRouter.trackV2(trackParams)
    }

    fun monitor(eventName: String?, params: MutableMap<String, String>) {
        track(eventName) {
            // These entries are written into the caller's map before it is copied, and they
            // overwrite any values already stored under the same keys.
            params["BuildId"] = "586"
            params["BuildTime"] = "2023-01-17 17:06:27"
            it.putAll(params)
        }
    }

    fun log(content: String) {
        LogUtils.i("LogReportBridge-log", "report $content")
        LogRouter.log("taurus_logger", content)
    }

    fun logE(content: String) {
        LogRouter.logE("taurus_logger", content)
    }
}
