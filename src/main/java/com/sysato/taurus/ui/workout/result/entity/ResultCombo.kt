/*
 * Exposes a workout result's perfect and good combo counts as display strings, each falling back
 * to "0" when the record or its count is null.
 */
package com.sysato.taurus.ui.workout.result.entity

import android.content.Context
import com.sysato.taurus.entity.WorkoutResult
import java.io.Serializable

class ResultCombo(
    val context: Context,
    val result: WorkoutResult
) : Serializable {

    val perfectCombo: String
        get() = result?.workoutRecord?.perfectCombo?.toString() ?: "0"

    val goodCombo: String
        get() = result?.workoutRecord?.goodCombo?.toString() ?: "0"
}
