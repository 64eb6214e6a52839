/*
 * Holds one next-up card's content and derives what the card shows, where a tap leads and what
 * analytics records. The nextUpType value, compared against the companion constants, picks the
 * label text, label background and navigation route, and any type other than PROGRAM or SUBJECT
 * falls through to the welcome-workout branch. The helpers coursePrompt, coachName and courseTag
 * feed both the card and track, so their null rules carry into the tracked values. seqNum is the
 * only mutable state and must be set before a click is tracked.
 */
package com.sysato.taurus_main.datasource.entity

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.datasource.data.UserInfoManager
import com.sysato.taurus_main.R
import com.sysato.utils.AppContextHolder
import unnamed.FormatUtils
import unnamed.BindingCommand
import unnamed.RouteNavigator
import java.io.Serializable
import java.util.Locale

data class NextUpContent(
    val nextUpType: String? = null,
    val programId: Long = 0L,
    val userProgramId: Long = 0L,
    val contentId: Long = 0L,
    val courseCount: Long = 0,
    val courseIndex: Int = 0,
    val courseName: String? = null,
    val period: Long = 0,
    val coachList: List<Coach>? = null,
    val intensity: Int = 0,
    val status: String? = null,
    val overviewImgUrl: String? = null,
    val contentMember: ContentMember? = null,
    val aiMode: String? = null
) : Serializable {
    /**
     * These are the values compared against nextUpType and status, while WELCOME_WORKOUT is only
     * passed here as a preview route name.
     */
    companion object {
        const val PROGRAM = "PROGRAM"
        const val SUBJECT = "SUBJECT"

        const val OFFLINE = "OFFLINE"

        const val NEW_USER_PERK = "NEW_USER_PERK"

        const val WELCOME_WORKOUT = "welcomeWorkout"
    }

    /**
     * This field is declared outside the constructor, so it is excluded from equals, hashCode and
     * copy. track sends seqNum + 1, so the default 0 is reported as "1".
     */
    var seqNum: Int = 0

    /**
     * Navigation runs first, and the click event is tracked afterwards.
     */
    val previewCommand: BindingCommand<*> = BindingCommand<Any> {
        goCourseDetail()
        track("click_content_card")
    }

    /**
     * SUBJECT opens course detail by contentId alone. Every other type opens the preview page with
     * all three ids.
     */
    fun goCourseDetail() {
        if (nextUpType == SUBJECT) {
            RouteNavigator.openCourseDetail(AppContextHolder.getContext(), "$contentId")
        } else {
            // Programs and welcome workouts open the preview page
            RouteNavigator.openDetailPreview(
                AppContextHolder.getContext(), if (isProgram()) {
                    // This yields "program" under the device's default locale.
                    PROGRAM.lowercase(Locale.getDefault())
                } else {
                    WELCOME_WORKOUT
                },
                contentId,
                userProgramId,
                programId
            )
        }
    }

    /**
     * The choice depends only on the signed-in user's membership. contentMember is not consulted.
     */
    fun getStartCourseLabel(): Int {
        return if (isBecomeMember()) R.string.become_a_member else R.string.start_now
    }

    /**
     * The `!!` throws if the drawable cannot be resolved.
     */
    fun getLabelBackground(): Drawable {
        return when (nextUpType) {
            PROGRAM -> R.drawable.common_rect_r20_636ee1
            SUBJECT -> R.drawable.common_rect_r24_ffaf00
            else -> R.drawable.common_rect_r20_374d9d
        }.let { ContextCompat.getDrawable(AppContextHolder.getContext(), it)!! }
    }

    fun getLabelText(): Int {
        return when (nextUpType) {
            PROGRAM -> R.string.common_program
            SUBJECT -> R.string.collection_updated
            else -> R.string.welcome_workout
        }
    }

    fun isBecomeMember(): Boolean {
        return !UserInfoManager.getInstance().personalInfo.isUserMember()
    }

    /**
     * Duration always comes first. Level and the first coach name are appended with " · " only
     * when non-null, so with no level the result is the duration, " · ", then the coach name.
     */
    fun coursePrompt(): StringBuilder {
        val stringBuilder = StringBuilder()
        stringBuilder.append(FormatUtils.getDurationWithBlank(period))
        val level = FormatUtils.getSegmentLevel(intensity)
        if (level != null) {
            stringBuilder.append(" · $level")
        }
        val coachName = coachName()
        if (coachName != null) {
            stringBuilder.append(" · $coachName")
        }
        return stringBuilder
    }

    /**
     * Returns null for a null list, an empty list or a null first entry.
     */
    fun coachName(): String? {
        return coachList?.run {
            if (size > 0) {
                get(0)?.shortName
            } else {
                null
            }
        }
    }

    fun isProgram(): Boolean {
        return nextUpType == PROGRAM
    }

    /**
     * For example, courseIndex 2 and courseCount 5 give "EP 2 of 5". If either value is 0 or less,
     * the result is null.
     */
    fun courseTag(): String? {
        if (courseCount > 0 && courseIndex > 0) {
            return "EP $courseIndex of $courseCount"
        }
        return null
    }

    /**
     * A null status counts as not offline.
     */
    fun isOffline(): Boolean {
        return OFFLINE == status
    }

    /**
     * The event carries fixed module, modal and impact values plus the card's current fields.
     * Level and instructor may be null here.
     */
    fun track(eventType: String) {
        PageTracker.track(eventType) { track ->
            track["module_name"] = "next_up"
            track["modal_name"] = "content_card"
            track["connect_state"] =
                DeviceConnectHelper.getInstance().isConnectedStr()
            track["seq_num"] = (seqNum + 1).toString()
            track["content_id"] = contentId.toString()
            track["content_name"] = courseName
            track["content_instructor"] = coachName()
            track["content_duration"] = period.toString()
            track["content_difficulty"] = FormatUtils.getSegmentLevel(intensity)
            track["content_format"] = nextUpType
            track["content_impact"] = "N/A"
        }
    }

    data class Coach(
        val id: Long = 0L,
        val accountId: Long = 0L,
        val shortName: String? = null,
        val avatar: String? = null,
        val description: String? = null
    ) : Serializable

    data class ContentMember(val isMember: Boolean = false) : Serializable
}
