/*
 * One sample of a workout's heart-rate curve (Gson bean): x is the time index, y the value.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class Point implements Serializable {
    public int x;
    public double y;
}
