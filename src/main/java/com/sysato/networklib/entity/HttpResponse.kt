/*
 * Generic response envelope with status, error fields and typed content. isStatusOK compares
 * status to SUCCESS ignoring case, so null or "ERROR" gives false.
 */
package com.sysato.networklib.entity

import com.google.gson.annotations.Expose
import java.io.Serializable

class HttpResponse<T> : Serializable {

    var status: String? = null
    var errorCode: String? = null
    var errorMsg: String? = null
    var content: T? = null

    @Expose(serialize = false, deserialize = false)
    var original: String? = null

    val isStatusOK: Boolean get() = STATUS_OK.equals(status, ignoreCase = true)


    companion object {

        const val STATUS_OK = "SUCCESS"
        const val STATUS_ERROR = "ERROR"

    }
}
