/*
 * Models the course-detail payload as a tree of serializable data classes, and derives view and
 * analytics decisions from it. A default-constructed instance is always valid: contentInfo is
 * never null, three nested overviews default to empty instances, and the lists and most other
 * sections default to null. The instance methods read contentInfo, coaches, sections and the
 * overviews, and they handle a null section by returning null, false or an omitted field instead
 * of failing. track hands PageTracker a callback that fills the event parameters from these fields
 * and then applies any extra entries from the caller.
 */
package com.sysato.taurus.entity

import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.entity.LiveInfo
import java.io.Serializable
import unnamed.FormatUtils

/**
 * Every nested type also implements Serializable, so a whole instance can go through Java
 * serialization; a new nested field needs a Serializable type as well.
 */
data class NewCourseDetailInfo(
    var contentInfo: ContentInfo = ContentInfo(),
    val favoriteOverview: FavoriteOverview? = FavoriteOverview(),
    val trainingOverview: TrainingOverview? = TrainingOverview(),
    val joinedUsers: List<JoinedUsers>? = null,
    val equipments: List<Equipments>? = null, // 训练器材
    val coaches: List<Coaches>? = null,
    var sections: List<Sections>? = null,
    val rankData: RankRecordTraining? = null,
    val course: Course? = null,
    val contentMember: ContentMember? = ContentMember(),
    val liveInfo: LiveInfo? = null,
    val trainingMovements: List<TrainingMovements>? = null,
    val program: TrainingPlan? = null,
    val advertisement: Advertisement? = null,
    var subject: Subject? = null,
    var muscles: List<Muscle>? = null,
    val game: Game? = null,
    val video: Video? = null
) : Serializable {
    /**
     * Returns null when sections is null, and an empty list when no section has exactly the type
     * "TRAINING".
     */
    fun getTrainingSections(): List<Sections>? {
        return sections?.filter { it.type == "TRAINING" }
    }

    /**
     * Treats the first listed coach as the main one; returns null for both a null list and an
     * empty list.
     */
    fun coach(): Coaches? {
        return coaches?.firstOrNull()
    }

    /**
     * All three checks must pass. A null trainingOverview fails the second check, because null ==
     * false is false, and a null releaseOverview fails the third.
     */
    fun showNewTag(): Boolean {
        return isCourse &&
            trainingOverview?.trained == false &&
            contentInfo.releaseOverview?.isNew == true
    }

    /**
     * 判断 Meboxing 课程
     */
    fun isMeBoxing(): Boolean {
        // The match is exact and case-sensitive on the category code; an empty category list gives
        // false.
        return contentInfo.categories.any { it.code == "KICKBOXING" }
    }

    /**
     * The parameters are built inside the PageTracker callback. Entries from block are added last,
     * so they replace any default key with the same name.
     */
    fun track(eventType: String, block: MutableMap<String, String>? = null) {
        PageTracker.track(eventType) { params ->
            params["content_id"] = contentInfo.contentId.toString()
            params["content_name"] = contentInfo.name
            params["content_duration"] = contentInfo.period.toString()
            // The numeric intensity is turned into a level label by FormatUtils.getSegmentLevel,
            // not sent as a raw number.
            params["content_difficulty"] = FormatUtils.getSegmentLevel(contentInfo.intensity)
            val listTypes = contentInfo.categories
            val capBrandName = StringBuilder()
            for (categories in listTypes) {
                capBrandName.append(categories.code).append(",")
            }
            // Category codes joined by commas, without the trailing comma; null when there are none
            var modality: String? = null
            if (capBrandName.isNotEmpty()) {
                // For categories YOGA and HIIT the builder holds "YOGA,HIIT,", and dropping the
                // last character gives "YOGA,HIIT".
                modality = capBrandName.substring(0, capBrandName.length - 1)
            }
            params["content_modality"] = modality
            // Only the exact value MODE_AI counts as interactive; "NON_AI", an empty string or any
            // other value is reported as "standard".
            params["content_type"] =
                if (contentInfo.aiMode == ContentInfo.MODE_AI) "ai interactive" else "standard"
            // content_instructor is left out entirely when there are no coaches, rather than sent
            // empty.
            if (!coaches.isNullOrEmpty()) {
                params["content_instructor"] = coaches!![0].shortName
            }
            // For example, passing a map that holds "content_type" overrides the computed "ai
            // interactive" or "standard" value.
            block?.let {
                params.putAll(it)
            }
        }
    }

    /**
     * Every field is mutable and nullable except id, so an unsubscribed or partly filled subject
     * is kept as nulls and not as defaults.
     */
    data class Subject(
        var id: Long = 0,
        var name: String? = null,
        var coverImage: String? = null,
        var previewImage: String? = null,
        var bgStartColour: String? = null,
        var bgEndColour: String? = null,
        var subjectWorkoutCount: Int? = null,
        var subscribed: Boolean? = null,
    ) : Serializable

    data class Advertisement(
        val equipmentMall: String?
    ) : Serializable

    /**
     * Non-null defaults let ContentInfo() stand in for missing content, so track and isMeBoxing
     * never need a null check on its fields.
     */
    data class ContentInfo(
        var previewVideoUrl: String? = null,
        var contentId: Long = 0,
        var name: String = "",
        var contentType: String = "",
        var period: Long = 0,
        var duration: Long = 0,
        var trainingDuration: Long = 0,
        var intensity: Int = 0,
        var overviews: List<String> = listOf(),
        var detailVideoUrl: String = "",
        val calories: String = "",
        val effects: List<String> = listOf(),
        val aiMode: String = "",
        val importTags: List<TagsBean> = listOf(),
        val normalTags: List<TagsBean> = listOf(),
        val enableDominantSide: Boolean = false,
        val description: String = "",
        val scoreUnit: String = "",
        val sectionQuantity: Long = 0,
        val isOpenRank: Boolean = false,
        val previewVideo: PreviewVideo = PreviewVideo(),
        val categories: List<CategoriesBean> = listOf(),
        var target: Long = 0,
        var measureCourseType: String? = null,
        var bgImage: String? = null,
        val releaseOverview: ReleaseOverview? = null,
        val enableMobile: Boolean = false,
        val experienceContent: Boolean = false
    ) : Serializable {
        companion object {
            /**
             * aiMode is compared against MODE_AI here by isAi and also in track.
             */
            const val MODE_AI = "AI"
            const val MODE_NON_AI = "NON_AI"
            const val TYPE_COURSE = "COURSE"
            const val TYPE_GAME = "GAME"
            const val TYPE_CHALLENGE = "CHALLENGE"
            const val TYPE_CUSTOMIZATION = "CUSTOMIZATION"
        }

        data class CategoriesBean(
            val code: String = "",
            val id: Int = 0,
            val name: String = ""
        ) : Serializable {
            companion object {
                /**
                 * These code strings are private to this companion, so other classes cannot refer
                 * to them.
                 */
                private const val YOGA = "YOGA"
                private const val PILATES = "PILATES"
                private const val COMBAT_TRAINNING = "COMBAT_TRAINNING"
                private const val STRENGTH_TRAINNING = "STRENGTH_TRAINNING"
                private const val HIIT = "HIIT"
                private const val CARDIO_DANCE = "CARDIO_DANCE"
                private const val BARRE = "BARRE"
                private const val STRECHING = "STRECHING"
                private const val POSTURE_CORRECTION = "POSTURE_CORRECTION"
                private const val PRE_POST_NATAL = "PRE_POST_NATAL"
                private const val CHALLENGE = "CHALLENGE"
            }
        }

        data class TagsBean(
            val tagCode: String = "",
            val tagName: String = ""
        ) : Serializable

        /**
         * Gives the same result as the content_type test in track: true only when aiMode equals
         * "AI".
         */
        fun isAi(): Boolean = aiMode == MODE_AI
    }

    /**
     * isNew is one of the conditions showNewTag needs; if the whole object is null, no tag is
     * shown.
     */
    data class ReleaseOverview(
        val isNew: Boolean = false,
        val onlineTime: Long = 0
    ) : Serializable

    data class FavoriteOverview(
        val isFavorite: Boolean = false,
        val favoriteTime: Long = 0
    ) : Serializable

    /**
     * trained must be false for showNewTag to return true.
     */
    data class TrainingOverview(
        val trained: Boolean = false,
        val reserved: Boolean = false,
        val position: Long = 0,
        val trainerCount: Long = 0
    ) : Serializable

    data class Muscle(
        val code: String? = null,
        val value: String? = null
    ) : Serializable

    data class PreviewVideo(
        val videoId: Int = 0,
        val videoUrl: String? = null
    ) : Serializable

    /**
     * avatar has no default, so every instance must receive one.
     */
    data class JoinedUsers(
        val accountId: Long = 0,
        val username: String = "",
        val avatar: String
    ) : Serializable

    /**
     * url has no default, so unlike name it has to be supplied.
     */
    data class Equipments(
        val name: String = "",
        val url: String
    ) : Serializable

    /**
     * description has no default, so it has to be supplied when a coach is built.
     */
    data class Coaches(
        val id: Long = 0,
        val accountId: Long = 0,
        val shortName: String = "",
        val avatar: String = "",
        val description: String,
    ) : Serializable

    data class ActivityPro(
        val description: String = "",
        val summary: String = ""
    ) : Serializable

    /**
     * 能力维度
     * @param name 名称
     * @param value 值
     */
    data class Abilities(
        val name: String = "",
        var value: Int = 0
    ) : Serializable


    data class Course(
        val courseType: String = "",
        val broadcastType: String = ""
    ) : Serializable {
        companion object {
            /**
             * Named values of the courseType or broadcastType strings in Course.
             */
            const val LIVE: String = "LIVE"
            const val ORCHESTRATION: String = "ORCHESTRATION"
        }
    }

    /**
     * isMember defaults to true, so a default-constructed detail counts as membership content.
     */
    data class ContentMember(
        val isMember: Boolean = true
    ) : Serializable

    /**
     * The ids are nullable so that an absent program or schedule can be told apart from an id of
     * 0.
     */
    data class TrainingPlan(
        val programId: Long? = null,
        val userProgramId: Long? = null,
        val scheduleId: Long? = null,
        val name: String = "",
        val complete: Boolean = false,
        val completeTime: Long = 0,
        val userProgramStatus: String? = null,
        val cycle: Int? = null,
        val contentCount: Int? = null,
        val contentIndex: Int? = null,
        val nextUp: Boolean = false,
        val calendarId: Long? = null
    ) : Serializable

    data class Game(
        val gameCode: String? = null,
        val appKey: String? = null,
        val appPackageName: String? = null,
        val description: String? = null,
        val maker: String? = null,
        val scoreUnit: String? = null
    ) : Serializable

    /**
     * duration defaults to 0 when the video payload gives no length.
     */
    data class Video(
        val url: String? = null,
        val duration: Long = 0
    ) : Serializable

}

