/*
 * An output of the app log (Logcat, console, file): receives each record that Logger dispatches.
 */
package unnamed;

public interface LogPrinter {

    /**
     * @param priority an android.util.Log priority (VERBOSE 2 ... ASSERT 7)
     */
    void print(int priority, String tag, String msg, Throwable tr);
}
