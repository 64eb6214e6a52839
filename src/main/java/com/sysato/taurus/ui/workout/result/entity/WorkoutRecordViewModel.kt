/*
 * Exposes the workout result's record for data binding, reading it once at construction.
 */
package com.sysato.taurus.ui.workout.result.entity

import com.sysato.taurus.entity.WorkoutResult

class WorkoutRecordViewModel(val workoutResult: WorkoutResult) {

    val workoutRecord = workoutResult.workoutRecord
}
