/*
 * Holds the course record shared by the course-detail screens and turns it into analytics events
 * sent through PageTracker. setCourseDetailInfo stores the record, and each log method reads it
 * again at the moment of tracking. Events fired before a record is set therefore carry only their
 * fixed properties. The tracked methods fill their property map inside the track lambda, adding
 * content, program, coach and subject keys only for parts that are non-null.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.base.BaseViewModel
import com.sysato.taurus_base.log.PageTracker
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper

open class CourseDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null until setCourseDetailInfo runs; every reader here skips its work on null.
     */
    val mCourseDetailInfo = ObservableField<NewCourseDetailInfo>()
    var mPageName: String? = "class_detail"


    fun setCourseDetailInfo(courseDetailInfo: NewCourseDetailInfo) {
        mCourseDetailInfo.set(courseDetailInfo)
    }

    fun logDownload() {
        mCourseDetailInfo.get()
    }

    fun logStartCoop() {
        mCourseDetailInfo.get()
    }

    fun logCoopView() {
        mCourseDetailInfo.get()
    }

    fun logJoinCalendar() {
        mCourseDetailInfo.get()
    }

    fun logAddFavorite() {

        kotlin.run {
            // modal_name is always content_card; the content keys appear only when the record and
            // its contentInfo are present.
            PageTracker.track("click_favorite_button") {
                it["modal_name"] = "content_card"
                mCourseDetailInfo.get()?.contentInfo?.let { contentInfo ->
                    it["content_id"] = contentInfo.contentId.toString()
                    it["content_name"] = contentInfo.name
                    it["content_instructor"] = contentInfo.description
                    it["content_duration"] = contentInfo.period.toString()
                    it["content_difficulty"] = contentInfo.intensity.toString()
                    // Only the first category is reported as the modality; with no categories the
                    // key is left out rather than sent empty.
                    if (contentInfo.categories.isNotEmpty()) {
                        it["content_modality"] = contentInfo.categories[0].name
                    }
                    it["content_format"] = contentInfo.contentType
                    // contentEquals is case-sensitive: an aiMode of "AI" gives ai interactive,
                    // while "ai", any other value or null gives standard.
                    it["content_type"] = if ("AI".contentEquals(contentInfo.aiMode)) {
                        "ai interactive"
                    } else {
                        "standard"
                    }
                    // Gives low impact when any normal tag has tagCode LOW_IMPACT, and N/A when
                    // none does, including when the tag list is empty.
                    it["content_impact"] = (contentInfo.normalTags.firstOrNull {
                        it.tagCode == "LOW_IMPACT"
                    }?.let {
                        "low impact"
                    } ?: "N/A")
                }
            }
        }
    }

    fun logCancelFavorite() {

        kotlin.run {
            // Sends the same properties as logAddFavorite under a different event name, so a
            // change to the shared content keys has to be made in both.
            PageTracker.track("click_undo_favorite_button") {
                it["modal_name"] = "content_card"
                mCourseDetailInfo.get()?.contentInfo?.let { contentInfo ->
                    it["content_id"] = contentInfo.contentId.toString()
                    it["content_name"] = contentInfo.name
                    it["content_instructor"] = contentInfo.description
                    it["content_duration"] = contentInfo.period.toString()
                    it["content_difficulty"] = contentInfo.intensity.toString()
                    if (contentInfo.categories.isNotEmpty()) {
                        it["content_modality"] = contentInfo.categories[0].name
                    }
                    it["content_format"] = contentInfo.contentType
                    it["content_type"] = if ("AI".contentEquals(contentInfo.aiMode)) {
                        "ai interactive"
                    } else {
                        "standard"
                    }
                    it["content_impact"] = (contentInfo.normalTags.firstOrNull {
                        it.tagCode == "LOW_IMPACT"
                    }?.let {
                        "low impact"
                    } ?: "N/A")
                }
            }
        }
    }

    fun logStartTrailer() {

        kotlin.run {
            PageTracker.track("click_play_trailer_button") {
                // connect_state is read from the connection helper at click time, so it reflects
                // the current connection rather than the state when the record loaded.
                it["connect_state"] = DeviceConnectHelper.getInstance().isConnectedStr

                mCourseDetailInfo.get()?.contentInfo?.let { contentInfo ->
                    it["content_id"] = contentInfo.contentId.toString()
                    it["content_name"] = contentInfo.name
                    it["content_instructor"] = contentInfo.description
                    it["content_duration"] = contentInfo.period.toString()
                    it["content_difficulty"] = contentInfo.intensity.toString()
                    if (contentInfo.categories.isNotEmpty()) {
                        it["content_modality"] = contentInfo.categories[0].name
                    }
                    it["content_format"] = contentInfo.contentType
                    it["content_type"] = if ("AI".contentEquals(contentInfo.aiMode)) {
                        "ai interactive"
                    } else {
                        "standard"
                    }
                }

                // Program keys are added only for courses that have a program; contentIndex is
                // sent as the current class number beside the total contentCount.
                mCourseDetailInfo.get()?.program?.let { program ->
                    it["program_id"] = program.programId.toString()
                    it["program_name"] = program.name
                    it["program_duration"] = program.cycle.toString()
                    it["program_total_class_num"] = program.contentCount.toString()
                    it["program_current_class_num"] = program.contentIndex.toString()
                }

                // Replaces the content_instructor taken from description. Coaches A and B give
                // "A,B" with no trailing comma, and a non-null empty list leaves an empty string.
                mCourseDetailInfo.get()?.coaches?.let { coaches ->
                    val builder = StringBuilder()
                    for (i in 0 until coaches.size) {
                        builder.append(coaches[i].shortName)
                        if (i != coaches.size - 1) {
                            builder.append(",")
                        }
                    }
                    it["content_instructor"] = builder.toString()
                }
            }
        }
    }

    /**
     * Sends the same content and program keys as logStartTrailer, but under the caller's event
     * name and with subject collection keys added.
     */
    fun logStartContent(eventType: String) {

        kotlin.run {
            PageTracker.track(eventType) {
                it["connect_state"] = DeviceConnectHelper.getInstance().isConnectedStr

                mCourseDetailInfo.get()?.contentInfo?.let { contentInfo ->
                    it["content_id"] = contentInfo.contentId.toString()
                    it["content_name"] = contentInfo.name
                    it["content_instructor"] = contentInfo.description
                    it["content_duration"] = contentInfo.period.toString()
                    it["content_difficulty"] = contentInfo.intensity.toString()
                    if (contentInfo.categories.isNotEmpty()) {
                        it["content_modality"] = contentInfo.categories[0].name
                    }
                    it["content_format"] = contentInfo.contentType
                    it["content_type"] = if ("AI".contentEquals(contentInfo.aiMode)) {
                        "ai interactive"
                    } else {
                        "standard"
                    }
                }

                mCourseDetailInfo.get()?.program?.let { program ->
                    it["program_id"] = program.programId.toString()
                    it["program_name"] = program.name
                    it["program_duration"] = program.cycle.toString()
                    it["program_total_class_num"] = program.contentCount.toString()
                    it["program_current_class_num"] = program.contentIndex.toString()
                }

                mCourseDetailInfo.get()?.coaches?.let { coaches ->
                    if (coaches.isNotEmpty()) {
                        it["content_instructor"] = coaches.joinToString(",") { i -> i.shortName }
                    }
                }

                // A course without a subject sends no collection keys.
                mCourseDetailInfo.get()?.subject?.let { subject ->
                    it["collection_id"] = subject.id.toString()
                    it["collection_name"] = subject.name
                }
            }
        }
    }

    fun logConnectDevice() {

        kotlin.run {
            // Sends no properties, so it does not depend on a record being set.
            PageTracker.track("click_connect_device_button")
        }
    }

    fun logStartContentPreview() {
        mCourseDetailInfo.get()
    }

    fun logCoachProfile() {
        mCourseDetailInfo.get()
    }

    fun logActiveMemberStartCourse() {

        kotlin.run {
            PageTracker.track("click_become_member_button")
        }
    }

}
