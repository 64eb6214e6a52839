/*
 * Reports whether a course-playing screen is in use. It either asks ForegroundActivityChecker
 * about three fixed component names or checks the activities AppManager tracks. currentController
 * prefers the regular course player and falls back to the game player. It returns a class only
 * when AppManager holds an activity of that class.
 */
package unnamed

import android.content.Context
import com.sysato.taurus_base.base.AppManager
import com.sysato.taurus_base.base.ForegroundActivityChecker

object CourseActivityChecker {
    /**
     * Each entry is a package/class component name, and the check stops at the first one reported
     * in the foreground.
     */
    private val courseActivityNames = mutableListOf(
        "com.sysato.taurus.international/com.sysato.taurus.ui.course.CoursePlayActivity",
        "com.sysato.taurus.international/com.sysato.taurus.ui.course.CourseGamePlayActivity",
        "com.sysato.taurus.international/com.sysato.taurus.ui.video.travel.TravelModeActivity"
    )

    @JvmStatic
    fun isCourseActivityInForeground(context: Context): Boolean {
        courseActivityNames.forEach {
            if (ForegroundActivityChecker.isForegroundActivity(context, it)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isCourseActivityInForeground(): Boolean {
        // The current activity serves as the context; when there is none, the answer is false.
        val activity = AppManager.getAppManager().currentActivity() ?: return false
        return isCourseActivityInForeground(activity)
    }

    @JvmStatic
    fun currentController(): Class<*>? {
        val manager = AppManager.getAppManager()
        // A route that resolves but has no live activity is dropped, so the game player route is
        // tried next.
        var clazz: Class<*>? = ClassResolver.getClassByRouterPath("/taurus/CoursePlayActivity")
        if (clazz != null) {
            if (manager.getActivity(clazz) == null) {
                clazz = null
            }
        }
        if (clazz == null) {
            clazz = ClassResolver.getClassByRouterPath("/taurus/CourseGamePlayActivity") ?: return null
            if (manager.getActivity(clazz) == null) {
                return null
            }
        }
        return clazz
    }

}
