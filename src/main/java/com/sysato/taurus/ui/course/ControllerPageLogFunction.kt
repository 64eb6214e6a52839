/*
 * A map callback that merges the activity's pageLogParams into the given map, overwriting matching
 * keys.
 */
package com.sysato.taurus.ui.course

internal class ControllerPageLogFunction(private val activity: CoursePlayActivity) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(map: MutableMap<String, String>) {
        map.putAll(activity.pageLogParams())
    }
}
