/*
 * Name of the process this code runs in (the package name for the main process).
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public class ProcessUtils {

    public static String getCurProcessName(Context context) {
        // From Android P the platform reports the name directly, so the context is not needed on
        // that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            // Older systems are searched for the entry whose pid matches this process.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // This null comes when the service or its list is missing or no entry has this pid.
        return null;
    }
}
