/*
 * Serializable plain data holder for one workout: content name, type and id, durations, calories,
 * a completion flag and a description.
 */
package com.sysato.taurus_login.datasource.entity;

import java.io.Serializable;

public class WorkoutRecord implements Serializable {

    public String contentName;
    public String contentType;
    public long contentId;
    public long duration;
    public int calories;
    public long effectiveDuration;
    public boolean completed; //是否完整完成
    
    public String description;
}
