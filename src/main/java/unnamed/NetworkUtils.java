/*
 * Network facts for the log uploader: whether a connection is up, its kind as text ("WIFI", "2G",
 * "3G", "4G", "5G", "NULL" when offline, "UNKNOWN" otherwise) and whether a kind is allowed by an
 * upload policy bitmask (2G 1, 3G 2, 4G 4, WIFI 8, 5G 16; unknown kinds are always allowed).
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.sysato.utils.NetworkUtil;

/**
 * Holds only static methods and no state, so every call reads the current connectivity afresh.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        // Delegates the up-or-down check to NetworkUtil; networkType below does its own lookup and
        // can disagree if the connection changes between the two calls.
        return NetworkUtil.isNetworkAvailable(context);
    }

    public static String networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both lead to "NULL", the
        // same as being offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected also counts as offline here.
        if (info == null || !info.isConnected()) {
            return "NULL";
        }
        // Wi-Fi is tested first because the subtype switch below only holds mobile radio kinds.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Any subtype not listed, including an unknown radio kind, falls through to "UNKNOWN".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * The kind must not be null, since a switch on a null String throws NullPointerException.
     */
    public static boolean isShouldFlush(String networkType, int flushNetworkPolicy) {
        int type;
        switch (networkType) {
            case "2G":
                type = 1;
                break;
            case "3G":
                type = 2;
                break;
            case "4G":
                type = 4;
                break;
            case "WIFI":
                type = 8;
                break;
            case "5G":
                type = 16;
                break;
            default:
                // 0xFF sets all five policy bits, so an unrecognised kind passes any policy with
                // at least one bit set, but a policy of 0 still rejects it.
                type = 0xFF;
                break;
        }
        // For example, policy 12 (4G and WIFI) gives "WIFI" 8 & 12 = 8, allowed; "3G" 2 & 12 = 0,
        // not allowed; "UNKNOWN" 0xFF & 12 = 12, allowed.
        return (type & flushNetworkPolicy) != 0;
    }
}
