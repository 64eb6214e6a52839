/*
 * Receives the outcomes of a BLE GATT session: connection failure or timeout, service discovery
 * with the GATT handle and status, and per-operation read and write results.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public interface BleGattCallback {
    void onBleConnectFailed();

    void onBleConnectTimeOut();

    void onDiscoverServerFailed();

    void onReadFailed(String str, String str2);

    void onReadSuccess(String str);

    void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i);

    void onWriteFailed(String str, String str2);

    void onWriteSuccess(String str);
}
