/*
 * Copies the activity's pageLogParams into the supplied map; values for keys already present are
 * replaced.
 */
package com.sysato.taurus.ui.course

internal class ControllerPageLogFunctionTwo(private val activity: CoursePlayActivity) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(map: MutableMap<String, String>) {
        map.putAll(activity.pageLogParams())
    }
}
