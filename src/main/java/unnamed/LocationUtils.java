/*
 * Checks the device location setting and the location runtime permissions for an Activity.
 * needGpsOpen builds on isLocationEnabled. checkAndRequest runs the same grant test as check, but
 * also starts the system permission request when a grant is missing.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sysato.taurus_base.utils.ActivityUtils;

public class LocationUtils {

    public static boolean isLocationEnabled(Activity activity) {
        boolean isEnabled = false;
        try {
            // LOCATION_MODE is read from secure settings, and a missing setting makes the method
            // report false. activity must be non-null here because it is used without a check.
            int mode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
            // A location mode other than "off" means the GPS is enabled
            isEnabled = mode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isEnabled;
    }

    public static boolean needGpsOpen(Activity activity) {
        if (ActivityUtils.isNotNull(activity) && !isLocationEnabled(activity)) {
            // Example: with location off, API 26 or later gives true for any brand. On API 24 it
            // gives true only for brand huawei or HONOR, ignoring case, and false otherwise.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return true;
            }
            if ("huawei".equalsIgnoreCase(Build.BRAND) || "HONOR".equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查定位权限是否已全部授予
     *
     * @return
     */
    public static boolean check(Activity activity) {
        if (ActivityUtils.isNull(activity)) {
            return false;
        }
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        for (String str : permissions) {
            // Both coarse and fine location must be granted; the first one missing ends the check
            // with false.
            if (ContextCompat.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
                //permission not granted
                return false;
            }
        }
        return true;
    }

    public static boolean checkAndRequest(Activity activity, int requestCode) {
        if (ActivityUtils.isNull(activity)) {
            return false;
        }
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};
        for (String str : permissions) {
            if (ContextCompat.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
                //request the location permissions
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }
}
