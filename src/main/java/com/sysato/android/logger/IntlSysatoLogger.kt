/*
 * Turns log, metric and track calls into JSON records and hands each one to the wrapped Scheduler
 * as a string keyed "log", "metric" or "track". RuntimeInfoProvider holds the shared session state
 * (app name, login id, GPS position, page name, super properties) and builds every record through
 * generateRootJson. Public calls return at once, because the JSON work and the put run in
 * coroutines on an IO scope. Failures are printed only in debug mode.
 */
package com.sysato.android.logger

import android.content.Context
import com.sysato.android.logger.info.DynamicPropertiesSource
import com.sysato.android.logger.info.JsonUtils
import com.sysato.android.logger.info.RuntimeInfoProvider
import com.sysato.android.logger.param.EventParams
import com.sysato.android.logger.param.SliParams
import com.sysato.android.logger.scheduler.Scheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.pow

class IntlSysatoLogger private constructor(
    val context: Context,
    val mLogScheduler: Scheduler) : AnalyticsApi {

    private val appInfo: RuntimeInfoProvider = RuntimeInfoProvider(context)
    /**
     * SupervisorJob stops one failed child from cancelling the scope, so later calls can still
     * launch. Each call is launched separately on Dispatchers.IO, so two calls made back to back
     * can reach mLogScheduler.put in either order.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override var appName: String
        get() = appInfo.getAppName()
        set(value) {
            appInfo.setAppName(value)
        }


    /**
     * Reads and writes the process-wide DebugLogger flag, so setting it on one instance changes
     * debug output for all of them.
     */
    override var isDebug: Boolean
        get() = DebugLogger.isDebug
        set(isDebug) {
            DebugLogger.isDebug = isDebug
        }


    override fun setGPSLocation(latitude: Double, longitude: Double) {
        try {
            // Degrees are scaled by one million and truncated toward zero. For example, 1.5
            // becomes 1500000 and -0.0000015 becomes -1.
            appInfo.latitude = (latitude * 10.0.pow(6)).toLong()
            appInfo.longitude = (longitude * 10.0.pow(6)).toLong()
        } catch (ex: Exception) {
            DebugLogger.printStackTrace(ex)
        }
    }

    override fun clearGPSLocation() {
        appInfo.clearGPSLocation()
    }

    override fun setServerHostEnv(value: String?) {
        // A null value is dropped with a debug hint, and the scheduler keeps its current env.
        if (value == null) {
            DebugLogger.d("waring", "please not set null env")
        } else {
            mLogScheduler.env= value
        }
    }

    override fun login(loginId: String?) {
        // A null id is stored as an empty string, which is the same value logout sets.
        appInfo.loginId = loginId ?: ""
    }

    override fun logout() {
        appInfo.loginId = ""
    }

    override fun logV(tag: String?, content: String?) {
        log("V", tag, content)
    }

    override fun logD(tag: String?, content: String?) {
        log("D", tag, content)
    }

    override fun logI(tag: String?, content: String?) {
        log("I", tag, content)
    }

    override fun logW(tag: String?, content: String?) {
        log("W", tag, content)
    }

    override fun logE(tag: String?, content: String?) {
        log("E", tag, content)
    }

    private fun log(level: String, tag: String?, content: String?) {
        // Both tag and content are required. A null in either drops the entry before any coroutine
        // starts.
        if (tag == null || content == null) {
            //put 参数为空 不处理,简单提示
            DebugLogger.d("waring", "please not put log with null param tag or content")
            return
        }
        scope.launch {
            try {
                //日志参数封装 --- ROOT
                val rootJson = JSONObject()
                //日志参数封装 --- CONTEXT
                val contextJson = JSONObject()
                //日志参数封装 --- DATA
                val dataJson = JSONObject()
                // The level letter, tag and message all go into the data part, while root and
                // context are passed in empty.
                dataJson.put("level", level)
                dataJson.put("tag", tag)
                dataJson.put("msg", content)
                // logEvent runs inside this coroutine, unlike metricEvent and trackEvent, which
                // each launch their own.
                logEvent(rootJson, contextJson, dataJson)
            } catch (e: Exception) {
                DebugLogger.printStackTrace(e)
            }
        }
    }


    override fun monitor(monitor: String?, dataJson: JSONObject?) {
        if (monitor == null) {
            DebugLogger.d("waring", "please not put monitor log with null param metric")
            return
        }

        try {
            // Root and context are passed as null, so metricEvent builds a context that holds only
            // metric_name. dataJson is passed through as given.
            metricEvent(monitor, null,null, dataJson)
        } catch (e: Exception) {
            DebugLogger.printStackTrace(e)
        }
    }

    //自定义事件指标化
    override fun metric(eventName: String?, properties: MutableMap<String, String?>?, context: MutableMap<String, String?>?, data: MutableMap<String, String?>?) {
        // A call without an event name sends nothing. Otherwise the name ends up as metric_name in
        // the context part.
        if (eventName == null) {
            DebugLogger.d("waring", "please not put metric log with null param metric")
            return
        }
        try {
            // A null or empty map stays null instead of becoming {}. Building a JSONObject from a
            // map copies its entries, so if the caller later changes the map, the launched
            // coroutine does not see it.
            var propertiesJson :JSONObject? = null
            if(!properties.isNullOrEmpty()){
                propertiesJson = JSONObject(properties)
            }

            var contextJson :JSONObject? = null
            if(!context.isNullOrEmpty()){
                contextJson = JSONObject(context)
            }

            var dataJson :JSONObject? = null
            if(!data.isNullOrEmpty()){
                dataJson = JSONObject(data)
            }

            //指标化事件
            metricEvent(eventName, propertiesJson, contextJson, dataJson )

        } catch (e: Exception) {
            DebugLogger.printStackTrace(e)
        }
    }

    override fun metric(metric: String?, params: SliParams?) {
        if( params == null){
            // A null params object still sends a metric that carries only its name, while a null
            // metric name is dropped by the overload called here.
            metric(metric, null, null, null)
        }else{
            metric(eventName = metric, properties = params.rootParams, context= params.contextParams, data = params.dataParams)
        }
    }

    override fun trackLegacy(eventName: String?) {
        trackLegacy(eventName, null)
    }

    override fun trackLegacy(eventName: String?, data: JSONObject?) {
        trackLegacyEvent(eventName, data)
    }

    override fun track(params: EventParams?) {
        // A null params object is not rejected; it becomes a track event with all three parts
        // null.
        if (params == null){
            track(null, null, null)
        } else {
            track(properties=params.rootParams, context = params.contextParams, data = params.dataParams)
        }
    }


    override fun track(properties: MutableMap<String, String?>?,
                       context: MutableMap<String, String?>?,
                       data: MutableMap<String, String?>?) {


        try {
            // This is the same map-to-JSON step as in metric. Track has no required name, though,
            // so even an all-empty call sends a record.
            var propertiesJson :JSONObject? = null
            if(!properties.isNullOrEmpty()){
                propertiesJson = JSONObject(properties)
            }

            var contextJson :JSONObject? = null
            if(!context.isNullOrEmpty()){
                contextJson = JSONObject(context)
            }

            var dataJson :JSONObject? = null
            if(!data.isNullOrEmpty()){
                dataJson = JSONObject(data)
            }

            //udf事件
            trackEvent(propertiesJson, contextJson, dataJson )

        } catch (e: Exception) {
            DebugLogger.printStackTrace(e)
        }
    }

    /***********************************************************/
    /************************  私有方法  ************************/
    /***********************************************************/
    private fun logEvent(rootJson: JSONObject?, contextJson: JSONObject?, dataJson: JSONObject?) {
        try {
            val newRootJson = generateRootJson("log", rootJson, contextJson, dataJson)
            if (DebugLogger.isDebug) {
                DebugLogger.i("DataAnalytics", "log event:" + JsonUtils.formatJson(newRootJson.toString()))
            }
            val mTrackInfo = newRootJson.toString()
            mLogScheduler.put("log", mTrackInfo)
        }  catch (e: Exception) {
            DebugLogger.printStackTrace(e)
        }
    }

    private fun metricEvent(metric: String, rootJson: JSONObject?, contextJson: JSONObject?, dataJson: JSONObject?) {
        scope.launch {
            try {
                // Without a supplied context, a new object holds only metric_name. Any metric_name
                // key already in a supplied context is overwritten.
                val context = contextJson ?: JSONObject()
                context.put("metric_name", metric)

                val newRootJson = generateRootJson("metric", rootJson, context, dataJson)
                if (DebugLogger.isDebug) {
                    DebugLogger.i("DataAnalytics", "metric event:" + JsonUtils.formatJson(newRootJson.toString()))
                }
                val mTrackInfo = newRootJson.toString()

                mLogScheduler.put("metric", mTrackInfo)
            }catch (e: Exception) {
                DebugLogger.printStackTrace(e)
            }
        }
    }

    // 兼容旧版 data schema 模式，eventName 为空时打印提示
    private fun trackLegacyEvent(eventName: String?, properties: JSONObject?) {
        // The legacy path needs both a name and a data object. A null eventName is dropped with a
        // hint, and a null data object ends the coroutine without sending anything.
        if (eventName == null) {
            DebugLogger.d("waring", "please not put track log with null param eventName")
            return
        }

        val snapshot = try {
            properties?.let { JSONObject(it.toString()) }
        } catch (e: Exception) {
            DebugLogger.printStackTrace(e)
            return
        }
        scope.launch {
            var data = snapshot
            if (data == null) {
                return@launch
            }

            // Missing keys are read as empty strings, so the record always has dataschema in root
            // and action, element_name and page_name in context.
            val elementName = data.optString("element_name", "")
            val action = data.optString("action", "")
            val pageName = data.optString("page_name", "")
            val dataSchema = data.optString("dataschema", "")
            val rootJson = JSONObject()
            try {
                rootJson.put("dataschema", dataSchema)
                val contextJson = JSONObject()
                contextJson.put("action", action)
                contextJson.put("element_name", elementName)
                contextJson.put("page_name", pageName)
                // The event name is written into a copy of the caller's data object, taken before
                // the launch. That copy then becomes the data part as it stands, including the
                // keys copied to root and context.
                data.put("event", eventName)
                // trackEvent launches a second coroutine, so this one finishes before the record
                // is built.
                trackEvent(rootJson, contextJson, data)
            }catch (e: JSONException) {
                DebugLogger.printStackTrace(e)
            }
        }
    }

    private fun trackEvent(rootJson: JSONObject?, contextJson: JSONObject?, dataJson: JSONObject?) {
        scope.launch {
            try {
                val newRootJson = generateRootJson("track", rootJson, contextJson, dataJson)
                if (DebugLogger.isDebug) {
                    DebugLogger.i("DataAnalytics", "track event:" + JsonUtils.formatJson(newRootJson.toString()))
                }
                val mTrackInfo = newRootJson.toString()

                // The "track" label passed to generateRootJson is also the key for put. The labels
                // flush(logType) can receive from this class are "log", "metric" and "track".
                mLogScheduler.put("track", mTrackInfo)
            } catch (e: Exception) {
                DebugLogger.printStackTrace(e)
            }
        }
    }

    @Throws(JSONException::class)
    private fun generateRootJson(type: String, rootJson: JSONObject?, contextJson: JSONObject?, dataJson: JSONObject?): JSONObject{
        // Record layout, including how null parts are treated, is left to RuntimeInfoProvider.
        // Every caller here wraps this call in a try block.
        return appInfo.generateRootJson(type, rootJson, contextJson, dataJson)
    }


    override fun setCurrentPageName(pageName: String?) {
        setCurrentPageName(pageName, null)
    }

    override fun setCurrentPageName(pageName: String?, data: JSONObject?) {
        // A null page name is stored as an empty string, while data may stay null.
        appInfo.setCurrentPageName(pageName ?: "", data)
    }

    override fun getTrackContextParam(): JSONObject {
       return appInfo.contextTrackParams
    }

    override fun flush() {
        mLogScheduler.flushAll()
    }

    override fun flush(logType: String) {
        mLogScheduler.flush(logType)
    }

    override fun registerDynamicSuperProperties(source: DynamicPropertiesSource?) {
        // Passing null clears any source registered before.
        appInfo.mDynamicPropertiesCreator = source
    }

    override fun deleteAll() {
        mLogScheduler.deleteAll()
    }

    override fun registerSuperProperties(properties: JSONObject?) {
        // A null object is ignored, so earlier super properties stay in place.
        if(properties == null) {
            return
        }
          appInfo.superProperties = properties
    }


    companion object {
        /**
         * Wraps a Scheduler in a new logger. It is the only way to reach the private constructor,
         * and SysatoLoggerBuilder calls it through with(IntlSysatoLogger).
         */
        fun Scheduler.buildDataAnalytics(context: Context): IntlSysatoLogger {
            return IntlSysatoLogger(context, this)
        }
    }
}
