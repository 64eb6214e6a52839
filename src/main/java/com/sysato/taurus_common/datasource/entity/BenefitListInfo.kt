package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

/**
 * 权益卡
 */

data class BenefitListInfo(
    var category: String = "",            // 权益类型(diet:饮食，training：训练，rookie:新手专区)
    var code: String = "",                // 唯一标识
    var extendData: Map<String, Any> = HashMap(),  // 扩展的一些字段,type=coach,challengeIdList=familyWorkoutCourseId列表
    var jumpUrl: String = "",              // 跳转URL
    var memberType: String = "",          // 会员权益类型(example:[普通会员:novice，能量会员：support])
    var name: String = "",                 // 权益名称
    var opened: Boolean = false,          // 权益是否已开
    var resources: Map<String, String> = HashMap(),
    var summary: String = ""
) : Serializable
