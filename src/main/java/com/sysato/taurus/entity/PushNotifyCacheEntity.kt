/*
 * Mutable serializable cache record of when a notification was cached, whether it was opened, and
 * for which account.
 */
package com.sysato.taurus.entity

import java.io.Serializable

class PushNotifyCacheEntity(var cachedTime:Long = 0L,
                            var notifyOpened:Boolean = false,
                            var accountId:String? = null) :Serializable
