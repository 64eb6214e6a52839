/*
 * Detects Android by checking the java.vendor system property, read once and cached in a static
 * field.
 */
package com.sysato.utils;

public final class PlatformUtils {

    private static String vendor;

    public static String getVendor() {
        if (vendor == null) {
            vendor = System.getProperty("java.vendor");
        }
        return vendor;
    }

    public static boolean isAndroid() {
        return getVendor().contains("Android");
    }

}
