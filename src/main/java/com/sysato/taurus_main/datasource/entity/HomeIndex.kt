/*
 * Serializable model for one home-feed content card: constructor properties carry the server
 * fields, and the nested data classes hold tags, overviews, users and coaches. Helper methods turn
 * these fields into UI text: a duration, level and coach line, the first overview, the first
 * coach's name, and a training tip with the best score and rank set in bold. Other helpers decide
 * the new badge and open the course detail. The mutable seqNum, sourceType and moduleName are set
 * after construction and are read only by track().
 */
package com.sysato.taurus_main.datasource.entity

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper
import com.sysato.taurus_common.widget.CustomTypefaceSpan
import com.sysato.taurus_main.R
import com.sysato.utils.AppContextHolder
import unnamed.FontUtils
import unnamed.FormatUtils
import unnamed.RouteNavigator
import java.io.Serializable

open class HomeIndex(
    val id: Long = 0,
    val contentId: Long = 0,
    val name: String? = null,
    val contentType: String? = null,
    val overviews: List<String>? = null,
    val bgImage: String? = null,
    val period: Long = 0,
    val intensity: Int = 0,
    val sectionQuantity: Long = 0,
    val categories: List<Categories>? = null,
    val importTags: List<Tag>? = null,
    var normalTags: List<Tag>? = null,
    val favoriteOverview: FavoriteOverview? = null,
    val trainingOverview: TrainingOverview? = null,
    val releaseOverview: ReleaseOverview? = null,
    //最近参加过的人
    val joinedUsers: List<JoinedUsers>? = null,
    val equipments: List<Equipment>? = null,
    val coaches: List<Coaches>? = null,
    val course: Course? = null,
    val contentMember: ContentMember? = null,
    val recommendDesc: String? = null

) : Serializable {
    /**
     * Zero-based position of the card; track() reports seqNum + 1, so 0 is sent as "1".
     */
    var seqNum: Int = 0
    /**
     * Not a constructor parameter, so it stays null until the caller sets it; track() sends it as
     * recommend_type.
     */
    var sourceType: String? = null
    var moduleName: String? = null


    data class Categories(val code: String? = null, val name: String? = null) : Serializable

    data class Tag(
        val tagCode: String? = null,
        val tagName: String? = null
    ) : Serializable

    //是否已收藏
    data class FavoriteOverview(
        var isFavorite: Boolean = false,
        val favoriteTime: String? = null
    ) : Serializable

    //是否已多人挑战
    data class TrainingOverview(
        val trained: Boolean = false,
        val position: Long = 0L,
        val bestResult: Long = 0L,
        val championUserId: Long = 0L,
        val championResult: Long = 0L,
        val championUserIcon: String? = null,
        val trainerCount: Long = 0L,
        val trainingTime: String? = null,
        val trainingCount: Long = 0L
    ) : Serializable

    //是否新上架
    data class ReleaseOverview(
        val isNew: Boolean = false,
        val onlineTime: Long = 0L
    ) : Serializable

    //最近参加过的人
    data class JoinedUsers(
        val accountId: Long = 0,
        val username: String? = null,
        val avatar: String? = null
    ) : Serializable

    data class Equipment(
        val name: String? = null,
        val url: String? = null
    ) : Serializable

    data class Coaches(
        val shortName: String? = null
    ) : Serializable

    data class Course(
        val courseType: String? = null
    ) : Serializable

    data class ContentMember(
        val isMember: Boolean = false
    ) : Serializable

    /**
     * duration | training level[ | coach short name ]
     */
    fun coursePrompt(): StringBuilder {
        // Duration always comes first; the level and the coach are appended only when non-null,
        // each after " · ". With no level but a coach, the result is "duration · coach".
        val spb = StringBuilder()
        spb.append(FormatUtils.getDurationWithBlank(period))

        val level = FormatUtils.getSegmentLevel(intensity)

        if (level != null) {
            spb.append(" ")
            spb.append("·")
            spb.append(" ")
            spb.append(level)
        }

        val coachName = coachName()
        if (coachName != null) {
            spb.append(" ")
            spb.append("·")
            spb.append(" ")
            spb.append(coachName)
        }
        return spb
    }

    /**
     * Only the first entry is used; a null or empty list gives null.
     */
    fun overview(): String? = if ((overviews?.size ?: 0) > 0) overviews!![0] else null

    fun trainingTip(): SpannableStringBuilder {
        // Requires trained to be exactly true; a null trainingOverview takes the else branch and
        // shows the no-record string.
        val isTrained = trainingOverview?.trained == true
        return if (isTrained) {
            val bestScore = trainingOverview!!.bestResult.toString()
            val rank = trainingOverview.position
            // Only ranks 1–3 get their own suffix; every other value, including 0, takes "th",
            // e.g. 4 gives "4th".
            val rankDesc = when (rank) {
                1L -> "1st"
                2L -> "2nd"
                3L -> "3rd"
                else -> "${trainingOverview.position}th"
            }

            val res = AppContextHolder.getContext().getString(
                R.string.weekly_best_rank_tip,
                bestScore,
                rankDesc
            )
            val tip = String.format(res)
            val ssb = SpannableStringBuilder(tip)
            // The score is located by its first occurrence and the rank by its last, so each span
            // lands on its own value when the template places the score before the rank.
            val bestScoreStart = ssb.indexOf(bestScore)
            val bestScoreEnd = bestScoreStart + bestScore.length
            val rankStart = ssb.lastIndexOf(rankDesc)
            val rankEnd = rankStart + rankDesc.length
            // Uses a Gotham bold typeface span when the font loads and falls back to a plain bold
            // StyleSpan otherwise. A new span object is built for each range because setting the
            // same span instance again moves it.
            ssb.setSpan(
                FontUtils.getFont(AppContextHolder.getContext(), R.font.gotham_bold)
                    ?.let { CustomTypefaceSpan(it) }
                    ?: StyleSpan(Typeface.BOLD),
                bestScoreStart, bestScoreEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb.setSpan(
                FontUtils.getFont(AppContextHolder.getContext(), R.font.gotham_bold)
                    ?.let { CustomTypefaceSpan(it) }
                    ?: StyleSpan(Typeface.BOLD),
                rankStart, rankEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssb
        } else SpannableStringBuilder(AppContextHolder.getContext().getString(R.string.no_person_record_this_week))
    }

    /**
     * Takes the short name of the first coach only; it is null when the list is null or empty, or
     * when that coach has no short name.
     */
    fun coachName(): String? = if ((coaches?.size ?: 0) > 0) coaches!![0].shortName else null

    fun track(eventType: String) {
        PageTracker.track(eventType) { it ->
            it.put("module_name", moduleName)
            it.put("modal_name", "content_card")
            it.put("connect_state", DeviceConnectHelper.getInstance().isConnectedStr())
            it.put("seq_num", (seqNum + 1).toString())
            it.put("content_id", contentId.toString())
            it.put("content_name", name)
            it.put("content_instructor", coachName())
            it.put("content_duration", period.toString())
            it.put("content_difficulty", FormatUtils.getSegmentLevel(intensity))
            // Category codes are joined by commas, and a null code becomes empty, so codes A and
            // null give "A,".
            it.put("content_modality", categories?.joinToString(",") { it.code ?: "" })
            it.put("content_format", contentType)
            it.put("recommend_type", sourceType)
            // Sends "low impact" if any normal tag has the code LOW_IMPACT, otherwise "N/A".
            it.put("content_impact", normalTags?.find { it.tagCode == "LOW_IMPACT" }?.let { "low impact" } ?: "N/A")
        }
    }

    /**
     * The badge shows only for untrained content marked new; a missing trainingOverview or
     * releaseOverview hides it.
     */
    fun showNewTag(): Boolean = trainingOverview?.trained == false && releaseOverview?.isNew == true

    fun recommendErrorPlaceHolder(): Int = R.drawable.icon_home_recommend_error_place_holder

    fun openCourseDetail(context: Context) {
        // contentId is a non-null Long, so navigation always runs, even with the default id of 0.
        contentId?.toString()?.let { RouteNavigator.openCourseDetail(context, it) }
    }
}
