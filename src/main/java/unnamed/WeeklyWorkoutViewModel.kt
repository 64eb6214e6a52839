/*
 * Builds a Monday-to-Sunday strip for the week that contains the workout's finish time and shows
 * it in a RecyclerView. The init block moves a Calendar through each weekday and pairs each day,
 * in order, with the daily completion entries by matching English day names, filling dataList.
 * dateItemBind inflates each row, and the adapter then sets the typeface of the row's two labels.
 * The fonts are loaded after the adapter is created, which works because the adapter reads them
 * only when rows are bound.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus.entity.WorkoutGoalPerformance
import com.sysato.taurus.entity.WorkoutResult
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.util.Calendar
import java.util.Locale

class WeeklyWorkoutViewModel(
    val context: Context,
    val workoutResult: WorkoutResult
) {
    /**
     * Null when the result has none; the completions list then falls back to empty and every day
     * gets 0.0.
     */
    val workoutGoalPerformance = workoutResult.workoutGoalPerformance
    val dataList = ObservableArrayList<WorkoutGoalPerformance.DailyWorkoutCompletion>()
    /**
     * The library binds the row first through super, then the label fonts are picked from dataList
     * at the same position, so the adapter's items must be dataList in the same order.
     */
    val adapter = object : BindingRecyclerViewAdapter<Any>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
            super.onBindViewHolder(holder, i, payloads)
            val item = dataList[i]
            val tvWeek = holder.itemView.findViewById<TextView>(R.id.tv_week)
            val tvDate = holder.itemView.findViewById<TextView>(R.id.tv_date)
            // isToady marks the finish day, which gets the bold face; every other row is set back
            // to book because recycled views keep the font they had last.
            if (item.isToady) {
                tvWeek.typeface = gothamBold
                tvDate.typeface = gothamBold
            } else {
                tvWeek.typeface = gothamBook
                tvDate.typeface = gothamBook
            }
        }
    }
    val dateItemBind = ItemBinding.of<WorkoutGoalPerformance.DailyWorkoutCompletion>(
        BR.dailyWorkout,
        R.layout.item_workout_share_weekly_data
    )
    val gothamBold = FontUtils.getFont(context, R.font.gotham_bold)
    val gothamBook = FontUtils.getFont(context, R.font.gotham_book)

    init {
        // Without a record, no rows are built and dataList stays empty.
        workoutResult.workoutRecord?.let {
            // With Locale.US the first day of the week is Sunday, so the Sunday adjustments below
            // always apply.
            val calendar = Calendar.getInstance(Locale.US)
            calendar.timeInMillis = it.finishTime

            val today = getDisplayName(calendar, Calendar.DAY_OF_WEEK)
            val current = calendar[Calendar.DAY_OF_WEEK]

            val mWeek = mutableListOf(
                Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY
            )
            val list = workoutGoalPerformance?.dailyWorkoutCompletions ?: arrayListOf()
            val size = list.size
            var index = 0

            // Setting DAY_OF_WEEK stays inside the calendar's Sunday-to-Saturday week. For a
            // Sunday finish on the 14th, stepping back a week puts Monday to Saturday on the 8th
            // to the 13th. Sunday first lands on the 7th, then the +1 week in the loop moves it to
            // the 14th.
            if (current == Calendar.SUNDAY) {
                if (calendar.firstDayOfWeek != Calendar.MONDAY) {
                    calendar.add(Calendar.WEEK_OF_MONTH, -1)
                }
            }

            mWeek.forEach {
                calendar[Calendar.DAY_OF_WEEK] = it
                if (it == Calendar.SUNDAY && calendar.firstDayOfWeek != Calendar.MONDAY) {
                    calendar.add(Calendar.WEEK_OF_MONTH, 1)
                }
                val dayOfWeek = getDisplayName(calendar, Calendar.DAY_OF_WEEK)
                var complete = 0.0
                // The list is read with a cursor. An entry is used only when its dayOfWeek matches
                // the current day, so entries must come in Monday-first order. A day with no match
                // gets 0.0 and leaves the cursor where it is, and entries past the seventh are
                // never read.
                if (index < size) {
                    val day = list[index]
                    if (dayOfWeek.equals(day.dayOfWeek, ignoreCase = true)) {
                        complete = day.completeness
                        index += 1
                    }
                }
                // DATE gives the day of the month as text, and the last flag marks the row whose
                // name equals the finish day.
                val dailyWorkout = WorkoutGoalPerformance.DailyWorkoutCompletion(
                    dayOfWeek,
                    calendar.get(Calendar.DATE).toString(),
                    complete,
                    dayOfWeek.equals(today, ignoreCase = true)
                )
                dataList.add(dailyWorkout)
            }
        }
    }

    /**
     * Returns an empty string when the calendar has no display name for the field.
     */
    fun getDisplayName(calendar: Calendar, field: Int): String {
        return calendar.getDisplayName(field, Calendar.LONG, Locale.US) ?: ""
    }

}
