/*
 * Merges the activity's pageLogParams into the passed map, so those values win on key clashes.
 */
package com.sysato.taurus.ui.course

internal class PageLogParamsFunctionTwo(private val activity: CoursePlayActivity) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(params: MutableMap<String, String>) {
        params.putAll(activity.pageLogParams())
    }
}
