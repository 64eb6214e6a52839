/*
 * Ending card with no extra behaviour beyond WorkoutEndingEntity.
 */
package com.sysato.taurus.ui.workout.ending.entity

import com.sysato.taurus.entity.WorkoutResult

class DefaultEndingEntity(workoutResult: WorkoutResult, fromPlayController: Boolean = false) :
    WorkoutEndingEntity(workoutResult, fromPlayController)
