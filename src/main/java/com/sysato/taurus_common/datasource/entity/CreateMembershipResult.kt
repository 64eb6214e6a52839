package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * 创建会所结果
 */
data class CreateMembershipResult(
    val code: String? = null,
    val name: String? = null,
    val status: String? = null
): Serializable
