/*
 * Describes one scanned device, found either over BLE (bleDevice) or from a device list or NSD
 * source (wifiDevice, nsdInfo), with type telling which. readRecord reads advertisement service
 * data as a '|' separated string: the first field marks network setup, and the second field is
 * compared for the mini model. Instances travel as a Parcelable, so the read order must match the
 * write order field for field.
 */
package com.sysato.taurus.entity;

import android.bluetooth.le.ScanRecord;
import android.net.nsd.NsdServiceInfo;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

import java.io.Serializable;

public class BleScanDevice implements Parcelable, Serializable {


  public BleDevice            bleDevice;
  public DeviceListInfo       wifiDevice;
  public boolean              isExist = false;
  public String               type;
  public String               deviceName;
  public long                 deviceIdHash;
  public long                 lastConnectTime = -1;
  public NsdServiceInfo       nsdInfo;
  public boolean isUninitializedNetwork = true;
  /**
   * The default -1 means no avc. It is never written to the parcel, so an unparcelled copy always
   * has -1.
   */
  public long                 avc = -1;//avc 版本 如果有 大于0
  public boolean isMini = false;

  public String model = null;

  /**
   * Returns false only when the first field is exactly "1"; missing or empty service data counts
   * as uninitialized. It does not update the isUninitializedNetwork field.
   */
  public boolean isUninitializedNetwork(ScanRecord scanRecord) {
    final String[] s = readRecord(scanRecord);
    if (s.length > 0) {
      return !"1".equals(s[0]);
    }
    return true;
  }

  /**
   * True only when a second field exists and equals "10002"; it does not set the isMini field.
   */
  public boolean isMini(ScanRecord scanRecord) {
    final String[] s = readRecord(scanRecord);
    if (s.length > 1) {
      return "10002".equals(s[1]);
    }
    return false;
  }


  public String[] readRecord(ScanRecord scanRecord) {
    if (scanRecord != null) {
      final byte[] serviceData = scanRecord.getServiceData(ParcelUuid.fromString(DEVICE_NETWORK_STATUS_ID));
      if (serviceData != null) {
        // Bytes are decoded with the platform default charset; splitting "1|10002" gives ["1",
        // "10002"].
        final String s = new String(serviceData);
        if (!TextUtils.isEmpty(s)) {
          return s.split("\\|");
        }

      }
    }
    // Returns an empty array, never null, so callers can test length directly.
    return new String[0];
  }

  public boolean isBle() {
    return DEVICE_TYPE_BLE.equals(type);
  }

  public boolean isNsd() {
    return DEVICE_TYPE_NSD.equals(type);
  }

  public String getDeviceName() {
    // Every non-BLE type, NSD and WIFI included, reads wifiDevice, so it must be set for those.
    if (isBle()) {
      return bleDevice.device.getName();
    }
    return wifiDevice.deviceName;
  }


  public final static  String                  DEVICE_NETWORK_STATUS_ID = "00003a0c-0000-1000-8000-00805f9b34fb";
  public static final String DEVICE_TYPE_BLE = "BLE";
  public static final String DEVICE_TYPE_NSD = "NSD";
  public static final String DEVICE_TYPE_WIFI = "WIFI";

  /**
   * Reads fields in the same order writeToParcel writes them; adding a field means changing both
   * in step.
   */
  protected BleScanDevice(Parcel in) {
    isExist = in.readByte() != 0;
    type = in.readString();
    bleDevice = in.readParcelable(BleDevice.class.getClassLoader());
    wifiDevice = in.readParcelable(DeviceListInfo.class.getClassLoader());
    deviceIdHash = in.readLong();
    lastConnectTime = in.readLong();
    nsdInfo = in.readParcelable(NsdServiceInfo.class.getClassLoader());
    isUninitializedNetwork = in.readByte() != 0;
    isMini = in.readByte() != 0;
    model = in.readString();
  }

  public BleScanDevice() {
  }

  public static final Creator<BleScanDevice> CREATOR = new Creator<BleScanDevice>() {
    @Override
    public BleScanDevice createFromParcel(Parcel in) {
      return new BleScanDevice(in);
    }

    @Override
    public BleScanDevice[] newArray(int size) {
      return new BleScanDevice[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (isExist ? 1 : 0));
    dest.writeString(type);
    dest.writeParcelable(bleDevice, flags);
    dest.writeParcelable(wifiDevice, flags);
    dest.writeLong(deviceIdHash);
    dest.writeLong(lastConnectTime);
    dest.writeParcelable(nsdInfo, flags);
    dest.writeByte((byte) (isUninitializedNetwork ? 1 : 0));
    dest.writeByte((byte) (isMini ? 1 : 0));
    dest.writeString(model);
  }
}
