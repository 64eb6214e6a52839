/*
 * Integer constants holding 0 for false and 1 for true.
 */
package com.sysato.taurus_login;

public class BoolFlags {
    public static final int FALSE_VALUE = 0;
    public static final int TRUE_VALUE = 1;
}
