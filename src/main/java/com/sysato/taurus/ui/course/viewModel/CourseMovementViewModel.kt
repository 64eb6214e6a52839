/*
 * Holds the movement sections shown in a RecyclerView. MovementItemAdapter binds each
 * SectionViewModel to item_course_detail_movement through the viewModel binding variable.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.sysato.taurus.BR
import com.sysato.taurus.R
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.SectionViewModel

class CourseMovementViewModel(application: Application) : CourseDetailViewModel2(application) {
    val adapter: BindingRecyclerViewAdapter<SectionViewModel> = MovementItemAdapter()
    var itemBinding: ItemBinding<SectionViewModel> = ItemBinding.of(BR.viewModel, R.layout.item_course_detail_movement)
    var observableList: ObservableList<SectionViewModel> = ObservableArrayList()

    /**
     * Returns true at the first section that has at least one pair. It returns false for an empty
     * list or when every section's pairs are empty.
     */
    fun isHaveSubSection(): Boolean {
        for (sectionViewModel in observableList) {
            if (sectionViewModel.pairs.size > 0) {
                return true
            }
        }
        return false
    }
}
