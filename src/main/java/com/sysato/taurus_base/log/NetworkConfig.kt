/*
 * Chooses the backend environment once and builds the host table that NetworkManager is
 * initialised with. ENV is resolved when the object initialises, and HOST_CONFIG is built from it.
 * initNetwork hands both to NetworkManager with the same 30-second timeouts. The other methods
 * pass straight through to NetworkManager, so named hosts such as IOT or BIZ are reached through
 * getUrl(name, path), and SensorsLogReporter reads getEnv to label its reports.
 */
package com.sysato.taurus_base.log

import android.content.Context
import com.sysato.networklib.MetricsEventListener
import com.sysato.networklib.NetworkManager
import com.sysato.networklib.config.HostConfig
import com.sysato.taurus_base.utils.DevMode
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit

object NetworkConfig {
    // Dev builds may switch the backend environment through MMKV (case-insensitive match)
    private val ENV: HostConfig.Env = try {
        if (DevMode.forDev()) {
            // A missing key yields QA, so a dev build with nothing stored uses QA. A stored "dev"
            // matches DEV whatever its case, and any value that matches neither falls to PROD.
            val network = MMKV.defaultMMKV().decodeString("DEV_NETWORK", "QA")
            when {
                "DEV".equals(network, true) ->
                    HostConfig.Env.DEV
                "QA".equals(network, true) ->
                    HostConfig.Env.QA
                else ->
                    HostConfig.Env.PROD
            }
        } else {
            HostConfig.Env.PROD
        }
    } catch (e: Exception) {
        // Any exception while checking the mode or reading the store resolves to PROD instead of
        // failing the object's initialisation.
        HostConfig.Env.PROD
    }
    private const val PROD_API = "https://api.app.example/"
    private const val QA_API = "http://api.qa.app.example/"
    private const val DEV_API = "http://api.dev.app.example/"

    /**
     * One host's three URLs. With the system property taurus.backend.url set (a backend on this machine, such as
     * the stand-in server, e.g. "http://127.0.0.1:8080"), each URL keeps its path but takes that scheme and address;
     * unset, the URLs are used as given.
     */
    private fun hostEntry(prod: String, qa: String, dev: String): HostConfig.HostEntry {
        val local = System.getProperty("taurus.backend.url")?.trimEnd('/')
            ?: return HostConfig.HostEntry(prod, qa, dev)
        val path = { url: String -> url.replaceFirst(Regex("^[a-z]+://[^/]+"), "") }
        return HostConfig.HostEntry(local + path(prod), local + path(qa), local + path(dev))
    }
    /**
     * This is declared after ENV because initialisers run from top to bottom; declared earlier, it
     * would read ENV before ENV is assigned. Each HostEntry lists its three URLs in the same
     * positional order as the default entry's PROD_API, QA_API and DEV_API.
     */
    private val HOST_CONFIG: HostConfig = HostConfig.Builder(
        hostEntry(
            PROD_API,
            QA_API,
            DEV_API
        ), ENV
    )
        .addHostEntry(
            "IOT",
            hostEntry(
                "https://iot-service.us.app.example/",
                "https://iot-service.qa.us.app.example/",
                "http://iot-service.dev.us.app.example/"
            )
        )
        .addHostEntry(
            "COURSE_DETAIL",
            hostEntry(
                "https://portal.us.app.example/",
                "https://portal.qa.us.app.example/",
                "https://portal.dev.us.app.example/"
            )
        )
        .addHostEntry(
            "BFS",
            hostEntry(
                "https://ifs-app.us.app.example",
                "https://ifs-app.qa.us.app.example",
                "https://ifs-app.dev.us.app.example"
            )
        )
        .addHostEntry(
            "ALDEBARAN",
            hostEntry(
                "https://portal.us.app.example",
                "https://portal.qa.us.app.example",
                "https://portal.dev.us.app.example"
            )
        )
        .addHostEntry(
            "BIZ",
            hostEntry(
                "https://biz-app.us.app.example",
                "https://biz-app.qa.us.app.example",
                "https://biz-app.dev.us.app.example"
            )
        )
        .build()
    private const val TIMEOUT_SECONDS: Long = 30

    @JvmStatic
    fun initNetwork(context: Context) {
        // Dev mode is passed into the config as well, and all four timeouts share TIMEOUT_SECONDS,
        // so changing that one value changes them together.
        val networkConfig = NetworkManager.Config(HOST_CONFIG, DevMode.forDev(), true)
        NetworkManager.init(
            context, networkConfig
                .eventListenerFactory(
                    MetricsEventListener.SamplingFactory(
                        1.0, MetricsEventListener.Level.ERROR_EVENTS
                    )
                ).callTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS).connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        )

    }

    @JvmStatic
    fun getEnv(): HostConfig.Env {
        return ENV
    }

    @JvmStatic
    fun <T> createApiService(apiService: Class<T>): T {
        return NetworkManager.createApiService(apiService)
    }

    @JvmStatic
    fun getDefaultUrl(path: String): String {
        return NetworkManager.getDefaultUrl(path)
    }

    @JvmStatic
    fun getUrl(name: String, path: String): String {
        // name selects an entry registered in HOST_CONFIG, for example IOT or COURSE_DETAIL.
        return NetworkManager.getUrl(name, path)
    }

}
