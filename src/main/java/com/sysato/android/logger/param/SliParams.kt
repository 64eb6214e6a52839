/*
 * Builds an SLI log payload: constructor values go into the root map, and each setter records a
 * count or gauge metric for an API path in the data map, returning this for chaining. Types added
 * accumulate in typeSet, so __sli_type__ lists every metric type set so far on this instance.
 */
package com.sysato.android.logger.param

class SliParams @JvmOverloads constructor(
    source: String = "",
    type: String = ""
) : BaseParams<SliParams>() {

    /**
     * Insertion-ordered set, so calling count then gauge gives __sli_type__ "app_slo_count,
     * app_slo_gauge", and repeating a type adds nothing.
     */
    private val typeSet by lazy {
        mutableSetOf<String>()
    }

    init {
        setRootParam("type", type)
        setRootParam("source", source)
    }

    fun setSliCountParams(api: String, success: Boolean): SliParams {
        typeSet.add("app_slo_count")
        setDataParam("__sli_type__", typeSet.joinToString())
        setDataParam("__sli_count_api__", addLackPrefix(api, "/"))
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

    fun setAllSliParams(api: String, value: Float, success: Boolean): SliParams {
        typeSet.add("app_slo_gauge")
        typeSet.add("app_slo_count")
        setDataParam("__sli_type__", typeSet.joinToString())
        setDataParam("__sli_gauge_api__", addLackPrefix(api, "/"))
        setDataParam("__sli_value__", value.toString())
        setDataParam("__sli_count_api__", addLackPrefix(api, "/"))
        setDataParam("__sli_error_code__", if (success) "0" else "1")
        return this
    }

    private fun addLackPrefix(api: String, prefix: String): String {
        // Adds the prefix only when it is absent: "user/info" becomes "/user/info", while
        // "/user/info" stays unchanged.
        return if (!api.startsWith(prefix)) {
            "$prefix$api"
        } else {
            api
        }
    }
}
