/*
 * The API level of the running Android system.
 */
package unnamed;

import android.os.Build;

public class SystemUtils {

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
