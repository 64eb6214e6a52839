/*
 * Holds one workout rating with its star score, intensity, labels, other impacts and comment. The
 * star score feeds the text and icon lookups, and copyFrom takes the editable fields from another
 * rating and marks this one modified.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import java.io.Serializable

/**
 * 评分评价
 */
data class AppraisalContent(
    val id: Int = 0,
    val accountId: Long = 0,
    var workoutRecordId: Long = 0,//评价的课程次数
    var workoutStar: Int = 0,
    var intensityLabel: String? = null,
    val workoutAppraise: Int = 0,
    var comment: String? = null,
    val createTime: String? = null,
    val modifyTime: String? = null,
    var appraiseLabels: List<String>? = null,
    var otherImpacts: List<String>? = null,
    var isModify: Boolean = false//评价内容是否修改过
) : Serializable {

    /**
     * Declared in the body, so contentId and coachName are left out of equals, hashCode, copy and
     * toString.
     */
    var contentId: Long = 0

    //评分教练
    var coachName: String? = null

    /**
     * 评分、强度、评价标签和其他影响是否都已填写
     */
    fun isCompleteAppraisal(): Boolean {
        // Null or empty fields fail, and comment is not required.
        return workoutStar > 0 &&
                intensityLabel?.isNotEmpty() == true &&
                appraiseLabels?.isNotEmpty() == true &&
                otherImpacts?.isNotEmpty() == true
    }

    fun workoutStarToStringID(): Int {
        // Only stars 1 to 5 map to a resource; any other value, such as 0, returns 0.
        return when (workoutStar) {
            1 -> R.string.common_terrible
            2 -> R.string.common_bad
            3 -> R.string.common_okay
            4 -> R.string.common_good
            5 -> R.string.common_great
            else -> 0
        }
    }

    fun workoutStarToMipmapId(): Int {
        return when (workoutStar) {
            1 -> R.mipmap.icon_rateemoji_terrible_checked
            2 -> R.mipmap.icon_rateemoji_bad_checked
            3 -> R.mipmap.icon_rateemoji_okay_checked
            4 -> R.mipmap.icon_rateemoji_good_checked
            5 -> R.mipmap.icon_rateemoji_great_checked
            else -> 0
        }
    }

    /**
     * Shares the source's list references instead of copying them; ids, times, contentId and
     * coachName stay unchanged.
     */
    fun copyFrom(appraisal: AppraisalContent) {
        workoutStar = appraisal.workoutStar
        intensityLabel = appraisal.intensityLabel
        appraiseLabels = appraisal.appraiseLabels
        otherImpacts = appraisal.otherImpacts
        comment = appraisal.comment
        isModify = true
    }
}
