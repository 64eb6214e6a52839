/*
 * Supplies the ItemBinding that binds each NewCourseDetailInfo.Muscle to the bean variable of
 * item_course_muscle.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.NewCourseDetailInfo
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CourseMuscleViewModel(application: Application) : CourseDetailViewModel2(application) {
    private val itemBinding: ItemBinding<NewCourseDetailInfo.Muscle> = ItemBinding.of(BR.bean, R.layout.item_course_muscle)

    /**
     * Returns the same ItemBinding instance on every call.
     */
    fun getItemBinging(): ItemBinding<NewCourseDetailInfo.Muscle> {
        return itemBinding;
    }
}
