/*
 * Builds the parameter set for SLI metric reports, with type and source in the root map and the
 * SLI fields in the data map. Count and gauge setters can be chained. Each adds its kind to an
 * ordered set and rewrites __sli_type__ from that set, so calling both yields both kinds.
 */
package com.sysato.utils.param

class SliParams @JvmOverloads constructor(source: String = "", type: String = "") :
    BaseParams<SliParams>() {
    /**
     * Insertion-ordered and de-duplicated: count then gauge joins as "app_slo_count,
     * app_slo_gauge".
     */
    private val typeSet by lazy { linkedSetOf<String>() }

    init {
        setRootParam("type", type)
        setRootParam("source", source)
    }

    fun setSliCountParams(api: String, success: Boolean): SliParams {
        typeSet.add("app_slo_count")
        setDataParam("__sli_type__", typeSet.joinToString())
        setDataParam("__sli_count_api__", addLackPrefix(api, "/"))
        // Success is sent as "0", failure as "1".
        setDataParam("__sli_error_code__", if (success) "0" else "1")
        return this
    }

    fun setSliGaugeParams(api: String, value: Float): SliParams {
        typeSet.add("app_slo_gauge")
        setDataParam("__sli_type__", typeSet.joinToString())
        setDataParam("__sli_gauge_api__", addLackPrefix(api, "/"))
        setDataParam("__sli_value__", value.toString())
        return this
    }

    fun setAllSliParams(
        api: String, value: Float,
        success: Boolean
    ): SliParams {
        // Gauge goes in first, so on a fresh instance __sli_type__ becomes "app_slo_gauge,
        // app_slo_count".
        typeSet.add("app_slo_gauge")
        typeSet.add("app_slo_count")
        setDataParam("__sli_type__", typeSet.joinToString())
        setDataParam("__sli_gauge_api__", addLackPrefix(api, "/"))
        setDataParam("__sli_value__", value.toString())
        setDataParam("__sli_count_api__", addLackPrefix(api, "/"))
        setDataParam("__sli_error_code__", if (success) "0" else "1")
        return this
    }

    private fun addLackPrefix(value: String, prefix: String): String {
        // "user/info" becomes "/user/info", "/user/info" stays as it is, and an empty string
        // becomes "/".
        return if (!value.startsWith(prefix)) prefix + value else value
    }
}
