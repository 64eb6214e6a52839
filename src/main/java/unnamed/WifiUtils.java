/*
 * Reads Wi-Fi and network state from system services, classifies scan results by security type and
 * formats addresses for display or diagnostics. Methods that take no manager or activity get their
 * services through AppContextHolder's context. getSecurity and getSecurityName share the codes 0
 * to 3, and the last connected SSID is written and read under one CacheUtils key.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.utils.AppContextHolder;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class WifiUtils {

    public static WifiInfo getNowWifiInfo(WifiManager wifiManager) {
        if (wifiManager != null) {
            return wifiManager.getConnectionInfo();
        }
        return null;
    }

    public static WifiInfo getNowWifiInfo() {
        Context context = AppContextHolder.getContext();
        WifiInfo result = null;
        WifiManager wifiService = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiService != null) {
            result = wifiService.getConnectionInfo();
        }
        return result;
    }

    public static boolean hasConnected() {
        WifiInfo wifiInfo = getNowWifiInfo();
        // Connected means the supplicant reports COMPLETED; a null WifiInfo counts as not
        // connected.
        return (wifiInfo != null && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED);
    }

    /***
     * 获取Wi-Fi的加密模式
     *
     * @param scanResult
     */
    public static int getSecurity(ScanResult scanResult) {
        if (scanResult != null) {
            // The order settles overlaps: capabilities holding both PSK and EAP return 2, and a
            // null or unmatched result returns 0.
            if (scanResult.capabilities.contains("WEP")) {
                return 1;
            } else if (scanResult.capabilities.contains("PSK")) {
                return 2;
            } else if (scanResult.capabilities.contains("EAP")) {
                return 3;
            } else {
                return 0;
            }
        }

        return 0;
    }

    public static boolean isNeedPassword(ScanResult scanResult) {
        // Only capabilities exactly equal to "[ESS]" count as open; a null scan result, or any
        // extra flag such as "[WPS][ESS]", means a password is needed.
        if (scanResult != null && "[ESS]".equals(scanResult.capabilities)) {
            return false;
        }

        return true;
    }

    /**
     * 获取Wi- Fi密码长度。
     *
     * @param scanResult WI-Fi热点结果
     * @return 密码长度
     */
    public static int getPasswordLenth(ScanResult scanResult) {
        if (scanResult != null) {
            // PSK variants give 8; otherwise capabilities containing "WEP" give 5, and
            // everything else, including null, gives -1.
            if (scanResult.capabilities.contains("WPA-PASK") ||
                    scanResult.capabilities.contains("WPA2-PSK") || scanResult.capabilities.contains("WPA-PSK"))
                return 8;
            else {
                if (scanResult.capabilities.contains("WEP"))
                    return 5;
                else
                    return -1;
            }
        }
        return -1;
    }

    public static boolean isOpenWifi() {
        boolean isOpenWifi = false;
        WifiManager wifiManager = (WifiManager) AppContextHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null != wifiManager) {
            // Reports whether the radio is enabled, not whether a network is joined; hasConnected
            // covers that.
            isOpenWifi = wifiManager.isWifiEnabled();
        }
        return isOpenWifi;
    }

    public static void openWifi(Activity activity,int requestCode) {
        if (ActivityUtils.isNotNull(activity)) {
            try {
                // From Android Q the connectivity settings panel opens and its result returns to
                // the activity under requestCode; earlier versions enable Wi-Fi directly. Any
                // exception shows the common_wifi_open_tips toast instead.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                    activity.startActivityForResult(intent,requestCode);
                } else {
                    WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (null != wifiManager) {
                        wifiManager.setWifiEnabled(true);
                    }
                }
            } catch (Exception e) {
                ToastUtils.showToast(R.string.common_wifi_open_tips);
                e.printStackTrace();
            }
        }
    }

    public static String getLocalIPAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback IPv4 address in interface enumeration order,
                    // so with several active interfaces the choice depends on that order.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // The fallback is the four-letter string "null", not a null reference, so callers have to
        // compare text.
        return "null";
    }

    public static void saveLastConnectedWiFiSSID(String WiFiSSID) {
        // Writes and reads use the same "LastConnectWiFiSSID" key, so renaming it in only one
        // place loses the stored value.
        CacheUtils.cacheToLocal("LastConnectWiFiSSID", WiFiSSID);
    }

    public static String getLastConnectedWiFiSSID() {
        return CacheUtils.getLocalCacheString("LastConnectWiFiSSID");
    }

    public static String getWifiInfoString() {
        Context context = AppContextHolder.getContext();
        if (context == null || context.getApplicationContext() == null) return "context is null";
        WifiManager wifiManager = (WifiManager) context
                .getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null) return "wifiManager is null";

        StringBuffer wifiInfo = new StringBuffer();
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        WifiInfo wifiConnectionInfo = wifiManager.getConnectionInfo();

        if (dhcpInfo != null) {
            wifiInfo
                    .append("ipAddress")
                    .append("=")
                    .append(intToIp(dhcpInfo.ipAddress))
                    .append(",")
                    .append("netmask")
                    .append(":")
                    .append(intToIp(dhcpInfo.netmask))
                    .append(",")
                    .append("gateway")
                    .append(":")
                    .append(intToIp(dhcpInfo.gateway))
                    .append(",")
                    .append("serverAddress")
                    .append(":")
                    .append(intToIp(dhcpInfo.serverAddress))
                    .append(",")
                    .append("dns1")
                    .append(":")
                    .append(intToIp(dhcpInfo.dns1))
                    .append(",")
                    .append("dns2")
                    .append(":")
                    .append(intToIp(dhcpInfo.dns2))
                    .append(",")
                    .append("leaseDuration")
                    .append(":")
                    .append(dhcpInfo.leaseDuration)
                    .append(",");
        }

        if (wifiConnectionInfo != null) {
            wifiInfo
                    .append("wifiIp")
                    .append("=")
                    .append(intToIp(wifiConnectionInfo.getIpAddress()))
                    .append(",")
                    .append("state")
                    .append("=")
                    .append(wifiConnectionInfo.getSupplicantState());
        }
        return wifiInfo.toString();
    }

    private static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    public static String getWifiInfoIpAddress(WifiManager wifiManager) {
        if (wifiManager != null) {
            WifiInfo wifiConnectionInfo = wifiManager.getConnectionInfo();
            if (wifiConnectionInfo != null) {
                return intToIp(wifiConnectionInfo.getIpAddress());
            }
        }

        return null;
    }

    /**
     * Reads the DHCP lease's address instead of the connection info, with the same null results.
     */
    public static String getDhcpInfoIpAddress(WifiManager wifiManager) {
        if (wifiManager != null) {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            if (dhcpInfo != null) {
                return intToIp(dhcpInfo.ipAddress);
            }
        }

        return null;
    }

    public static boolean checkNetConnected() {
        boolean hasNetConnected = false;
        ConnectivityManager networkManager = (ConnectivityManager) AppContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (networkManager != null) {
            // True as soon as any listed network reports isConnected, whatever its type.
            NetworkInfo[] networkInfoArr = networkManager.getAllNetworkInfo();
            for (NetworkInfo networkInfo : networkInfoArr) {
                if (networkInfo != null && networkInfo.isConnected()) {
                    hasNetConnected = true;
                    break;
                }
            }
        }
        return hasNetConnected;
    }

    public static String getSecurityName(int security) {
        String name = "";
        // Inverse of getSecurity: codes 1 to 3 give their labels, and 0 or any unknown code gives
        // "".
        switch (security) {
            case 0:
                name = "";
                break;
            case 1:
                name = "WEP";
                break;
            case 2:
                name = "PSK";
                break;
            case 3:
                name = "EAP";
                break;
        }

        return name;
    }

    public static boolean isWifi5G(int frequency){
        // Both bounds are exclusive: 5180 gives true, while 2437 and 4900 give false.
        return frequency > 4900 && frequency < 5900;
    }
}
