/*
 * Closes streams without throwing; null entries are skipped.
 */
package unnamed;

import java.io.Closeable;

public class StreamUtils {

    public static void closeQuietly(Closeable... closeables) {
        // A null array, as opposed to null entries, returns at once.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    // Each failure is swallowed so the streams after it are still closed.
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
