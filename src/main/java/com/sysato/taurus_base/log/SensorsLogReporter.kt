/*
 * Forwards LogRouter's logging, tracking, monitoring and metric calls one-to-one to an analytics
 * instance created at construction. The constructor initialises that instance and then sets the
 * current environment, the app name, the debug flag and a channel super property on it.
 * TaurusLog.init builds the reporter before installing it, so reports never reach an unlabelled
 * instance.
 */
package com.sysato.taurus_base.log

import android.app.Application
import com.sysato.android.logger.SysatoLoggerBuilder
import com.sysato.networklib.config.HostConfig
import com.sysato.taurus_base.utils.DevMode
import com.sysato.utils.ChannelUtils
import com.sysato.utils.LogRouter
import com.sensorsdata.analytics.android.sdk.SharedAnalyticsApi
import org.json.JSONObject

class SensorsLogReporter(application: Application) : LogRouter.LogReporter {
    /**
     * Inside the property initialiser, the logger-backed init runs before the shared-instance
     * fetch, and both happen before the init block uses the instance.
     */
    private val sensorsAnalytics: SharedAnalyticsApi = run {
        SharedAnalyticsApi.init(SysatoLoggerBuilder(application).createSysatoLogger())
        SharedAnalyticsApi.sharedInstance()
    }

    companion object {
    }

    init {
        sensorsAnalytics.setServerHostEnv(
            when (NetworkConfig.getEnv()) {
                HostConfig.Env.PROD -> "prod"
                HostConfig.Env.QA -> "qa"
                HostConfig.Env.DEV -> "dev"
                else -> {
                    "prod"
                }
            }
        )
        sensorsAnalytics.appName = "Taurus"
        sensorsAnalytics.isDebug = DevMode.forDev()
        // A failure while building the channel property is only printed, so construction still
        // completes without that property.
        try {
            sensorsAnalytics.registerSuperProperties(JSONObject().apply {
                put(
                    "_appChannel_", ChannelUtils.getOriginalChannel()
                )
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun log(tag: String, content: String) {
        sensorsAnalytics.logI(tag, content)
    }

    override fun logE(tag: String, content: String) {
        sensorsAnalytics.logE(tag, content)
    }

    override fun track(eventName: String, params: Map<String, String?>?) {
        // Null and empty maps both take the single-argument call, so no empty JSON object is sent.
        if (params.isNullOrEmpty()) {
            sensorsAnalytics.trackLegacy(eventName)
        } else {
            sensorsAnalytics.trackLegacy(eventName, JSONObject(params))
        }
    }

    override fun trackV2(
        root: Map<String, String?>?, context: Map<String, String?>?, dataProperties: Map<String, String?>?
    ): Unit {
        sensorsAnalytics.track(root, context, dataProperties)
    }

    override fun monitor(eventName: String, data: Map<String, String?>) {
        sensorsAnalytics.monitor(eventName, JSONObject(data))
    }

    override fun setCurrentPageName(pageName: String) {
        sensorsAnalytics.setCurrentPageName(pageName)
    }

    override fun metric(
        metricName: String, root: Map<String, String?>?, context: Map<String, String?>?, data: Map<String, String?>?
    ) {
        sensorsAnalytics.metric(metricName, root, context, data)
    }
}
