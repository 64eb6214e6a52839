/*
 * Shows a program's weeks as a vertical list. Each row holds a week label and a nested five-column
 * grid of course circles drawn by ProgramCourseCircleAdapter. Binding a row either sets up that
 * view's grid once or passes new course data to the grid's existing adapter. refreshData swaps in
 * a new week list and redraws all rows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutProgram
import com.sysato.taurus.ui.workout.widget.SpaceItemDecoration
import com.sysato.taurus_base.utils.ScreenUtils
import com.sysato.taurus_common.datasource.entity.Course
import com.sysato.taurus_common.widget.NoneScrollRecycleView

class ProgramWeekAdapter constructor(
    private var programWeeks: MutableList<WorkoutProgram.ProgramWeek> = arrayListOf(),
    private val iconSize: Float
) : RecyclerView.Adapter<ProgramWeekAdapter.ProgramWeekViewHolder>() {
    /**
     * The nested grid and its adapter stay with this view when RecyclerView recycles it for
     * another week.
     */
    class ProgramWeekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val courseRecyclerView: NoneScrollRecycleView = itemView.findViewById(R.id.program_custom_detail_course_recycler)
        val programCustomWeekTxt: TextView = itemView.findViewById(R.id.program_custom_detail_week)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramWeekViewHolder = ProgramWeekViewHolder(
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.program_custom_detail_grid_week, parent, false).root
    )

    override fun getItemCount(): Int = programWeeks.size

    override fun onBindViewHolder(holder: ProgramWeekViewHolder, position: Int) {
        val context = holder.programCustomWeekTxt.context
        val programWeek = programWeeks[position]
        holder.programCustomWeekTxt.text = context.getString(R.string.common_week_1d, programWeek.week)
        // A new copy of the week's courses is made on each bind. The nested adapter's refreshData
        // clears the list it holds, so passing the week's own list would empty that week's data on
        // the next rebind.
        val courses = arrayListOf<Course>()
        programWeek.programCourses?.forEach { course ->
            courses.add(course)
        }
        // A null adapter means this view is bound for the first time, so layout, spacing and
        // adapter are set up once. Recycled holders only get new data.
        if (holder.courseRecyclerView.adapter == null) {
            val layoutManager = GridLayoutManager(holder.courseRecyclerView.context, 5).apply {
                isSmoothScrollbarEnabled = true
            }
            holder.courseRecyclerView.setHasFixedSize(true)
            holder.courseRecyclerView.layoutManager = layoutManager
            holder.courseRecyclerView.isNestedScrollingEnabled = false
            // Keeps a second 4 dp spacing decoration from being stacked on a grid that already has
            // one.
            if (holder.courseRecyclerView.itemDecorationCount <= 0) {
                val space = ScreenUtils.dp2px(holder.courseRecyclerView.context, 4f)
                holder.courseRecyclerView.addItemDecoration(SpaceItemDecoration(space))
            }
            // iconSize is truncated to whole pixels, so 23.7 becomes 23.
            holder.courseRecyclerView.adapter = ProgramCourseCircleAdapter(courses, iconSize.toInt())
        } else {
            (holder.courseRecyclerView.adapter as ProgramCourseCircleAdapter).refreshData(courses)
        }
    }

    fun refreshData(programWeekList: MutableList<WorkoutProgram.ProgramWeek> = arrayListOf()) {
        // The held list is emptied before the caller's list is kept by reference. Passing the list
        // already held would therefore leave the adapter empty.
        this.programWeeks.clear()
        this.programWeeks = programWeekList
        notifyDataSetChanged()
    }
}
