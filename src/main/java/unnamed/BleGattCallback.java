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

    void onReadFailed(String errorCode, String errorMsg);

    void onReadSuccess(String data);

    void onServicesDiscovered(BluetoothGatt gatt, int status);

    void onWriteFailed(String errorCode, String errorMsg);

    void onWriteSuccess(String data);
}
