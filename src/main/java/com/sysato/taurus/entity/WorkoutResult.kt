/*
 * Holds one finished workout's result as a serializable set of optional parts (record, statistics,
 * content, heart rate, room and medals) and derives display values from them. Helper methods turn
 * counts into text and pick singular or plural string resources, and they treat missing parts as
 * zero. Strings are resolved through the global app context. The avatar and user name come from
 * the shared user manager, not from the userInfo field. courseTypeWhen runs one caller-supplied
 * callback chosen by workout kind.
 */
package com.sysato.taurus.entity

import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.utils.AppContextHolder
import unnamed.FormatUtils
import java.io.Serializable

data class WorkoutResult(
    val workoutRecord: WorkoutRecord? = null,
    val workoutStatistics: WorkoutStatistics? = null,
    val workoutGrade: WorkoutGrade? = null,
    val workoutContent: WorkoutContent? = null,
    var workoutAppraisal: Appraisal? = null,
    val workoutHeartRate: WorkoutHeartRate? = null,
    val workoutProgram: WorkoutProgram? = null,
    val workoutGoalPerformance: WorkoutGoalPerformance? = null,
    val workoutContentSummary: WorkoutContentSummary? = null, //内容概要
    val roomResult: WorkoutRoomResult? = null, //房间模式结果
    val userInfo: WorkoutUserInfo? = null,
    val badges: List<WorkoutMedal>? = null

) : Serializable {

    companion object {
        const val QUERY_SCENE_HISTORY = "HISTORY" // 从历史记录中查看训练
        const val QUERY_SCENE_WORKOUT_COMPLETE = "WORKOUT_COMPLETE" // 训练完成后查看结果
    }

    /**
     * Returns null without a record, even if statistics exist; otherwise it returns the group
     * total as text, or "0" when statistics are missing.
     */
    fun totalData(): String? {
        if (workoutRecord == null) {
            return null
        }
        return (workoutStatistics?.movementAggregation?.totalGroup ?: 0).toString()
    }

    fun punches(): String {
        return workoutRecord?.punches ?: "0"
    }

    fun punchesLabelResId(): Int {
        // A missing punch count counts as 0, so it picks the singular label.
        val isMultilPunch = (workoutRecord?.punch ?: 0) > 1
        return if (isMultilPunch) R.string.workout_result_detail_punches else R.string.workout_result_detail_punch
    }

    /**
     * Numeric twin of totalData that returns 0 without a record; it drives both the sections label
     * and the reps label below.
     */
    fun totalDataInt(): Long {
        if (workoutRecord == null) {
            return 0
        }
        return workoutStatistics?.movementAggregation?.totalGroup ?: 0
    }

    fun totalMovementLong(): Long {
        return workoutRecord?.workoutSubSections?.size?.toLong() ?: 0
    }

    fun getSectionsTip(): String {
        return AppContextHolder.getContext()
            .getString(if (totalDataInt() > 1) R.string.workout_result_detail_sections else R.string.workout_result_detail_section)
    }

    fun getTotalMovementsTip(): String {
        return AppContextHolder.getContext()
            .getString(if (totalMovementLong() > 1) R.string.workout_result_detail_movements else R.string.workout_result_detail_movement)
    }

    fun getRepsTip(): String {
        return AppContextHolder.getContext()
            .getString(if (totalDataInt() > 1) R.string.workout_result_detail_reps else R.string.workout_result_detail_rep)
    }

    fun isAiCourse(): Boolean {
        return workoutRecord?.isCourse == true && workoutContent?.ai == true
    }

    val calDesc: String get() {
        return FormatUtils.getThousandsFormat(workoutRecord?.calories ?: 0)
    }

    fun getAvatar() = UserInfoManager.getInstance().personalInfo.avatarUrl

    fun getUserName() = UserInfoManager.getInstance().personalInfo.username

    /**
     * True only when the room result has at least one rank entry; the room's mode field is not
     * read.
     */
    fun isAsyncPk(): Boolean {
        val rankInfo = roomResult?.rankInfo
        return !rankInfo.isNullOrEmpty()
    }

    fun courseTypeWhen(
        aiCourseFunc: () -> Unit,
        normalCourseFunc: () -> Unit,
        challengeCourseFunc: () -> Unit,
        customCourseFunc: () -> Unit,
        asyncPkFunc: (() -> Unit)? = null,
    ) {
        // Order matters: a mobile workout always gets the normal callback; async PK wins next only
        // if its callback was passed; any contentType other than the three listed, including null,
        // invokes nothing.
        when {
            workoutRecord?.isUseMobile == true -> normalCourseFunc()

            isAsyncPk() && asyncPkFunc != null -> asyncPkFunc.invoke()

            else -> {
                when (workoutRecord?.contentType) {
                    "CHALLENGE" -> challengeCourseFunc()
                    "CUSTOMIZATION" -> customCourseFunc()
                    "COURSE" -> {
                        // For example, isCourse true with content ai true calls aiCourseFunc; if
                        // either is false or missing, normalCourseFunc runs instead.
                        if (isAiCourse()) {
                            aiCourseFunc()
                        } else {
                            normalCourseFunc()
                        }
                    }
                }
            }
        }
    }

    fun isExperienceContent() = workoutContent?.isExperienceContent == true

    /**
     * 获得勋章的数量
     */
    fun medalsSize(): Int = badges?.size ?: 0

    /**
     * Three badges give "+3"; no badges give "+0".
     */
    fun medalsSizeStr() = "+" + medalsSize()

    /**
     * 获得第一枚勋章的地址
     */
    fun getFirstMedalUrl() = if (!badges.isNullOrEmpty()) badges[0].displayImageUrl else null

    fun showMedal() = medalsSize() > 0


}
