/*
 * Checks whether Bluetooth Low Energy is available and switched on, and reads the
 * manufacturer-specific data stored under id 2019 in BLE scan records. The text prefix of that
 * data decides whether an advertiser matches, and bytes 7–10 of the same data are read as a
 * big-endian hash code. The last connected device name is kept through CacheUtils under one fixed
 * key, which the save and get methods share.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.content.pm.PackageManager;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.utils.LogUtils;

public class BleDeviceUtils {


    /**
     * Returns true only when the BLE feature exists and an adapter is present and enabled. A null
     * context, a missing manager or a missing adapter all give false, and a missing feature also
     * shows a toast.
     */
    public static boolean isOpenBluetooth(Context context) {
        boolean isOpen = false;
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            if (!pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                ToastUtils.showToast(R.string.common_toast_dont_support_ble);

                return false;
            }
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                if (bluetoothAdapter != null) {
                    isOpen = bluetoothAdapter.isEnabled();
                }
            }
        }
        return isOpen;
    }

    public static boolean isVirgoDevice(ScanRecord scanRecord) {
        boolean bIsVirgoDevice = false;
        try {
            if (scanRecord != null) {
                LogUtils.i("isVirgoDevice deviceName=" + scanRecord.getDeviceName());
                // Below SDK 21 the array stays empty, so the prefix check fails and the result is
                // false. No entry for the id gives null, which is also false.
                byte[] data = new byte[0];
                int compId = 2019;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    data = scanRecord.getManufacturerSpecificData(compId);
                }
                if (null != data) {
                    String nameFromData = new String(data);
                    // Either prefix is accepted. Any exception while reading the record is printed
                    // and gives false.
                    if (!nameFromData.startsWith("sysato-") && !nameFromData.startsWith("sysato=")) {
                        return bIsVirgoDevice;
                    }
                    bIsVirgoDevice = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bIsVirgoDevice;
    }

    public static boolean isUSDevice(ScanRecord scanRecord) {
        boolean bIsVirgoDevice = false;
        try {
            if (scanRecord != null) {
                LogUtils.i("isVirgoDevice deviceName=" + scanRecord.getDeviceName());
                byte[] data = new byte[0];
                int compId = 2019;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    data = scanRecord.getManufacturerSpecificData(compId);
                }
                if (null != data) {
                    String nameFromData = new String(data);
                    // Only the "=" form matches, so a record with the "-" prefix passes
                    // isVirgoDevice but fails here.
                    bIsVirgoDevice = nameFromData.startsWith("sysato=");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bIsVirgoDevice;
    }

    /**
     * Returns -1 when the SDK is below 21, the record or data is missing, or the data has fewer
     * than 11 bytes.
     */
    public static int getVirgoDeviceHashCod(BleDevice bleDevice) {
        ScanRecord scanRecord = bleDevice.scanResult.getScanRecord();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (scanRecord != null) {
                byte[] data = scanRecord.getManufacturerSpecificData(2019);

                if (data != null && data.length >= 7 + 4) {
                    byte[] hashCodeBytes = new byte[4];
                    // hash code is read from the four bytes starting at index 7
                    System.arraycopy(data, 7, hashCodeBytes, 0, hashCodeBytes.length);

                    return byteArrayToInt(hashCodeBytes);
                }
            }
        }
        return -1;
    }

    /**
     * Builds a big-endian int from the first four bytes, and masking with 0xFF stops sign
     * extension. For example, {0x01,0x02,0x03,0xFF} gives 16909311. The array needs at least four
     * bytes, and any extra bytes are ignored.
     */
    public static int byteArrayToInt(byte[] bytes) {
        int addr = 0;
        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;

            addr += (bytes[i] & 0x000000FF) << shift;
        }
        return addr;
    }


    /**
     * Uses the same key that getLastConnectedDeviceName reads, so both must change together.
     */
    public static void saveLastConnectedDeviceName(String deviceName) {
        CacheUtils.cacheToLocal("LastConnectDevice", deviceName);

    }

    public static String getLastConnectedDeviceName() {
        return CacheUtils.getLocalCacheString("LastConnectDevice");
    }
}
