/*
 * Extensions on a nullable NewCourseDetailInfo sort it into kinds, checking live broadcast first
 * and then contentInfo.contentType, and count its training sections.
 */
package com.sysato.taurus.entity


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
