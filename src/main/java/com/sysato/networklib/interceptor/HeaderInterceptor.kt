/*
 * Adds identity and tracing headers to every outgoing OkHttp request. intercept first attaches a
 * URL-encoded session JSON header, unless the caller opted out or already set one. It then adds a
 * client-request-id when missing, a fresh W3C traceparent, and a URL-encoded client-info JSON
 * header built by appendCommonHeader. Last come any headers from the customer header provider, and
 * each later header replaces one of the same name. The companion holds process-wide state: a
 * cached device serial, and extra client-info entries that callers register and that join every
 * later request. The two public methods build the same session and client strings on demand,
 * without a request.
 */
package com.sysato.networklib.interceptor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import com.sysato.networklib.ContextManager
import com.sysato.networklib.NetworkManager
import com.sysato.networklib.SessionManager
import com.sysato.networklib.provider.CustomerInfoProvider
import com.sysato.networklib.provider.LocationInfo
import com.sysato.networklib.provider.LocateDataProvider
import com.sysato.utils.AppVersionUtil
import com.sysato.utils.ChannelUtils
import com.sysato.utils.DeviceFingerprint
import com.sysato.utils.MetaDataUtil
import com.sysato.utils.NetworkUtil
import com.sysato.utils.SystemPropertyUtil
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.random.Random
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class HeaderInterceptor : Interceptor {
    companion object {
        /**
         * Filled by the first getSerial call and reused for the life of the process. Once it holds
         * a value, including the "N/A" fallback, it is not looked up again.
         */
        private var cachedSerial: String? = null

        /**
         * Concurrent map, so extras can be added from any thread while getClientInfoHeaders
         * iterates it. A repeated key replaces the earlier value, and nothing in this class
         * removes entries.
         */
        private val commonClientExtras: MutableMap<String, String> =
            ConcurrentHashMap()

        /**
         * 设置额外的 header配置
         */
        @JvmStatic
        fun putCommonClientExtra(key: String, value: String) {
            // Takes effect for requests intercepted after this call. The entry is written into the
            // _APP_CLIENT_OBJECT JSON after the common fields, so a key such as appChannel
            // overrides them, but customer client info still overrides it.
            commonClientExtras[key] = value
        }

        @SuppressLint("MissingPermission")
        private fun getSerial(): String? {
            if (cachedSerial != null) {
                return cachedSerial
            }
            // Chooses by API level. O and above need READ_PHONE_STATE, and Build.getSerial can
            // throw, so a failure leaves the cache null here. Below O, SDK_INT greater than N
            // means N_MR1, which reads Build.SERIAL. Older levels read the ro.serialno system
            // property through reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (ContextManager.context
                        .checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        cachedSerial = Build.getSerial()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                cachedSerial = Build.SERIAL
            } else try {
                val clazz = Class.forName("android.os.SystemProperties")
                val get = clazz.getMethod("get", String::class.java)
                cachedSerial = get.invoke(clazz, "ro.serialno") as String
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }

            // Any path that found nothing falls back to "N/A", so deviceSN is always a non-null
            // string and the failed lookup is cached as well.
            if (cachedSerial == null) {
                cachedSerial = "N/A"
            }
            return cachedSerial
        }
    }

    private fun getSessionHeaders(): List<Pair<String, String>> {
        val list: MutableList<Pair<String, String>> =
            ArrayList()
        try {
            val json = JSONObject()
            val session = SessionManager.getSession()
            // Both token and id must be non-empty. Otherwise no session header is sent and the
            // returned list is empty.
            if (TextUtils.isEmpty(session.sessionToken)
                || TextUtils.isEmpty(session.sessionId)
            ) {
                return list
            }
            json.put("sessionToken", session.sessionToken)
            json.put("sessionId", session.sessionId)
            json.put("accountId", session.accountId)
            // The JSON is form-URL-encoded so that quotes, braces and non-ASCII characters can
            // travel as a header value.
            val header: String = urlEncode(json.toString())
            list.add(Pair("_SESSION_OBJECT", header))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    private fun getClientInfoHeaders(request: Request): List<Pair<String, String>> {
        val list: MutableList<Pair<String, String>> =
            ArrayList()

        // request id
        var requestId: String? = request.header("client-request-id")
        // A caller-supplied client-request-id is kept and reused in the JSON. Only when it is
        // absent or empty is a random UUID generated and added as a header.
        if (requestId.isNullOrEmpty()) {
            requestId = UUID.randomUUID().toString()
            list.add(Pair("client-request-id", requestId))
        }

        // trace parent
        val traceParent: String = getTraceParent()
        list.add(Pair("traceparent", traceParent))

        // client info
        try {
            val context: Context = ContextManager.context
            val json = JSONObject()
            appendCommonHeader(json, context)
            // Overwrites the random requestId that appendCommonHeader just put, so the JSON
            // requestId always matches the client-request-id header.
            json.put("requestId", requestId)
            // For duplicate keys the last put wins: common fields, then the requestId above, then
            // registered extras, then the customer provider's client info.
            for (entry: Map.Entry<String, String> in commonClientExtras.entries) {
                json.put(entry.key, entry.value)
            }
            val customerClientInfoProvider: CustomerInfoProvider? =
                NetworkManager.customerHeaderProvider
            var customerClientInfo: Map<String, String>? = null
            if (customerClientInfoProvider != null) {
                customerClientInfo = customerClientInfoProvider.getCustomerClientInfo()
            }
            if (customerClientInfo != null) {
                for (entry: Map.Entry<String, String> in customerClientInfo.entries) {
                    json.put(entry.key, entry.value)
                }
            }

            val header: String = urlEncode(json.toString())
            list.add(Pair("_APP_CLIENT_OBJECT", header))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Fills the fields shared by the per-request client header and getClientDataEncryptString.
     * requestId and requestTime differ on each call. lng and lat appear only when a location is
     * known, and romAppKey only when the ro.product.fuid property is non-empty.
     */
    @Throws(JSONException::class)
    private fun appendCommonHeader(json: JSONObject, context: Context) {
        json.put("requestId", UUID.randomUUID().toString())
        json.put("requestTime", System.currentTimeMillis())
        val locationInfo: LocationInfo? = getLocationInfo()
        if (locationInfo != null) {
            json.put("lng", locationInfo.longitude)
            json.put("lat", locationInfo.latitude)
        }
        json.put("appChannel", ChannelUtils.getChannel())
        json.put("appKey", MetaDataUtil.getMetaData(context, "APP_KEY"))
        var fuid: String? =
            SystemPropertyUtil.getSystemProperty(context, "ro.product.fuid", "")
        if (!fuid.isNullOrEmpty()) {
            json.put("romAppKey", fuid)
        }
        json.put("packageName", context.packageName)
        json.put("versionName", AppVersionUtil.getCurrentVersion(context))
        json.put("versionCode", AppVersionUtil.getCurrentVersionCode(context))
        json.put("deviceId", DeviceFingerprint.getFingerprint(context))
        json.put("deviceModel", Build.BRAND + " " + Build.MODEL)
        json.put("osVersion", Build.VERSION.RELEASE)
        json.put("isp", NetworkUtil.getNetworkOperatorName(context))
        json.put("network", NetworkUtil.getNetworkType(context))
        json.put("deviceSN", getSerial())
        json.put("timezone", getTimeZone())
    }

    //时区
    private fun getTimeZone(): String {
        val tz: TimeZone = TimeZone.getDefault()
        // The offset includes daylight saving at the current instant. Example: -330 minutes gives
        // sign "-", abs(-330 / 60) = 5 and abs(-330 % 60) = 30, so "UTC-05:30"; +480 gives
        // "UTC+08:00". Because the sign comes from the total minutes, -30 minutes still prints as
        // "UTC-00:30".
        val minutes = tz.getOffset(System.currentTimeMillis()) / 1000 / 60
        return String.format(
            Locale.ENGLISH, "UTC%s%02d:%02d",
            if (minutes >= 0) "+" else "-",
            abs(minutes / 60),
            abs(minutes % 60)
        )
    }

    private fun getTraceParent(): String {
        val uuid: String = UUID.randomUUID().toString()
        // Builds a W3C traceparent in four parts: version 00, a 32-hex trace id taken from a UUID
        // with its dashes removed, a 16-hex parent id, and flags 01 (sampled). A new trace starts
        // on every request, and intercept replaces any traceparent the caller set.
        return "00-" + uuid.replace("-", "") + "-" + getParentId() + "-01"
    }

    private fun getParentId(): String {
        val bytes = Random.Default.nextBytes(8)
        // Eight random bytes, each formatted as two lowercase hex digits, give the 16-character
        // parent id; negative bytes also print as two digits.
        return bytes.joinToString("") { byte: Byte -> "%02x".format(byte) }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val builder: Request.Builder = request.newBuilder()

        // session object headers
        if (request.header("_SESSION_OBJECT") == null
            && "false" != request.header("isAddSession")
        ) {
            for (pair: Pair<String, String> in getSessionHeaders()) {
                builder.header(pair.first, pair.second)
            }
        }
        // The marker only signals this interceptor and is stripped before the request goes over
        // the network.
        builder.removeHeader("isAddSession")
        // header() replaces any header of the same name, so the order of these loops decides which
        // source wins.
        for (pair: Pair<String, String> in getClientInfoHeaders(request)) {
            builder.header(pair.first, pair.second)
        }
        val customerHeaderProvider: CustomerInfoProvider? =
            NetworkManager.customerHeaderProvider
        var customerHeader: Map<String, String>? = null
        if (customerHeaderProvider != null) {
            customerHeader = customerHeaderProvider.getCustomerHeader()
        }
        if (customerHeader != null) {
            // Customer headers are applied last, so they override every header set above,
            // including traceparent and the session object.
            for (entry: Map.Entry<String, String> in customerHeader.entries) {
                builder.header(entry.key, entry.value)
            }
        }
        val newRequest: Request = builder.build()
        return chain.proceed(newRequest)
    }


    /**
     * 会话加密串
     * @return String encrypt string
     */
    fun getSessionEncryptString(): String {
        // Uses the same session JSON and empty-field rule as getSessionHeaders, returned as a bare
        // form-URL-encoded string. An empty string means no usable session or a JSON failure.
        try {
            val json = JSONObject()
            val session = SessionManager.getSession()
            if (TextUtils.isEmpty(session.sessionToken)
                || TextUtils.isEmpty(session.sessionId)
            ) {
                return ""
            }
            json.put("sessionToken", session.sessionToken)
            json.put("sessionId", session.sessionId)
            json.put("accountId", session.accountId)
            return urlEncode(json.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 客户端数据加密串
     * @return String encrypt string
     */
    fun getClientDataEncryptString(): String {
        try {
            val context: Context = ContextManager.context
            val json = JSONObject()
            // Holds the same common fields as the request header, with a fresh requestId not tied
            // to any request and with no extras or customer client info. The result is URL-encoded
            // JSON; an empty string signals a JSON failure.
            appendCommonHeader(json, context)
            json.put("requestId", UUID.randomUUID().toString())
            json.put("appChannel", ChannelUtils.getChannel())
            return urlEncode(json.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

    private fun getLocationInfo(): LocationInfo? {
        val locationProvider: LocateDataProvider? = NetworkManager.locationProvider
        // With no provider registered, or a null from it, location is left out of the JSON.
        if (locationProvider != null) {
            return locationProvider.getLocateData()
        }
        return null
    }

    private fun urlEncode(s: String, enc: String = "UTF-8"): String {
        try {
            // URLEncoder uses form encoding, so spaces become '+'. If the charset were
            // unsupported, the raw string is returned unencoded.
            return URLEncoder.encode(s, enc)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return s
    }
}
