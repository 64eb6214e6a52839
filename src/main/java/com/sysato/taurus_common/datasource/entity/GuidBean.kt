/*
 * Carries onboarding and reminder flags as a Serializable data class; only workoutRemindSetGuide
 * has a default (true), so every other flag must be passed.
 */
package com.sysato.taurus_common.datasource.entity

import java.io.Serializable

data class GuidBean(
        //第一次添加计划
        var firstTimeAddCalendar: Boolean,
        //是否提醒 是否轻断食
        var mobileRemind: Boolean,
        //是否提醒 减脂运动提醒
        var slimRemind: Boolean,
        //设置训练时间
        var workoutRemindSetGuide: Boolean = true,
        //是否开启运动提醒
        var workoutRemindSetGuideOpen: Boolean
) : Serializable