/*
 * Extensions on a nullable NewCourseDetailInfo sort it into kinds, checking live broadcast first
 * and then contentInfo.contentType, and count its training sections.
 */
fun NewCourseDetailInfo?.courserCase(
    onCourse: ((NewCourseDetailInfo) -> Unit)? = null,
    onChallenge: ((NewCourseDetailInfo) -> Unit)? = null,
    onCustomization: ((NewCourseDetailInfo) -> Unit)? = null,
    onLive: ((NewCourseDetailInfo) -> Unit)? = null
) {
    // A null receiver invokes no callback.
    if (this == null) return

   // LIVE takes precedence, so a live item never reaches the content-type callbacks, even when its
   // type is COURSE.
   when (this.course?.broadcastType){

       "LIVE" -> {
           onLive?.invoke(this)
       }
       else -> {
           // Any other content type, such as GAME, invokes no callback.
           when (this.contentInfo.contentType){
               "COURSE" -> {onCourse?.invoke(this)}
               "CHALLENGE" -> {onChallenge?.invoke(this)}
               "CUSTOMIZATION" -> {onCustomization?.invoke(this)}
           }
       }
   }
}

val NewCourseDetailInfo?.isCourse : Boolean
get() = this?.contentInfo?.contentType == "COURSE"

val NewCourseDetailInfo?.isChallenge : Boolean
get() = this?.contentInfo?.contentType == "CHALLENGE"

val NewCourseDetailInfo?.isLive : Boolean get() = this?.course?.broadcastType == "LIVE"

val NewCourseDetailInfo?.isCustomization : Boolean
get() = this?.contentInfo?.contentType == "CUSTOMIZATION"

val NewCourseDetailInfo?.isGame : Boolean
get() = this?.contentInfo?.contentType == "GAME"

/**
 * 训练阶段数量
 */
fun NewCourseDetailInfo?.trainSectionSize(): Int{

    // A null receiver or null sections gives 0.
    if (this == null || sections == null) return 0

    var totalSize = sections?.size ?: 0

    sections?.forEach {

        // Intro and outro sections are not counted, so sections INTRO, A, B, OUTRO give 2.
        if (it.type == "INTRO" || it.type == "OUTRO"){
            totalSize--
        }
    }

   return totalSize
}
