/*
 * Adds the activity's pageLogParams to the supplied map; existing keys with the same name are
 * replaced.
 */
package com.sysato.taurus.ui.course

internal class PageLogParamsFunctionAlt(private val activity: CoursePlayActivity) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(params: MutableMap<String, String>) {
        params.putAll(activity.pageLogParams())
    }
}
