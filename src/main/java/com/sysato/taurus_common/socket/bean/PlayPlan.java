/*
 * Serializable plan part of a course command: the user's program id and the schedule entry played.
 */
package com.sysato.taurus_common.socket.bean;

import java.io.Serializable;

public class PlayPlan implements Serializable {
    public long id;
    public long scheduleId;
}
