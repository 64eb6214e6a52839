/*
 * Callback that fills a tracking map with the activity's pageLogParams, replacing any same-named
 * entries.
 */
package com.sysato.taurus.ui.course

internal class PageLogParamsFunctionThree(private val activity: CoursePlayActivity) : Function1<MutableMap<String, String>, Unit> {

    override fun invoke(params: MutableMap<String, String>) {
        params.putAll(activity.pageLogParams())
    }
}
