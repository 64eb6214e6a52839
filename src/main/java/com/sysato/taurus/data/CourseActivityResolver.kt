/*
 * Maps course playback to its page class: game play uses CourseGamePlayActivity, and anything else
 * uses CoursePlayActivity.
 */
package com.sysato.taurus.data

import android.app.Activity
import com.sysato.taurus.ui.course.CourseGamePlayActivity
import com.sysato.taurus.ui.course.CoursePlayActivity

/**
 * 判断当前运动课程视频
 */
object CourseActivityResolver {

  @JvmStatic
  fun isInstanceCourseActivity(activity: Activity?): Boolean {
    // Only CoursePlayActivity is checked, and null gives false.
    return activity is CoursePlayActivity
  }

  fun getCourseActivity(isGamePlay: Boolean): Class<out Activity> {
    return if (isGamePlay) CourseGamePlayActivity::class.java else CoursePlayActivity::class.java
  }

  /**
   * Always the non-game page, the same as getCourseActivity(false).
   */
  @JvmStatic
  val courseActivity: Class<out Activity>
    get() = CoursePlayActivity::class.java

}
