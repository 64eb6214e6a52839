/*
 * Extends the shared subscription type with an optional follower account list, null by default.
 */
package com.sysato.taurus.entity

import com.sysato.taurus_common.datasource.entity.UserSubscription

data class CurrentSubscriptionBean(
    val followerInfoList: List<MemberChildAccountInfo>? = null
) : UserSubscription()
