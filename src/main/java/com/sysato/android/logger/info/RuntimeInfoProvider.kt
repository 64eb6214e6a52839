/*
 * Builds JSON log records for an Android logger, each a root object holding a "context" part and a
 * "data" part. The constructor stores the application context, initialises PreferencesLoader,
 * creates the device-id and ad-id helpers, and then launches a background coroutine that fills
 * deviceInfo, carrier and adid. generateRootJson waits for that job and then assembles the record.
 * It reads the public properties set by the caller and the page record kept by setCurrentPageName.
 */
package com.sysato.android.logger.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import unnamed.NetworkUtils

@SuppressLint("StaticFieldLeak", "HardwareIds")
class RuntimeInfoProvider {
    private val tag = "RuntimeInfoProvider"
    private val context: Context
    /**
     * SupervisorJob keeps a failed child from cancelling the scope, and Dispatchers.IO hosts the
     * blocking preference and system reads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var appName: String = ""

    /**
     * Coordinates are kept as Long, and a zero in either one counts as no location.
     */
    var latitude: Long = 0
    var longitude: Long = 0

    var loginId: String = ""
    var adid: String = ""

    var superProperties: JSONObject = JSONObject()
    var mDynamicPropertiesCreator: DynamicPropertiesSource? = null

    var contextTrackParams: JSONObject = JSONObject()

    private val deviceIdProvider: PersistentDeviceId
    private val persistentAdid: PersistentAdId
    private var carrier: String = ""
    private val deviceInfo: JSONObject = JSONObject()
    /**
     * Assigned by setupDeviceInfo from the constructor, so it is set before any call to
     * generateRootJson.
     */
    private lateinit var deviceInfoJob: Job

    private val pageRecord = PageInfo()

    constructor(context: Context) {
        // Keeping the application context means this long-lived object does not hold on to an
        // Activity.
        this.context = context.applicationContext
        // This must run before the two helpers below, because both take
        // PreferencesLoader.preferencesFuture.
        PreferencesLoader.initLoader(this.context);
        deviceIdProvider = PersistentDeviceId(PreferencesLoader.preferencesFuture, context)
        persistentAdid = PersistentAdId(PreferencesLoader.preferencesFuture, context)
        // Called last, because the launched coroutine reads deviceIdProvider and persistentAdid,
        // which must already be assigned.
        setupDeviceInfo()
    }

    fun getAppName(): String {
        return appName
    }

    fun setAppName(name: String) {
        appName = name
    }

    /**
     * Shifts current into previous under the lock, so calling with "A" and then "B" leaves prev
     * "A" and current "B".
     */
    fun setCurrentPageName(pageName:String, pageProperties:JSONObject?) {
        synchronized(pageRecord) {
            pageRecord.prevPageName = pageRecord.currentPageName
            pageRecord.prevPageProperties = pageRecord.currentPageProperties
            pageRecord.currentPageName = pageName
            pageRecord.currentPageProperties = pageProperties
        }
    }

    fun clearGPSLocation() {
        latitude = 0
        longitude = 0
    }

    val isValidGPSLocation: Boolean
        get() = latitude != 0L && longitude != 0L

    fun generateRootJson(logType: String, rootJson: JSONObject?, contextJson: JSONObject?, dataJson: JSONObject?): JSONObject {
        // Blocks the calling thread until the background job finishes, so that deviceInfo, carrier
        // and adid are filled before they are read.
        runBlocking { deviceInfoJob.join() }
        val root = rootJson ?: JSONObject()
        root.put("", UUID.randomUUID().toString())
        // An appName of "MyApp" gives "client/app/myapp/android", lowercased with the default
        // locale.
        AndroidIds.applyDefaultValue(root, "source", "client/app/" + appName.lowercase(
            Locale.getDefault()) + "/android")
        root.put("", System.currentTimeMillis().toString())
        val newContext = getContextJson(contextJson)
        val newData = getDataJson(dataJson)
        root.put("context", newContext)
        root.put("data", newData)
        if (logType == "track") {//网关用于标识 1:代表事件标准日志 0:代表非标准日志
            // Track logs also receive contextTrackParams in their data, and they are tagged "1"
            // only when the context has a non-blank event_type.
            AndroidIds.mergeJSONObject(contextTrackParams, newData) {
                it.trim(*charArrayOf())
            }
            if (newContext.optString("event_type").isNotBlank()){
                newContext.put("contextschema", "1")
            } else {
                newContext.put("contextschema", "0")
            }
        }else {
            newContext.put("contextschema", "0")
        }
        return root
    }

