/*
 * Turns Bluetooth GATT callbacks into monitoring events. Each callback builds a string map of its
 * details, and report sends it to PageTracker.monitor under the virgoBLE key. Every event carries
 * the same fixed build fields plus its event name. The public onEvent overloads let other code
 * report custom events the same way.
 */
package com.sysato.taurus.ui.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import java.util.HashMap;

import unnamed.BleGattCallback;
import com.sysato.taurus_base.log.PageTracker;

public class BleEventReporter implements BleGattCallback {

    /**
     * Writes into the caller's map, so any BuildId, BuildTime or Event key set by a caller is
     * overwritten.
     */
    private void report(String monitor, HashMap<String, String> param) {
        param.put("BuildId", "586");
        param.put("BuildTime", "2023-01-17 17:06:27");
        param.put("Event", monitor);
        PageTracker.INSTANCE.monitor("virgoBLE", param);
    }

    @Override
    public void onReadSuccess(String uuid) {
        HashMap<String, String> param = new HashMap<>();
        param.put("msg", uuid);
        report("onReadSuccess", param);
    }

    @Override
    public void onReadFailed(String uuid, String status) {
        HashMap<String, String> param = new HashMap<>();
        // Failure callbacks put the uuid under errorCode and the status under errorMsg.
        param.put("errorCode", uuid);
        param.put("errorMsg", status);
        report("onReadFailed", param);
    }

    @Override
    public void onWriteSuccess(String uuid) {
        HashMap<String, String> param = new HashMap<>();
        param.put("msg", uuid);
        report("onWriteSuccess", param);
    }

    @Override
    public void onWriteFailed(String uuid, String status) {
        HashMap<String, String> param = new HashMap<>();
        param.put("errorCode", uuid);
        param.put("errorMsg", status);
        report("onWriteFailed", param);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        HashMap<String, String> param = new HashMap<>();
        param.put("status", String.valueOf(status));
        // Both gatt and its device may be null. The map then holds a placeholder text or leaves
        // out the device fields, and the event is still sent.
        param.put("gatt", gatt == null ? "gatt is null" : gatt.toString());
        if (gatt != null) {
            BluetoothDevice device = gatt.getDevice();
            if (device != null) {
                param.put("deviceName", device.getName());
                param.put("address", device.getAddress());
                param.put("bondState", String.valueOf(device.getBondState()));
            }
        }
        report("onServicesDiscovered", param);
    }

    @Override
    public void onBleConnectTimeOut() {
        HashMap<String, String> param = new HashMap<>();
        param.put("bleConnectTimeOut", "BleConnectTimeOut");
        report("onBleConnectTimeOut", param);
    }

    @Override
    public void onBleConnectFailed() {
        HashMap<String, String> param = new HashMap<>();
        param.put("bleConnectFailed", "bleConnectFailed");
        report("onBleConnectFailed", param);
    }

    @Override
    public void onDiscoverServerFailed() {
        HashMap<String, String> param = new HashMap<>();
        param.put("discoverServerTimeOut", "discoverServerTimeOut");
        // Reported as onDiscoverServerTimeOut, so these events appear under that name rather than
        // the method name.
        report("onDiscoverServerTimeOut", param);
    }

    public void onEvent(String event, String content) {
        HashMap<String, String> param = new HashMap<>();
        param.put("content", content);
        report(event, param);
    }

    /**
     * Sends only the fixed build fields and the event name.
     */
    public void onEvent(String event) {
        report(event, new HashMap<>());
    }
}
