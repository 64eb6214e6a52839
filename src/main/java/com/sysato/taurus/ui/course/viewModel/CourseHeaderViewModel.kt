/*
 * Supplies text, navigation and a gradient drawable for the course header. The two string helpers
 * take the record as an argument. goSubjectDetailPage and getSubjectBackground read the record
 * stored in mCourseDetailInfo instead, so they do nothing or return null until a record has been
 * set.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.utils.AppContextHolder
import unnamed.RouteNavigator
import unnamed.TimeUtils

class CourseHeaderViewModel(application: Application) : CourseDetailViewModel2(application) {
    fun getJoinLiveString(info: NewCourseDetailInfo): String {
        // A null liveInfo, a null liveStatus or any status other than the two listed falls to
        // else, which shows the same joined text as LIVING.
        return when (info.liveInfo?.liveStatus) {
            "WAITING" //预约
            -> AppContextHolder.getContext().resources.getString(R.string.booked)
            "LIVING" //进入练习
            -> AppContextHolder.getContext().resources.getString(R.string.joined)
            else -> AppContextHolder.getContext().resources.getString(R.string.joined)
        }
    }

    fun getTimeString(info: NewCourseDetailInfo): String {
        // release_time is a format string; its placeholder gets the formatted online time, or 0L
        // when there is no release overview.
        val format = AppContextHolder.getContext().getString(R.string.release_time)
        return String.format(
            format,
            TimeUtils.format(
                info.contentInfo.releaseOverview?.onlineTime ?: 0L,
                "MMM dd, yyyy"
            )
        )
    }

    fun goSubjectDetailPage() {
        mCourseDetailInfo.get()?.let {
            RouteNavigator.open(
                getApplication(),
                "sysato://flutter/topic_detail?id=" + it.subject?.id?.toString() + "&title=专题详情"
            )
        }
    }

    fun getSubjectBackground(): Drawable? {
        mCourseDetailInfo.get()?.subject?.let {
            // When either colour is missing, both are replaced by the fallback pair. The pair is
            // written into the subject object itself, so later calls see it.
            if (it.bgEndColour == null || it.bgStartColour == null) {
                it.bgEndColour = "8366B1"
                it.bgStartColour = "CAA9E4"
            }
            if (it.bgStartColour == null || it.bgEndColour == null) {
                return null
            } else {
                // The colour fields hold hex digits without a leading hash. Color.parseColor
                // throws on malformed text, and the catch turns that into a null background.
                try {
                    val shap = GradientDrawable()
                    // The 4dp corner radius is converted to pixels for the current screen.
                    shap.cornerRadius = ScreenUtils.dp2pxFloat(
                        getApplication(),
                        4f
                    )
                    shap.shape = GradientDrawable.RECTANGLE
                    shap.gradientType = GradientDrawable.LINEAR_GRADIENT
                    shap.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    shap.colors = intArrayOf(
                        Color.parseColor("#" + it.bgStartColour),
                        Color.parseColor("#" + it.bgEndColour)
                    )
                    return shap
                } catch (e: Exception) {
                    e.printStackTrace()
                    return null
                }
            }
        }
        return null
    }

}
