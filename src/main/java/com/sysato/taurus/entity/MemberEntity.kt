package com.sysato.taurus.entity

import java.io.Serializable

/**
 * @描述 会员信息
 */
data class MemberEntity(
    val accountId: Long = 0,
    val expireTime: String? = null,
    val expired: Boolean,
    val isMainAccount: Boolean,
    val isSoonExpire: Boolean,
    val memberType: String,
    val whiteSubMember: Boolean
) : Serializable
