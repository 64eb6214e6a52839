/*
 * Holds three string maps, root, context and data, that together form one structured report and
 * are filled through chained put calls. The self-referential type parameter lets each put return
 * the concrete subclass, so subclass setters can follow base ones in one chain. Subclasses write
 * through the protected setters, and readers get the maps as read-only views.
 */
package com.sysato.utils.param

import org.json.JSONException
import org.json.JSONObject

open class BaseParams<T : BaseParams<T>> {

    private val rootMap = HashMap<String, String?>()
    private val dataMap = HashMap<String, String?>()
    private val contextMap = HashMap<String, String?>()

    /**
     * Returns the backing map itself typed as read-only, so it reflects every later write.
     */
    val rootParams: Map<String, String?>
        get() = rootMap
    val dataParams: Map<String, String?>
        get() = dataMap
    val contextParams: Map<String, String?>
        get() = contextMap


    fun putRootProperty(key: String, value: String?): T {
        setRootParam(key, value)
        // Unchecked cast that holds only when T is the class being built, as with SliParams and
        // TrackParams.
        return this as T
    }

    fun putDataProperty(key: String, value: String?): T {
        setDataParam(key, value)
        return this as T
    }

    fun putContextProperty(key: String, value: String?): T {
        setContextParam(key, value)
        return this as T
    }

    fun putRootProperties(map: Map<String, String?>?): T {
        // A null map is ignored, existing keys are overwritten, and a null value is stored as an
        // entry rather than removing the key.
        map?.run { this.forEach { setRootParam(it.key, it.value) } }
        return this as T
    }

    fun putContextProperties(map: Map<String, String?>?): T {
        map?.run { this.forEach { setContextParam(it.key, it.value) } }
        return this as T
    }

    fun putDataProperties(map: Map<String, String?>?): T {
        map?.run { this.forEach { setDataParam(it.key, it.value) } }
        return this as T
    }

    protected fun setRootParam(key: String, value: String?) {
        rootMap[key] = value
    }

    protected fun setDataParam(key: String, value: String?) {
        dataMap[key] = value
    }

    protected fun setContextParam(key: String, value: String?) {
        contextMap[key] = value
    }

    /**
     * Prints and swallows a JSONException, so a rejected key or value does not abort the caller.
     */
    private fun addProperty(key: String, value: String?, jsonObject: JSONObject) {
        try {
            jsonObject.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
