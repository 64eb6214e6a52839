/*
 * Holds the workout result in an observable field so that bound views update when initData stores
 * one; the field stays empty until initData is called.
 */
package unnamed

import android.app.Application
import androidx.databinding.ObservableField
import com.sysato.taurus.entity.WorkoutResult
import com.sysato.taurus_base.base.BaseViewModel

class WorkoutResultViewModel(application: Application) : BaseViewModel(application) {
    val workoutResultField = ObservableField<WorkoutResult>()

    fun initData(workoutResult: WorkoutResult) {
        workoutResultField.set(workoutResult)
    }

}
