/*
 * Holds one point of a record chart (bar and fold values, drawing flags and that period's training
 * totals) and turns those totals into display strings. Counts above 9999 are capped with a "+" or
 * a string resource, durations in milliseconds are split into hours and half-rounded minutes, and
 * subject durations become shares of their sum. String resources are read through
 * AppContextHolder, so its context must be available before those getters run.
 */
package com.sysato.taurus.ui.record

import android.text.format.DateUtils
import com.sysato.taurus.R
import com.sysato.taurus.entity.FollowedCoaches
import com.sysato.taurus.entity.SubjectsDuration
import com.sysato.utils.AppContextHolder
import java.io.Serializable
import unnamed.FormatUtils
import unnamed.TimeUtils

data class   RecordGraphEntity (val position:Int = 0,val barValue:Long=0, val foldValue:Int = 0, var selected:Boolean = false, var drawBar:Boolean = false, var drawFold:Boolean = false, val dateString:String? =null, val drawLeftLine:Boolean=false, val drawRightLine:Boolean=false, val drawOutLine:Boolean= false,val days: Int = 0, val duration: Long = 0, val repeats: Int = 0, val calories: Int = 0, val followedCoaches: List<FollowedCoaches>? = null, val subjectsDuration: List<SubjectsDuration>? = null,val tag:Int? = 0,val isCurrentDate:Boolean = false,val dateMonth:String? = null): Serializable {

    /**
     * Declared in the body, so index starts at -2 for every instance and is left out of the data
     * class's equals, hashCode and copy.
     */
    var index:Int = -2;

    fun checkCoachContact() : Boolean{
        // True only when followedCoaches is non-null and has at least one entry.
        return !( this.followedCoaches == null || this.followedCoaches?.isEmpty() == true)
    }
    fun getCalorieUsedTip() : String{
        if (this.calories > 9999){
            // For example, 12000 calories shows as the thousands-formatted 9999 followed by "+".
            return FormatUtils.getThousandsFormat(9999) + "+"
        }
        return FormatUtils.getThousandsFormat(this.calories)
    }

    fun getTrainingRepeats() : String{
        if (this.repeats > 9999){
            return FormatUtils.getThousandsFormat(9999)+"+"
        }
        // Below the cap, repeats are printed without the thousands formatting that calories get.
        return "${this.repeats}"
    }


    fun checkCourseRateData() : Boolean{
        return !( this.subjectsDuration == null || this.subjectsDuration?.isEmpty() == true)
    }

    /**
     * @fun 从时长数值转换成:小时（整数），分钟（半角，整数）
     * - @desc 运动记录，秒钟省略，秒钟不够半分钟按0，半分钟到1分钟按1
     **/

    fun getRecordTime(): Pair<String?,String>{
        if (isMoreHour()){
            // If millis2Hour gives 1 for 5,400,000 ms, the remaining 1,800,000 ms are rounded into
            // minutes, while durations under an hour leave the first element null.
            var times = TimeUtils.millis2Hour(duration)
            val minutes =  TimeUtils.millis2MinuteHalfRoundString(duration-(3600000L*times))
            return Pair(times.toString(),minutes)
        }else{
            val minutes =  TimeUtils.millis2MinuteHalfRoundString(duration)
            return Pair(null,minutes)
        }
    }

    fun isMoreHour(): Boolean{
        return duration >= DateUtils.HOUR_IN_MILLIS
    }

    fun isShowMillis(): Boolean{
        val minutes =  TimeUtils.millis2MinuteHalfRoundString(duration)
        // Parses the minute string as a Long, so that string must be purely numeric.
        return minutes.toLong() > 0
    }


    fun getDaysStr() :String{
        if (this.days > 9999){
            return AppContextHolder.getContext().getString(R.string.max_tip_value)
        }
        return "${this.days}"
    }

    fun getTransCourseRateData() : List<Float>? {
        if (checkCourseRateData()){

            val mCourseRateData: ArrayList<Float> = arrayListOf()
            var totalDuration = 0L
            this.subjectsDuration?.forEach {
                totalDuration += it.duration
            }
            this.subjectsDuration?.forEach {
                // Durations of 30 and 90 give 0.25 and 0.75, each a share of the summed total.
                val  course = it.duration.toFloat() / totalDuration
                mCourseRateData.add(course)
            }
            return mCourseRateData
        }else{
            return null
        }
    }

    fun getCourseTipTitle() :String{
        // A null tag or any nonzero tag selects the workouts title.
        if (this.tag == 0){
            return  AppContextHolder.getContext().getString(R.string.types_of_courses)
        }
        return AppContextHolder.getContext().getString(R.string.types_of_workouts)
    }
}
