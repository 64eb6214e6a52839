/*
 * Device and JSON helpers for the logger: Android ID and its validity, SIM operator, current Wi-Fi
 * name, permission check, merging one JSONObject into another, setting a default value, and the
 * screen size.
 */
package com.sysato.android.logger.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import org.json.JSONObject

object AndroidIds {
    private val invalidAndroidIds = setOf("9774d56d682e549c", "0123456789abcdef", "0000000000000000")

    @SuppressLint("HardwareIds")
    fun getAndroidID(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun isValidAndroidId(androidId: String?): Boolean {
        return !androidId.isNullOrBlank() && androidId.lowercase() !in invalidAndroidIds
    }

    /**
     * The SIM operator's name, "" when there is none.
     */
    fun getCarrier(context: Context): String {
        return try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            manager?.simOperatorName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * SSID of the connected Wi-Fi without quotes; null without the permission or a connection.
     */
    fun getWifiName(context: Context): String? {
        if (!checkHasPermission(context, android.Manifest.permission.ACCESS_WIFI_STATE)) return null
        return try {
            val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            manager?.connectionInfo?.ssid?.replace("\"", "")
        } catch (e: Exception) {
            null
        }
    }

    fun checkHasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Copies every entry of source into dest (overwriting), passing each key through keyMapper.
     */
    fun mergeJSONObject(source: JSONObject, dest: JSONObject, keyMapper: ((String) -> String)? = null) {
        val keys = source.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            dest.put(keyMapper?.invoke(key) ?: key, source.get(key))
        }
    }

    /**
     * Puts value under key only when the object has no value there yet.
     */
    fun applyDefaultValue(json: JSONObject, key: String, value: Any) {
        if (json.opt(key) == null) {
            json.put(key, value)
        }
    }

    fun appendScreenWH(context: Context, json: JSONObject) {
        val metrics = context.resources.displayMetrics
        json.put("screen_width", metrics.widthPixels)
        json.put("screen_height", metrics.heightPixels)
    }
}
