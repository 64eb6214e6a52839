package com.sysato.taurus_common.datasource.entity

/**
 * 权益卡分类数据
 */
data class BenefitTypeInfo (
    var code: String,        //编号, diet:饮食，training：训练，rookie:新手专区
    var name: String,        // 名称
    var summary: String,     // 简介
    var  jumpUrl: String,    // 跳转URL
)
