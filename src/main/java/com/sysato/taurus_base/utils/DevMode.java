/*
 * Reports whether development-only features are on; it always returns false.
 */
package com.sysato.taurus_base.utils;

/**
 * <pre>
 *     功能描述：开发模式的附加功能
 * </pre>
 */
public class DevMode {
    public static boolean forDev() {
        return false;
    }
}
