/*
 * Writes log records to Logcat.
 */
package unnamed;

import android.util.Log;

public class AndroidLogPrinter implements LogPrinter {

    @Override
    public void print(int priority, String tag, String msg, Throwable tr) {
        // A throwable's stack trace goes on a new line after msg; String.valueOf turns a null msg
        // into "null", so Log.println is never handed null.
        Log.println(priority, tag, tr == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(tr));
    }
}
