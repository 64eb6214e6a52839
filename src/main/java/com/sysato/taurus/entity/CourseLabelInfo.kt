/*
 * A label with key, value and group, where only isSelect can change after creation.
 */
package com.sysato.taurus.entity

import java.io.Serializable

class CourseLabelInfo(
    val key: String?,
    val value: String?,
    val group: String?,
    var isSelect: Boolean = false,
) : Serializable
