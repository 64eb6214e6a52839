/*
 * Extends the binding adapter so that each bound row starts collapsed. A click on the row then
 * expands or collapses its sub-section group, keeping the arrow's selected state in step.
 */
package com.sysato.taurus.ui.course.viewModel

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import unnamed.SectionViewModel

class MovementItemAdapter : BindingRecyclerViewAdapter<SectionViewModel>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // The first row hides its top divider as INVISIBLE, so the space is kept. All other rows
        // show it.
        holder.itemView.findViewById<View>(R.id.v_line1).visibility=if (position==0) View.INVISIBLE else View.VISIBLE
        // Because holders are recycled, the arrow and the group are reset on every bind, so a
        // reused row never keeps an earlier row's expanded state.
        holder.itemView.findViewById<ImageView>(R.id.iv_down).isSelected = false
        val group = holder.itemView.findViewById<Group>(R.id.sub_group)
        group.visibility = View.GONE

        // Toggles the sub-section group only when the expand arrow is shown
        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_item).setOnClickListener {
            if (holder.itemView.findViewById<View>(R.id.iv_down).visibility == View.VISIBLE) {
                group.visibility = if (group.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // After a toggle, the arrow is selected exactly when the group is visible.
                holder.itemView.findViewById<ImageView>(R.id.iv_down).isSelected = group.visibility == View.VISIBLE
            }
        }
    }
}
