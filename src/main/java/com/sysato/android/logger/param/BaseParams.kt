/*
 * Base for chainable log parameter builders holding three string maps, root, data and context,
 * which subclasses fill through the protected setters and callers through the public put methods.
 * The self type T lets each put method return the concrete subclass.
 */
package com.sysato.android.logger.param

import org.json.JSONException
import org.json.JSONObject

open class BaseParams<T : BaseParams<T>> {

    val rootParams: MutableMap<String, String?> = HashMap()

    val dataParams: MutableMap<String, String?> = HashMap()

    val contextParams: MutableMap<String, String?> = HashMap()


    fun putRootProperty(key: String, s: String?): T {
        setRootParam(key, s)
        // Unchecked cast, valid as long as every subclass passes itself as T, as SliParams and
        // EventParams do.
        return this as T
    }

    fun putDataProperty(key: String, s: String?): T {
        setDataParam(key, s)
        return this as T
    }

    fun putContextProperty(key: String, s: String?): T {
        setContextParam(key, s)
        return this as T
    }

    fun putRootProperties(map: Map<String, String>?): T {
        // A null map adds nothing; keys already present are overwritten, so the last value put for
        // a key wins.
        map?.let {
            for (item in it) {
                setRootParam(item.key, item.value)
            }
        }
        return this as T
    }

    fun putContextProperties(map: Map<String, String>?): T {
        map?.let {
            for (item in it) {
                setContextParam(item.key, item.value)
            }
        }
        return this as T
    }

    fun putDataProperties(map: Map<String, String>?): T {
        map?.let {
            for (item in it) {
                setDataParam(item.key, item.value)
            }
        }
        return this as T
    }

    protected fun setRootParam(key: String, s: String?) {
        // A null value is stored under the key rather than removing the entry.
        rootParams[key] = s
    }

    protected fun setDataParam(key: String, s: String?) {
        dataParams[key] = s
    }

    protected fun setContextParam(key: String, s: String?) {
        contextParams[key] = s
    }

    private fun addProperty(key: String, s: String?, json: JSONObject) {
        try {
            json.put(key, s)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
