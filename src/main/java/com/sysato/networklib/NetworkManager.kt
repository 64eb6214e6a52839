/*
 * Builds and holds the single OkHttp client and Retrofit instance used by the network layer. A
 * Config starts an OkHttp builder with timeout, header, optional log and monitoring interceptors,
 * and a Retrofit builder with a lenient Gson converter and an RxJava2 adapter; chained Config
 * methods add to those builders. init must run exactly once before anything else: it stores the
 * application context, applies the DNS and gzip options, copies the providers, builds the client
 * and hands it to HostRoutingCallFactory for Retrofit. Every public accessor calls checkInit, so
 * use before init fails the Preconditions state check.
 */
package com.sysato.networklib

import android.content.Context
import com.sysato.networklib.config.HostConfig
import com.sysato.networklib.dns.HttpDnsResolver
import com.sysato.networklib.interceptor.ApiMonitorInterceptor
import com.sysato.networklib.interceptor.GzipRequestInterceptor
import com.sysato.networklib.interceptor.HeaderInterceptor
import com.sysato.networklib.interceptor.LogInterceptor
import com.sysato.networklib.interceptor.TimeoutInterceptor
import com.sysato.networklib.provider.CustomerInfoProvider
import com.sysato.networklib.provider.LocateDataProvider
import com.sysato.utils.LogUtils
import com.google.gson.GsonBuilder
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.DefaultTypeAdapterFactory
import androidx.core.util.Preconditions
import java.util.concurrent.TimeUnit

object NetworkManager {
    val okHttpClient: OkHttpClient
        get() {
            checkInit()
            // The !! cannot fail here, because init assigns this field before it sets initialized,
            // and checkInit has just passed.
            return _okHttpClient!!
        }

    val retrofit: Retrofit
        get() {
            checkInit()
            return _retrofit!!
        }

    /**
     * Unlike the other accessors, these two skip checkInit and return null before init or when
     * Config had no provider set.
     */
    internal val locationProvider: LocateDataProvider?
        get() = _locationProvider
    internal val customerHeaderProvider: CustomerInfoProvider?
        get() = _customerHeaderProvider

    class Config {

        /**
         * The builder is created with the Config, so the interceptors added in the constructor
         * always come before any added later through addInterceptor.
         */
        internal val okHttpClientBuilder = OkHttpClient.Builder()
        internal val retrofitBuilder = Retrofit.Builder()
        val hostConfig: HostConfig
        val debugLog: Boolean
        val prettyLog: Boolean

        /**
         * Read only once, in init; setting it after init has no effect.
         */
        var mLocationProvider: LocateDataProvider? = null

        var mCustomerHeaderProvider: CustomerInfoProvider? = null

        var mEnableHttpDns: Boolean = false

        var mEnableGzipRequestBody: Boolean = false

        /**
         * JvmOverloads gives Java callers constructors that omit the trailing flags, which then
         * default to false.
         */
        @JvmOverloads
        constructor(
            hostConfig: HostConfig,
            debugLog: Boolean = false,
            prettyLog: Boolean = false
        ) {
            this.hostConfig = hostConfig
            this.debugLog = debugLog
            this.prettyLog = prettyLog

            // OkHttp runs application interceptors in the order added, so TimeoutInterceptor sees
            // each request first and ApiMonitorInterceptor last of these four, ahead of user
            // interceptors and the gzip one added in init.
            okHttpClientBuilder.addInterceptor(TimeoutInterceptor())
            okHttpClientBuilder.addInterceptor(HeaderInterceptor())
            if (debugLog) {
                // Added only when debugLog is true, so prettyLog has no effect otherwise.
                okHttpClientBuilder.addInterceptor(LogInterceptor(debugLog, prettyLog))
            }
            okHttpClientBuilder.addInterceptor(ApiMonitorInterceptor())
            // Sends HTTP/2 and WebSocket pings every 5 seconds on open connections.
            okHttpClientBuilder.pingInterval(5, TimeUnit.SECONDS)

            val gsonBuilder = GsonBuilder()
            // Lenient parsing accepts slightly malformed JSON instead of failing the call.
            gsonBuilder.setLenient()
            gsonBuilder.registerTypeAdapterFactory(DefaultTypeAdapterFactory())
            val gson = gsonBuilder.create()
            retrofitBuilder.apply {
                // baseUrl reads defaultHost now, at construction, not when init runs.
                baseUrl(hostConfig.getDefaultHost())
                // Retrofit asks call adapter factories in the order added, so RxJava2 return types
                // are handled by this one before any factory passed to addCallAdapterFactory.
                addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                addConverterFactory(GsonConverterFactory.create(gson))
            }
        }

        /**
         * These chained methods only forward to the builders, so they take effect only if called
         * before init builds the client and Retrofit.
         */
        fun addCallAdapterFactory(factory: CallAdapter.Factory): Config {
            retrofitBuilder.addCallAdapterFactory(factory)
            return this
        }

        fun addConverterFactory(factory: Converter.Factory): Config {
            retrofitBuilder.addConverterFactory(factory)
            return this
        }

        fun eventListenerFactory(eventListenerFactory: EventListener.Factory): Config {
            okHttpClientBuilder.eventListenerFactory(eventListenerFactory)
            return this
        }

        fun eventListener(eventListener: EventListener): Config {
            okHttpClientBuilder.eventListener(eventListener)
            return this
        }

        fun dispatcher(dispatcher: Dispatcher): Config {
            okHttpClientBuilder.dispatcher(dispatcher)
            return this
        }

        fun connectionPool(connectionPool: ConnectionPool): Config {
            okHttpClientBuilder.connectionPool(connectionPool)
            return this
        }

