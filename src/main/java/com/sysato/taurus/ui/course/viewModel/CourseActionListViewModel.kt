/*
 * Supplies the action list of a course detail. Each MovementViewModel is bound to the item layout
 * through ItemBinding, and the adapter then adds rest information to each row and styling for the
 * last row.
 */
package com.sysato.taurus.ui.course.viewModel

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import unnamed.MovementViewModel
import unnamed.TimeUtils
import unnamed.gone
import unnamed.visible

class CourseActionListViewModel(application: Application) : CourseDetailViewModel2(application) {

    var itemBinding: ItemBinding<MovementViewModel> =
        ItemBinding.of<MovementViewModel>(BR.viewModel, R.layout.item_course_detail_action)

    //列表
    var observableList: ObservableList<MovementViewModel> = ObservableArrayList<MovementViewModel>()
    val adapter = object : BindingRecyclerViewAdapter<MovementViewModel>() {
        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // The default binding runs first, so the view changes below are applied after it.
            super.onBindViewHolder(holder, position, payloads)

            //休息倒计时
            val mTvReset = holder.itemView.findViewById<TextView>(R.id.tv_action_item_reset_duration)
            val trainingMovements = observableList[position].movement.get()
            trainingMovements?.let {
                // The rest time is converted from milliseconds to seconds for the rest_minute
                // template. Rows without rest hide the label entirely.
                if (it.needRest) {
                    mTvReset.visible()
                    val rest =
                        String.format(
                            mTvReset.resources.getString(R.string.rest_minute),
                            TimeUtils.millis2Second(it.restTime)
                        )
                    mTvReset.text = rest
                } else {
                    mTvReset.gone()
                }
            }
            //最后一个动作不显示rest
            holder.itemView.findViewById<View>(R.id.ll_rest_line).visibility =
                    if (position == observableList.size - 1) View.INVISIBLE else View.VISIBLE
            // Example with five rows: position 4 hides the rest line but keeps its space
            // (INVISIBLE) and shows view_holder. Positions 0 to 3 show the rest line and remove
            // view_holder.
            holder.itemView.findViewById<View>(R.id.view_holder).visibility =
                    if (position == observableList.size - 1) View.VISIBLE else View.GONE
        }
    }
}
