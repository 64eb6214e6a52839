/*
 * Serializable upload response in which fileKey, url and tag all default to null.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class UploadResult(val fileKey: String? = null,
                        val url: String? = null,
                        val tag: String? = null
) : Serializable
