/*
 * Draws one circle per course in a week's grid, as a fixed pixel square colored by completion.
 * ProgramWeekAdapter replaces its list through refreshData when a recycled week row is rebound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.R
import com.sysato.taurus_common.datasource.entity.Course

class ProgramCourseCircleAdapter constructor(
    private var courses: MutableList<Course> = arrayListOf(),
    private val iconSize: Int
) : RecyclerView.Adapter<ProgramCourseCircleAdapter.CourseCircleViewHolder>() {
    class CourseCircleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.iv_course_circle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseCircleViewHolder = CourseCircleViewHolder(
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.program_custom_detail_circle, parent, false).root
    )

    override fun getItemCount(): Int = courses.size

    override fun onBindViewHolder(holder: CourseCircleViewHolder, position: Int) {
        // Width and height are set to iconSize on every bind, so every circle is the same square
        // whatever size a reused view had.
        val layoutParams = holder.iv.layoutParams
        layoutParams.height = iconSize
        layoutParams.width = iconSize
        holder.iv.layoutParams = layoutParams
        val course = courses[position]
        // Placeholders become INVISIBLE rather than GONE, so they still fill their grid cell and
        // the other circles stay aligned.
        holder.iv.visibility = if (course.isPlaceHolder) View.INVISIBLE else View.VISIBLE
        // Completed courses get the purple circle and all others the gray one.
        holder.iv.setImageResource(if (course.completed) R.mipmap.icon_selector_circle_purple else R.mipmap.icon_selector_circle_gray)
    }

    fun refreshData(data: MutableList<Course> = arrayListOf()) {
        // The old list is cleared before the new one is adopted, so each call needs a list
        // distinct from the one already held.
        this.courses.clear()
        this.courses = data
        notifyDataSetChanged()
    }
}
