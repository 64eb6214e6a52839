/*
 * Serializable wrapper around a WorkoutRecord, plus a query scene string constant
 * WORKOUT_COMPLETE.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;

/**
 * 体验课扩展
 */
public class ExprienceCourseRecord implements Serializable{

    public static final String QUERY_SCENE_WORKOUT_COMPLETE = "WORKOUT_COMPLETE";

    public WorkoutRecord workoutRecord;
}
