/*
 * Builds the string parameters attached to workout tracking events from a WorkoutResult and its
 * record, content and program. getCommonTrackParams fills a fresh map from whichever parts are
 * non-null, delegating to putRecordParams and putProgramParams. The putCommonTrackParams overloads
 * merge that map into the caller's map. Values may be null, so a key can be present with no value.
 */
package unnamed

import com.sysato.taurus.entity.WorkoutProgram
import com.sysato.taurus.entity.WorkoutRecord
import com.sysato.taurus.entity.WorkoutResult

class TrackParams {
    companion object {
        /**
         * Does nothing when workoutResult is null; otherwise the new keys overwrite same-named
         * entries already in params.
         */
        fun putCommonTrackParams(workoutResult: WorkoutResult?, params: MutableMap<String, String?>, addRecordInfo: Boolean = true) {
            workoutResult?.let { params.putAll(getCommonTrackParams(it, addRecordInfo)) }
        }

        /**
         * Uses the event's current value, so nothing is added while no value has been set.
         */
        fun putCommonTrackParams(liveEvent: SingleLiveEvent<WorkoutResult>, params: MutableMap<String, String?>, addRecordInfo: Boolean = true) {
            liveEvent.value?.let { params.putAll(getCommonTrackParams(it, addRecordInfo)) }
        }

        fun putRatingParams(rating: Int, params: MutableMap<String, String?>) {
            // Ratings 1 to 5 map to labels. Any other number stores the rating key with a null
            // value rather than leaving it out.
            params["rating"] = when (rating) {
                1 -> "terrible"
                2 -> "bad"
                3 -> "okay"
                4 -> "good"
                5 -> "great"
                else -> null
            }
        }

        fun putReasonParams(appraisalLabel: ArrayList<String>, params: MutableMap<String, String?>) {
            val sb = StringBuilder()
            for (s in appraisalLabel) {
                sb.append(s).append(",")
            }
            // Joins the labels with commas and drops the trailing one: ["a", "b"] builds "a,b,"
            // and yields "a,b". An empty list yields null.
            params["reason"] = if (sb.isNotEmpty()) {
                sb.substring(0, sb.length - 1)
            } else {
                null
            }
        }

        fun getCommonTrackParams(workoutResult: WorkoutResult?, addRecordInfo: Boolean = true): MutableMap<String, String?> {
            val map = mutableMapOf<String, String?>()
            workoutResult?.let {
                it.workoutRecord?.let { record ->
                    map["content_id"] = record.contentId.toString()
                    map["content_name"] = record.contentName
                    // The first true flag wins, so a record that is both a course and a challenge
                    // class reports CLASS.
                    map["content_format"] = when {
                        record.isCourse -> "CLASS"
                        record.isChallengeClass -> "CHALLENGE"
                        record.isCustomization -> "CUSTOM"
                        else -> null
                    }
                    if (addRecordInfo) {
                        putRecordParams(record, map)
                    }
                }

                it.workoutContent?.let { content ->
                    map["content_instructor"] = content.coachShortName
                    map["content_difficulty"] = content.getIntensityName()
                    content.categories?.apply {
                        val sb = StringBuilder()
                        for (cat in this) {
                            sb.append(cat.code).append(",")
                        }
                        // This joined value is overwritten just below whenever the list is
                        // non-empty: codes A and B first give "A,B", then the final value is "A".
                        // Only an empty list keeps the null set here.
                        map["content_modality"] = if (sb.isNotEmpty()) sb.substring(0, sb.length - 1) else null
                    }
                    content.categories?.let { list ->
                        if (list.isNotEmpty()) {
                            map["content_modality"] = list[0].code
                        }
                    }
                    // ai is nullable, and null counts as standard.
                    map["content_type"] = if (content.ai == true) "ai interactive" else "standard"
                    map["content_duration"] = content.period.toString()
                    content.subject?.apply {
                        map["collection_id"] = id.toString()
                        map["collection_name"] = name
                    }
                }

                it.workoutProgram?.apply {
                    putProgramParams(this, map)
                }
            }
            return map
        }

        fun putProgramParams(workoutProgram: WorkoutProgram, params: MutableMap<String, String?>) {
            params["user_program_id"] = workoutProgram.userProgramId.toString()
            params["program_name"] = workoutProgram.name
            // The current class number is the 1-based position of the course flagged
            // currentCourse, so the third of five gives 3 with a total of 5. If several courses
            // are flagged the last one wins. If none is, the key is not set.
            workoutProgram.courses?.apply {
                forEach { course ->
                    if (course.currentCourse) {
                        params["program_current_class_num"] = (workoutProgram.courses.indexOf(element = course) + 1).toString()
                    }
                }
                params["program_total_class_num"] = size.toString()
            }
            // program_duration is the number of entries in programWeeks.
            workoutProgram.programWeeks?.let { weeks ->
                params["program_duration"] = weeks.size.toString()
            }
        }

        fun putRecordParams(workoutRecord: WorkoutRecord, params: MutableMap<String, String?>) {
            params["record_id"] = workoutRecord.workoutRecordId.toString()
            params["record_duration"] = workoutRecord.duration.toString()
            params["record_effective_duration"] = workoutRecord.effectiveDuration.toString()
        }
    }
}
