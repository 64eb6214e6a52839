/*
 * One BLE scan hit: the remote device and the scan result it came with (advertisement record).
 */
package com.sysato.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a scanned BLE device with the ScanResult it came in, and writes both to a Parcel and reads
 * them back, so the pair travels through a Parcel as one object.
 */
public class BleDevice implements Parcelable {
    public BluetoothDevice device;
    public ScanResult scanResult;

    public BleDevice(BluetoothDevice device, ScanResult scanResult) {
        this.device = device;
        this.scanResult = scanResult;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, device first, then scanResult;
     * changing the order on only one side mixes them up.
     */
    protected BleDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        scanResult = in.readParcelable(ScanResult.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeParcelable(scanResult, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild BleDevice objects and arrays from a
     * Parcel.
     */
    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
