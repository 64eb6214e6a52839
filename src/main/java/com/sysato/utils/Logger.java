/*
 * Dispatches log records to the registered printers (LogUtils registers them in init); with no
 * printer, records go nowhere. Methods with a format and args format in the English locale.
 */
package com.sysato.utils;

import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.LogPrinter;

/**
 * Callers use only the static methods; the constructor is private, so no Logger is ever created.
 */
public final class Logger {

    /**
     * CopyOnWriteArrayList lets print iterate over a snapshot while other threads add or clear
     * printers, so no lock is needed and no ConcurrentModificationException is thrown; each change
     * copies the array.
     */
    private static final List<LogPrinter> printers = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    /**
     * A null printer is ignored; the same printer added twice is kept twice and then gets each
     * record twice.
     */
    public static void addPrinter(LogPrinter printer) {
        if (printer != null) {
            printers.add(printer);
        }
    }

    /**
     * Afterwards records are dropped until addPrinter is called again.
     */
    public static void clearPrinters() {
        printers.clear();
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        print(Log.ERROR, tag, msg, tr);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String format, Object... args) {
        print(Log.DEBUG, tag, format(format, args), null);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String format, Object... args) {
        print(Log.INFO, tag, format(format, args), null);
    }

    /**
     * Here and in w and wtf the throwable comes before the format, e.g. v(tag, tr, "x=%d", 5); tr
     * may be null.
     */
    public static void v(String tag, Throwable tr, String format, Object... args) {
        print(Log.VERBOSE, tag, format(format, args), tr);
    }

    public static void w(String tag, Throwable tr, String format, Object... args) {
        print(Log.WARN, tag, format(format, args), tr);
    }

    public static void wtf(String tag, Throwable tr, String format, Object... args) {
        print(Log.ASSERT, tag, format(format, args), tr);
    }

    /**
     * Without args the text is passed on as is, so a bare % is never parsed: v(tag, null, "100%")
     * logs 100%, while v(tag, null, "%d%%", 5) logs 5%.
     */
    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.ENGLISH, format, args);
    }

    /**
     * Printers run on the caller's thread in the order they were added; one that throws stops the
     * rest.
     */
    private static void print(int priority, String tag, String msg, Throwable tr) {
        for (LogPrinter printer : printers) {
            printer.print(priority, tag, msg, tr);
        }
    }
}
