/*
 * Plain value holder for a member's subscription, leadership and limits.
 */
package com.sysato.taurus_common.datasource.entity

/**
 * With no arguments, the member is a non-expired leader with invite and remove limits of six.
 */
data class MemberSubscriptionInfoVO(
    val expired: Boolean = false,
    val expireTime: Long = 0L,
    val accountId: Long = 0L,
    val leader: Boolean = true,
    val leaderAccountId: Long = 0L,
    val subscription: String = "",
    val subscriptionName: String = "",
    var inviteLimit: Int = 6,
    var removeLimit: Int = 6,
    var status: String? = null
)
