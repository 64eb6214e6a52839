/*
 * Wraps a WorkoutGrade so it can be passed around as one object.
 */
package com.sysato.taurus.ui.workout.ending.entity

import com.sysato.taurus.entity.WorkoutGrade

class WorkoutGradeHolder(val workoutGrade: WorkoutGrade)
