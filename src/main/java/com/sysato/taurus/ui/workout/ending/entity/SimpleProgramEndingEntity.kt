/*
 * Program ending card with no extra behaviour beyond ProgramEndingEntity.
 */
package com.sysato.taurus.ui.workout.ending.entity

import com.sysato.taurus.entity.WorkoutResult

class SimpleProgramEndingEntity(workoutResult: WorkoutResult) : ProgramEndingEntity(workoutResult)
