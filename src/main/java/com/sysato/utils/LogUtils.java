/*
 * Gatekeeper in front of Logger: every logging method forwards only while debugEnabled is true,
 * and init sets both that flag and the printers Logger writes to. The overloads without a tag use
 * a fixed default tag.
 */
package com.sysato.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AndroidLogPrinter;
import unnamed.ConsoleLogPrinter;
import unnamed.FileLogPrinter;
import unnamed.LogPrinter;

public final class LogUtils {

    /**
     * False until init sets it; each log call checks it, so a later init can switch logging on or
     * off.
     */
    private static boolean debugEnabled;

    static {
        if (debugEnabled) {
            if (PlatformUtils.isAndroid()) {
                Logger.addPrinter(new AndroidLogPrinter());
            } else {
                Logger.addPrinter(new ConsoleLogPrinter());
            }
        }
    }

    private LogUtils() {
        throw new AssertionError("Don't instance! ");
    }

    public static void init(LogConfig config) {
        // Clearing first means a repeated init does not stack printers from an earlier call, and
        // with debug off Logger is left with no printers at all.
        Logger.clearPrinters();
        debugEnabled = config.debug;
        // Goes straight to android.util.Log, so the init outcome is logged even when debug is off.
        Log.d("SysatoLogUtil", "[init] " + debugEnabled);
        if (!debugEnabled) {
            return;
        }
        // Explicit printers take precedence: when any were supplied, the default Android printer
        // and the fileLog settings are not used.
        if (config.printers.isEmpty()) {
            Logger.addPrinter(new AndroidLogPrinter());
            // File logging needs a non-empty path from fileLog; size, count and minimum level go
            // to FileLogPrinter unchanged.
            if (!StringUtils.isEmpty(config.filePath)) {
                Logger.addPrinter(new FileLogPrinter(config.filePath, config.fileMaxSize,
                                             config.fileMaxCount, config.minFileLogLevel));
            }
        } else {
            for (LogPrinter printer : config.printers) {
                Logger.addPrinter(printer);
            }
        }
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    @Deprecated
    public static void e(String tag, String msg, Throwable tr) {
        if (debugEnabled) {
            Logger.e(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (debugEnabled) {
            Logger.e(tag, msg);
        }
    }

    public static void e(String tag, String format, Object... args) {
        if (debugEnabled) {
            // Formats here with Locale.ENGLISH so output does not vary with the device locale,
            // while d and i hand format and args to Logger.
            Logger.e(tag, String.format(Locale.ENGLISH, format, args));
        }
    }

    public static void e(String msg) {
        e("SysatoLogUtil", msg);
    }

    public static void d(String tag, String msg) {
        if (debugEnabled) {
            Logger.d(tag, msg);
        }
    }

    public static void d(String msg) {
        d("SysatoLogUtil", msg);
    }

    public static void d(String tag, String format, Object... args) {
        if (debugEnabled) {
            Logger.d(tag, format, args);
        }
    }

    public static void i(String msg) {
        i("SysatoLogUtil", msg);
    }

    public static void i(String tag, String msg) {
        if (debugEnabled) {
            Logger.i(tag, msg);
        }
    }

    public static void i(String tag, String format, Object... args) {
        if (debugEnabled) {
            Logger.i(tag, format, args);
        }
    }

    public static void v(String msg) {
        v("SysatoLogUtil", msg);
    }

    public static void v(String tag, String format, Object... args) {
        if (debugEnabled) {
            Logger.v(tag, null, format, args);
        }
    }

    public static void w(String tag, String format, Object... args) {
        if (debugEnabled) {
            Logger.w(tag, null, format, args);
        }
    }

    public static void wtf(String tag, String format, Object... args) {
        if (debugEnabled) {
            Logger.wtf(tag, null, format, args);
        }
    }

    /**
     * Settings read by init; each setter returns this so calls chain, e.g. new
     * LogConfig().debug(true).fileLog(path, size, count).
     */
    public static class LogConfig {

        private final List<LogPrinter> printers;
        private boolean debug;
        private String filePath;
        private long fileMaxSize;
        private int fileMaxCount;
        /**
         * Passed to FileLogPrinter when minLogLevelToFile is never called.
         */
        private int minFileLogLevel = 2;

        public LogConfig() {
            printers = new ArrayList<>();
        }

        public LogConfig debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public LogConfig fileLog(String filePath, long fileMaxSize, int fileMaxCount) {
            this.filePath = filePath;
            this.fileMaxSize = fileMaxSize;
            this.fileMaxCount = fileMaxCount;
            return this;
        }

        /**
         * Replaces rather than appends: printers added earlier are dropped, and null leaves the
         * list empty.
         */
        public LogConfig printers(List<LogPrinter> printers) {
            this.printers.clear();
            if (printers != null) {
                this.printers.addAll(printers);
            }
            return this;
        }

        public LogConfig printer(LogPrinter printer) {
            this.printers.add(printer);
            return this;
        }

        public LogConfig minLogLevelToFile(int level) {
            minFileLogLevel = level;
            return this;
        }

    }

}
