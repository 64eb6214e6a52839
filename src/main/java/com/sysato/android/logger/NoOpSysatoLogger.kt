/*
 * Implements AnalyticsApi by discarding every call, so nothing is recorded, stored or sent. Only
 * the app name and a debug flag are kept, and both belong to this instance alone. Unlike
 * IntlSysatoLogger, setting isDebug here leaves DebugLogger untouched, so the library's debug
 * output does not change.
 */
package com.sysato.android.logger

import com.sysato.android.logger.info.DynamicPropertiesSource
import com.sysato.android.logger.param.EventParams
import com.sysato.android.logger.param.SliParams
import org.json.JSONObject

class NoOpSysatoLogger : AnalyticsApi {
    /**
     * Backing field for isDebug. It starts false and no other member reads it.
     */
    private var debug = false
    override fun login(loginId: String?) {
    }

    override fun metric(metric: String?, params: SliParams?) {
    }

    override fun metric(
        eventName: String?,
        properties: MutableMap<String, String>?,
        context: MutableMap<String, String>?,
        data: MutableMap<String, String>?
    ) {
    }

    override fun track(params: EventParams?) {
    }

    override fun track(
        properties: MutableMap<String, String>?,
        context: MutableMap<String, String>?,
        data: MutableMap<String, String>?
    ) {
    }

    override fun logout() {
    }

    override fun logV(tag: String?, content: String?) {
    }

    override fun logD(tag: String?, content: String?) {
    }

    override fun logI(tag: String?, content: String?) {
    }

    override fun logW(tag: String?, content: String?) {
    }

    override fun logE(tag: String?, content: String?) {
    }

    override fun monitor(monitor: String?, dataJson: JSONObject?) {
    }

    override fun registerDynamicSuperProperties(source: DynamicPropertiesSource?) {
    }

    override fun registerSuperProperties(properties: JSONObject?) {
    }

    /**
     * Stored as given and returned unchanged; it has no effect anywhere else in this class.
     */
    override var appName: String = ""

    override var isDebug: Boolean
        get() = debug
        set(value) {
            debug = value
        }



    override fun trackLegacy(eventName: String?) {
    }

    override fun trackLegacy(eventName: String?, data: JSONObject?) {
    }

    override fun setGPSLocation(latitude: Double, longitude: Double) {
    }

    override fun clearGPSLocation() {
    }

    override fun setServerHostEnv(value: String?) {
    }

    override fun deleteAll() {
    }


    override fun flush() {
    }

    override fun flush(logType: String) {
    }

    override fun setCurrentPageName(pageName: String?) {
    }

    override fun setCurrentPageName(pageName: String?, data: JSONObject?) {
    }

    /**
     * Returns a new empty object on every call, so a caller that fills it in does not change what
     * later calls return.
     */
    override fun getTrackContextParam(): JSONObject {
        return JSONObject()
    }
}
