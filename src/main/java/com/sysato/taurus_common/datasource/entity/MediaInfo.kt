/*
 * Serializable media item with a type, url and mutable pixel dimensions.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class MediaInfo(
    val mediaType: String? = null,
    val url: String? = null,
    var high: Int? = null,
    var width: Int? = null
) : Serializable {

    companion object {
        const val IMAGE = "IMAGE"
    }

    /**
     * False for a null type or any type other than the exact IMAGE string.
     */
    val isImage: Boolean
        get() = mediaType == IMAGE
}
