/*
 * Holds a single developer switch that is currently hard-wired to off.
 */
package com.sysato.taurus.utils;

public class DevFlags {

    public static boolean forDev() {
        return false;
    }
}
