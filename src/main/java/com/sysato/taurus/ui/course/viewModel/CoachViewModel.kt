/*
 * Reads the first coach of the stored course record for display and opens that coach's Flutter
 * profile page. Every accessor walks the same chain: record, then the coaches list, then element
 * 0. Each falls back to an empty string when a link is null or the list is empty, and coaches
 * after the first are never read.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.sysato.taurus.entity.NewCourseDetailInfo
import com.sysato.taurus_base.base.AppManager
import unnamed.RouteNavigator

class CoachViewModel(application: Application) : CourseDetailViewModel2(application) {

    fun getCoach(): String {
        mCourseDetailInfo.get()?.run {
            coaches?.run {
                if (size > 0) {
                    get(0)?.run {
                        return avatar
                    }
                }
            }
        }
        return ""

    }

    fun getCoachName(): String {
        mCourseDetailInfo.get()?.run {
            coaches?.run {
                if (size > 0) {
                    get(0)?.run {
                        return shortName
                    }
                }
            }
        }
        return ""
    }

    fun getDescription(): String {
        mCourseDetailInfo.get()?.run {
            coaches?.run {
                if (size > 0) {
                    get(0)?.run {
                        return description
                    }
                }
            }
        }
        return ""
    }

    fun goCoachPage() {
        logCoachProfile()
        // logCoachProfile has already run, so the log happens even when this returns. The
        // comparison with false exits when the record or the list is null, because isEmpty() then
        // yields null, and also when the list is empty.
        if ((mCourseDetailInfo.get()?.coaches?.isEmpty()) != false) return
        mCourseDetailInfo.get()?.run {
            coaches?.run {
                if (size > 0) {
                    get(0)?.run {
                        // The route is opened from the activity AppManager reports as current. Its
                        // query carries accountId, id and shortName, plus a transparent background
                        // flag.
                        val currentActivity: Activity = AppManager.getAppManager().currentActivity()
                        RouteNavigator.open(
                            currentActivity,
                            "sysato://flutter/explore/list/coach" +
                                    "?" + "accountId=" + accountId +
                                    "&" + "coachId=" + id +
                                    "&transparent_bg=true" +
                                    "&" + "coachName=" + Uri.encode(shortName)
                        )
                    }
                }
            }
        }
    }

    /**
     * Passes the first coach to callback only when it exists; otherwise callback is not invoked.
     */
    private fun getFirstCoach(callback: (NewCourseDetailInfo.Coaches) -> Unit) {
        mCourseDetailInfo.get()?.run {
            coaches?.run {
                if (size > 0) {
                    get(0)?.run {
                        callback.invoke(this)
                    }
                }
            }
        }
    }

}
