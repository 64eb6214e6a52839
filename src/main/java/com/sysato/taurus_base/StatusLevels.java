/*
 * Integer status level constants; the values jump from 1 to 4.
 */
package com.sysato.taurus_base;

public class StatusLevels {

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 4;
}