        fun addInterceptor(interceptor: Interceptor): Config {
            okHttpClientBuilder.addInterceptor(interceptor)
            return this
        }

        fun addNetworkInterceptor(interceptor: Interceptor): Config {
            okHttpClientBuilder.addNetworkInterceptor(interceptor)
            return this
        }

        fun retryOnConnectionFailure(retry: Boolean): Config {
            okHttpClientBuilder.retryOnConnectionFailure(retry)
            return this
        }

        fun callTimeout(timeout: Long, unit: TimeUnit): Config {
            okHttpClientBuilder.callTimeout(timeout, unit)
            return this
        }

        fun connectTimeout(timeout: Long, unit: TimeUnit): Config {
            okHttpClientBuilder.connectTimeout(timeout, unit)
            return this
        }

        fun readTimeout(timeout: Long, unit: TimeUnit): Config {
            okHttpClientBuilder.readTimeout(timeout, unit)
            return this
        }

        fun writeTimeout(timeout: Long, unit: TimeUnit): Config {
            okHttpClientBuilder.writeTimeout(timeout, unit)
            return this
        }

        /**
         * Always throws, so mEnableHttpDns stays false unless the public field is set directly,
         * which is the only way the DNS branch in init can run.
         */
        fun enableHttpDns(enable: Boolean): Config {
            throw IllegalArgumentException("Httpdns has been forcibly disabled for International Edition")
        }

        fun enableGzipRequestBody(enable: Boolean): Config {
            mEnableGzipRequestBody = enable
            return this
        }

        fun setLocationProvider(locationProvider: LocateDataProvider): Config {
            mLocationProvider = locationProvider
            return this
        }

        fun setCustomerHeaderProvider(customerHeaderProvider: CustomerInfoProvider): Config {
            mCustomerHeaderProvider = customerHeaderProvider
            return this
        }
    }

    /**
     * Both stay null until init; the getters test initialized rather than these fields.
     */
    private var _okHttpClient: OkHttpClient? = null
    private var _retrofit: Retrofit? = null

    /**
     * Reading this lateinit before init would throw, but every reader calls checkInit first.
     */
    private lateinit var config: Config

    private var httpDnsResolver: HttpDnsResolver? = null
    private var _locationProvider: LocateDataProvider? = null
    private var _customerHeaderProvider: CustomerInfoProvider? = null

    /**
     * Set only after both instances exist, so checkInit never passes while the fields are still
     * null.
     */
    private var initialized = false

    /**
     * Synchronized so two threads cannot both pass the once-only check and build twice.
     */
    @JvmStatic
    @Synchronized
    fun init(context: Context, config: Config) {
        Preconditions.checkState(!initialized, "init method should only be called once!!!");
        // Keeps the application context rather than the one passed in, so an Activity passed here
        // is not held on to.
        ContextManager.context = context.applicationContext
        this.config = config
        if (config.mEnableHttpDns) {
            httpDnsResolver = HttpDnsResolver(ContextManager.context, config.hostConfig)
            // httpDnsResolver was assigned on the line above, so the !! cannot fail.
            config.okHttpClientBuilder.dns(httpDnsResolver!!)
            LogUtils.i("Network", "enable HttpDns")
        }
        if (config.mEnableGzipRequestBody) {
            // Goes through Config.addInterceptor after all user configuration, so gzip runs after
            // every built-in and user-added application interceptor.
            config.addInterceptor(GzipRequestInterceptor())
            LogUtils.i("Network", "enable request body gzip")
        }
        _locationProvider = config.mLocationProvider
        _customerHeaderProvider = config.mCustomerHeaderProvider

        // Changes made to the builder after this point do not reach the built client.
        _okHttpClient = config.okHttpClientBuilder.build()

        // callFactory makes Retrofit send every call through HostRoutingCallFactory, which wraps
        // the built client together with the host config.
        _retrofit = config.retrofitBuilder
            .callFactory(HostRoutingCallFactory(_okHttpClient!!, config.hostConfig))
            .build()

        initialized = true
        LogUtils.i("Network", "Network#init version: " + "2.6.1")
    }

    @JvmStatic
    fun <T> createApiService(apiService: Class<T>): T {
        checkInit()
        // Each call returns a new service proxy backed by the shared Retrofit instance.
        return _retrofit!!.create(apiService)
    }

    @JvmStatic
    fun getEnv(): HostConfig.Env {
        checkInit()
        return config.hostConfig.env
    }

    @JvmStatic
    fun getDefaultUrl(path: String): String {
        checkInit()
        // Plain string concatenation adds no separator, so the path must carry any slash the host
        // lacks.
        return config.hostConfig.getDefaultHost() + path
    }

    @JvmStatic
    fun getUrl(name: String, path: String): String {
        checkInit()
        // Looks up the host by name through HostConfig.getHost, then joins it to the path as in
        // getDefaultUrl.
        return config.hostConfig.getHost(name) + path
    }

    @JvmStatic
    val isEnableHttpDns: Boolean
        get() {
            checkInit()
            return config.mEnableHttpDns
        }

    @JvmStatic
    internal fun getHttpDnsSessionId(): String {
        checkInit()
        // Returns an empty string when no resolver was created, which is the case whenever HttpDns
        // was off at init.
        return httpDnsResolver?.getHttpDnsSessionId() ?: ""
    }

    /**
     * Cancels all queued and running calls and closes idle pooled connections; the client stays
     * usable, and later calls open fresh connections.
     */
    fun reset() {
        checkInit()
        okHttpClient.dispatcher.cancelAll()
        okHttpClient.connectionPool.evictAll()
    }

    private fun checkInit() {
        Preconditions.checkState(initialized, "Please call init method first")
    }
}
