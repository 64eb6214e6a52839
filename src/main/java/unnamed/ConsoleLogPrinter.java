/*
 * Writes log records to standard output, for runs outside Android.
 */
package unnamed;

public class ConsoleLogPrinter implements LogPrinter {

    @Override
    public void print(int priority, String tag, String msg, Throwable tr) {
        System.out.println(tag + ": " + msg);
        if (tr != null) {
            tr.printStackTrace(System.out);
        }
    }
}
