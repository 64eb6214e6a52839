/*
 * Wraps one workout section for data binding by copying its sub-sections into an observable list,
 * which a binding collection adapter renders with the sub-section layout.
 */
package com.sysato.taurus.ui.workout.result.entity

import androidx.databinding.ObservableArrayList
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutRecord
import com.sysato.taurus.entity.WorkoutSubSection
import me.tatarka.bindingcollectionadapter2.ItemBinding

class WorkoutSectionViewModel(val section: WorkoutRecord.WorkoutSection) {

    val itemBinding: ItemBinding<WorkoutSubSection> =
        ItemBinding.of<WorkoutSubSection>(BR.section, R.layout.item_workout_result_sub_section)

    val dataList = ObservableArrayList<WorkoutSubSection>().apply {
        // A null sub-section list leaves the list empty.
        section.subSections?.forEach {
            add(it)
        }
    }
}
