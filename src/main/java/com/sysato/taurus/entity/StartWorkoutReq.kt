/*
 * Builds the request for starting a workout. It carries fixed source and device tags, the client
 * clock and an optional link to a subject and a program. The link stays null until
 * setContentRelationship copies it from course details.
 */
package com.sysato.taurus.entity

import java.io.Serializable

import unnamed.isNull

data class StartWorkoutReq constructor(
    val contentId: Long? = null,
    var contentRelationship: ContentRelationship? = null,
    val source: String = "TAURUS",
    val clientLocalTime: Long = System.currentTimeMillis(),
    val deviceType: String = "TAURUS",
) : Serializable {
    data class ContentRelationship(
        var subjectId: Long? = null,
        var program: Program? = null
    ) : Serializable

    data class Program(
        var scheduleId: Long? = null,
        var userProgramId: Long? = null
    ) : Serializable

    fun setContentRelationship(courseInfo: NewCourseDetailInfo) {
        if (!courseInfo.isNull() && (!courseInfo.subject.isNull()
                    || !courseInfo.program.isNull())
        ) {
            val contentRelationship = ContentRelationship()
            val courseSubjectBean = courseInfo.subject
            if (courseSubjectBean != null) {
                contentRelationship.subjectId = courseSubjectBean.id
            }
            val courseProgramBean = courseInfo.program
            // Only a program that is not yet complete is linked
            if (courseProgramBean != null && !courseProgramBean.complete) {
                contentRelationship.program = Program(
                    courseProgramBean.scheduleId,
                    courseProgramBean.userProgramId
                )
            }
            // A completed program with no subject still replaces the field, which leaves both ids
            // null.
            this.contentRelationship = contentRelationship
        }
    }
}
