/*
 * Data-binding adapters that turn layout attributes into setter calls on custom widgets, so XML
 * bindings can drive AvatarNameWidget, TagTaurusTextView, StarWidget and CourseStartButton. Each
 * adapter only forwards its value to the matching widget method.
 */
package com.sysato.taurus.widget

import androidx.databinding.BindingAdapter
import com.sysato.taurus.ui.course.widget.CourseStartButton
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget

object WidgetBindings {

    /**
     * With requireAll = false, the adapter also runs when only some of data, tagData and date are
     * bound, and the unbound ones arrive as null.
     */
    @JvmStatic
    @BindingAdapter(value = ["data", "tagData", "date"], requireAll = false)
    fun setData(
        avatarNameWidget: AvatarNameWidget,
        name: String?,
        tagData: String?,
        date: String?
    ) {
        avatarNameWidget.setData(name, tagData, date)
    }

    @JvmStatic
    @BindingAdapter("tag_style")
    fun setTagStyle(view: TagTaurusTextView, tagStyle: Int) {
        view.setTagStyle(tagStyle)
    }

    @JvmStatic
    @BindingAdapter("star_count")
    fun setStarWidgetCount(statWidget: StarWidget, starCount: Int) {
        statWidget.setStarCount(starCount)
    }

    @JvmStatic
    @BindingAdapter(value = ["startCourseContent"], requireAll = false)
    fun setStartCourseContent(
        view: CourseStartButton,
        content: String? = null
    ) {
        view.setContent(content)
    }

    /**
     * Null is forwarded unchanged when the attribute is bound to null.
     */
    @JvmStatic
    @BindingAdapter(value = ["startCourse"], requireAll = false)
    fun setStartCourseStart(
        view: CourseStartButton,
        startCourse: (() -> Unit)? = null
    ) {
        view.setStartCourse(startCourse)
    }

    @JvmStatic
    @BindingAdapter(value = ["chooseDevice"], requireAll = false)
    fun setStartCourseChooseDevice(
        view: CourseStartButton,
        chooseDevice: (() -> Unit)? = null
    ) {
        view.setChooseDevice(chooseDevice)
    }
}
