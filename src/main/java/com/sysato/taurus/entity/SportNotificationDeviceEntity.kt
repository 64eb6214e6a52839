/*
 * Describes a device and its subscription; only selectItem and deviceId are mutable, unlike the
 * read-only selected flag.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class SportNotificationDeviceEntity(
    val subscription: String? = null,
    val subscriptionName: String? = null,
    val deviceSn: String? = null,
    val deviceName: String? = null,
    val subscriptionStatus: String? = null,
    val selected: Boolean = false,
    var selectItem: Boolean = false,
    var deviceId: String? = null
) : Serializable
