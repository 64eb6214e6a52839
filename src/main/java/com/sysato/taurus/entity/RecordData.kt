package com.sysato.taurus.entity

import java.io.Serializable

/**
 * 用户运动记录/运动统计数据
 */
data class RecordData(
        val days: Int = 0,//签到天数
        val duration: Long = 0,//累计运动时间
        val repeats: Int = 0,//累计运动次数
        val calories: Int = 0,//累计消耗卡路里

        val period: Period,

        val followedCoaches: MutableList<FollowedCoaches>? = null,//已合作的教练列表

        val subjectsDuration: MutableList<SubjectsDuration>? = null//课程运动时长
) : Serializable {
}