    private fun getContextJson(context: JSONObject?): JSONObject {
        // The caller's object is filled in place when one is given; a new one is made only for
        // null.
        var context = context
        if (context == null) {
            context = JSONObject()
        }
        context.put("account_id", loginId)
        context.put("network", NetworkUtils.networkType(this.context))
        context.put("wifi", AndroidIds.getWifiName(this.context))
        // getCarrierAgain retries the lookup when the background read left the carrier empty.
        context.put("device_operator", getCarrierAgain())
        appendPageName(context)
        // Device fields are merged after the account, network and page fields have been written.
        AndroidIds.mergeJSONObject(deviceInfo, context)
        return context
    }

    private fun getDataJson(dataJson: JSONObject?): JSONObject {
        val data = dataJson ?: JSONObject()
        try {
            // Both coordinates are written only when both are nonzero, so latitude 0 with
            // longitude 5 writes neither.
            if (isValidGPSLocation) {
                data.put("lat", latitude)
                data.put("lng", longitude)
            }
            data.put("adid", adid)
            appendSuperProperties(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    private fun appendSuperProperties(data: JSONObject) {
        AndroidIds.mergeJSONObject(superProperties, data) {
            it.trim(*charArrayOf())
        }
        // runCatching swallows errors from dynamicSuperProperties or from the merge, and the
        // dynamic values are merged after the static superProperties.
        mDynamicPropertiesCreator?.runCatching {
            val properties = dynamicSuperProperties
            AndroidIds.mergeJSONObject(properties, data) {
                it.trim(*charArrayOf())
            }
        }
    }

    private fun getCarrierAgain(): String? {
        if (TextUtils.isEmpty(carrier)) {
            carrier = AndroidIds.getCarrier(context)
        }
        // If the lookup is still empty, "UNKNOWN" is reported instead.
        return if (TextUtils.isEmpty(carrier)) {
            "UNKNOWN"
        } else {
            carrier
        }
    }

    private fun setupDeviceInfo() {
        deviceInfoJob = scope.launch {
            deviceInfo.put("device_id", deviceIdProvider.get())
            deviceInfo.put("device_brand", Build.BRAND)
            if (TextUtils.isEmpty(Build.MODEL)) {
                deviceInfo.put("device_model", "UNKNOWN")
            } else {
                deviceInfo.put("device_model", Build.MODEL.trim())
            }
            // The serial is read only with READ_PHONE_STATE granted, using getSerial on P and
            // later; exceptions are ignored, so the field is simply absent.
            if (AndroidIds.checkHasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        deviceInfo.put("device_serial", Build.getSerial())
                    } else {
                        deviceInfo.put("device_serial", Build.SERIAL)
                    }
                } catch (_: Exception) {
                }
            }
            AndroidIds.appendScreenWH(context, deviceInfo)
            deviceInfo.put("os_type", "Android")
            // A RELEASE of "13" becomes "Android_v13".
            deviceInfo.put("os_version",
                if (Build.VERSION.RELEASE == null) "UNKNOWN" else "Android_v" + Build.VERSION.RELEASE
            )
            try {
                val manager = context.packageManager
                val info = manager.getPackageInfo(context.packageName, 0)
                deviceInfo.put("client_version", info.versionName)
                deviceInfo.put("client_version_code", info.versionCode.toString())
            } catch (e: Exception) {
                Log.e(tag, "Exception getting app version name", e)
            }
            // Read here in the background and retried later by getCarrierAgain if empty.
            carrier = AndroidIds.getCarrier(context)
            deviceInfo.put("lib_version", "1.0.0")
            // The join in generateRootJson makes this value visible before getDataJson writes
            // adid.
            adid = persistentAdid.get()
        }
    }

    private fun appendPageName(context: JSONObject) {
        // Page name and properties are added only when a current page is set, but prev_page_name
        // is written regardless.
        if (!TextUtils.isEmpty(pageRecord.currentPageName)) {
            val pageName = pageRecord.currentPageName
            AndroidIds.applyDefaultValue(context, "page_name", pageName!!)
            if (pageRecord.currentPageProperties != null) {
                val originPageProperties = pageRecord.currentPageProperties
                AndroidIds.mergeJSONObject(originPageProperties!!, context)
            }
        }
        context.put("prev_page_name", pageRecord.prevPageName)
    }
}
