/*
 * A map callback that copies the activity's pageLogParams into the given map, overwriting matching
 * keys.
 */
package com.sysato.taurus.ui.course

internal class PageLogParamsFunction(private val activity: CoursePlayActivity) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(params: MutableMap<String, String>) {
        params.putAll(activity.pageLogParams())
    }
}
