/*
 * Prepares a workout's sub-sections as movement rows and supplies a recycler adapter that hides
 * the divider under the last row.
 */
package com.sysato.taurus.ui.workout.result.entity

import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutSubSection
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MovementListViewModel(val workoutSubSections: List<WorkoutSubSection>) {
    val movements = ObservableArrayList<WorkoutSubSection>()
    val movementBinding: ItemBinding<WorkoutSubSection> =
        ItemBinding.of<WorkoutSubSection>(BR.movement, R.layout.item_workout_result_movement)

    init {
        workoutSubSections.forEach {
            // This marks the caller's objects in place: a movement counts as not practised only
            // when both duration and repeats are zero, and either one being nonzero clears the
            // flag.
            it.isNoPractice = (it.duration == 0L && it.repeats == 0L)
            movements.add(it)
        }
    }

    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
            // The default binding runs first, then the divider is overridden; with five movements,
            // only position 4 gets an invisible line.
            super.onBindViewHolder(holder, position, payloads)
            // The last movement hides its bottom divider line
            holder.itemView.findViewById<View>(R.id.tv_movement_bottom_line).visibility =
                if (position == movements.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }

}
