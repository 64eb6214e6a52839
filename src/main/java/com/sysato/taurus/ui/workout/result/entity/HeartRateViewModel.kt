/*
 * Holds a workout's heart rate data for a data-bound view.
 */
package com.sysato.taurus.ui.workout.result.entity

import com.sysato.taurus.entity.WorkoutHeartRate

class HeartRateViewModel(val workoutHeartRate: WorkoutHeartRate)
