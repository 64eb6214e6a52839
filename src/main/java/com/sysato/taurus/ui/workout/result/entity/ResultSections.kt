/*
 * Builds a bindable list of workout sections, each wrapped in a WorkoutSectionViewModel, and an
 * adapter that adds row behaviour after the standard binding. Rows with sub-sections expand and
 * collapse their nested list on tap and flip the arrow's selected state. The divider under the
 * last row stays hidden unless that row is expanded.
 */
package com.sysato.taurus.ui.workout.result.entity

import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutRecord
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.visible
import java.io.Serializable

class ResultSections(val workoutSections: List<WorkoutRecord.WorkoutSection>) : Serializable {

    val dataList = ObservableArrayList<WorkoutSectionViewModel>()
    val itemBinding =
        ItemBinding.of<WorkoutSectionViewModel>(BR.section, R.layout.item_workout_result_section)

    val adapter: BindingRecyclerViewAdapter<*> = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int,
            payloads: MutableList<Any>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            val section = dataList[position].section
            val lastLine = holder.itemView.findViewById<View>(R.id.tv_settions_bottom_line)
            val isLast = position == dataList.size - 1
            lastLine.visibility = if (isLast) View.INVISIBLE else View.VISIBLE

            val arrowView = holder.itemView.findViewById<ImageView>(com.sysato.taurus.international.R.id.iv_down)
            val listView = holder.itemView.findViewById<RecyclerView>(R.id.recycler_view_sub_section)
            // Each bind starts collapsed, with the arrow unselected.
            arrowView.isSelected = false
            listView.visibility = View.GONE
            holder.itemView.setOnClickListener {
                if (section.isHaveSubSection) {
                    // Toggles the nested list between VISIBLE and GONE, and the arrow's selected
                    // state then mirrors it, so an expanded list means a selected arrow.
                    listView.visibility = if (listView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    arrowView.isSelected = listView.visibility == View.VISIBLE

                    // On the last row the divider shows only while expanded; other rows always
                    // keep it.
                    if (isLast) {
                        lastLine.visibility = if (!arrowView.isSelected) View.INVISIBLE else View.VISIBLE
                    } else {
                        lastLine.visible()
                    }
                }
            }
        }
    }

    init {
        // Sections are wrapped in their given order, so adapter positions match workoutSections
        // indexes.
        workoutSections.forEach {
            dataList.add(WorkoutSectionViewModel(it))
        }
    }
}
