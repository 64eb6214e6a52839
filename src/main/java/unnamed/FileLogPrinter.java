/*
 * Appends log records of at least minLevel to a file. When the file grows past maxSize bytes it is
 * rotated: path becomes path.1, path.1 becomes path.2 ..., keeping at most maxCount old files.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Implements LogPrinter by appending one text line per record, plus the stack trace when a
 * Throwable is given. Records below minLevel are dropped before the file is touched.
 */
public class FileLogPrinter implements LogPrinter {

    private final String filePath;
    /**
     * Size limit in bytes. A value of 0 or less turns rotation off.
     */
    private final long maxSize;
    /**
     * Number of numbered backups kept. 0 makes rotation delete the file instead of renaming it.
     */
    private final int maxCount;
    private final int minLevel;
    /**
     * SimpleDateFormat keeps mutable state. Calls to it happen only inside the synchronized print.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);

    public FileLogPrinter(String filePath, long maxSize, int maxCount, int minLevel) {
        this.filePath = filePath;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
        this.minLevel = minLevel;
    }

    @Override
    public synchronized void print(int priority, String tag, String msg, Throwable tr) {
        if (priority < minLevel) {
            return;
        }
        File file = new File(filePath);
        // The size is checked before the write, so the file can pass maxSize by one record before
        // the next call rotates it. A missing file reports length 0.
        if (maxSize > 0 && file.length() > maxSize) {
            rotate(file);
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Opens in append mode on every call, which creates the file when it is absent. An
        // IOException is printed and that record is lost.
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(timeFormat.format(new Date()) + " " + priority + "/" + tag + ": " + msg + "\n");
            if (tr != null) {
                writer.write(Log.getStackTraceString(tr) + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void rotate(File file) {
        // Walks from the highest index down, so each rename moves into a free name. For example,
        // with maxCount 3, path.2 becomes path.3, then path.1 becomes path.2, then path becomes
        // path.1.
        for (int i = maxCount - 1; i >= 1; i--) {
            File older = new File(filePath + "." + i);
            if (older.exists()) {
                older.renameTo(new File(filePath + "." + (i + 1)));
            }
        }
        if (maxCount > 0) {
            file.renameTo(new File(filePath + ".1"));
        } else {
            file.delete();
        }
    }
}
