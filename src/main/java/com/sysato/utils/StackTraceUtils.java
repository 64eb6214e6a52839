/*
 * Renders a Throwable's full stack trace, causes included, into a String in the same text
 * printStackTrace would print.
 */
package com.sysato.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceUtils {

    public static String getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

}
