/*
 * Serializable account record whose three fields are all required, with no defaults.
 */
package com.sysato.taurus.entity

import java.io.Serializable

data class UserInfoVO(
    val accountId: Long,
    val username: String,
    val avatarUrl: String
): Serializable
