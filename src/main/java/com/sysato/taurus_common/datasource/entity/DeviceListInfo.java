/*
 * Describes one device in a device list and turns its raw status strings into app-level states.
 * isDisconnected, isDeviceIdle and isDeviceUsing read onlineStatus, connectionStatus and
 * connectedAccountId, and getStatusEn combines them with localStatus into one label. The object
 * can be passed both as a Parcelable and as a Serializable. writeToParcel, the Parcel constructor
 * and readFromParcel share one fixed field order. virgoCompat compares the numeric versionNumber
 * against a threshold given by the caller.
 */
package com.sysato.taurus_common.datasource.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.socket.ConnectStatus;
import com.sysato.taurus_common.socket.bean.Upgrade;
import com.sysato.utils.LogUtils;

import java.io.Serializable;

public class DeviceListInfo implements Parcelable, Serializable {
    public String deviceSn;
    public String subscription;
    public String subscriptionName;
    public String timeZone;
    public boolean dayLightTime;
    public DeviceTimeZone timeConfig;
    public String connectedAccountId;
    public String deviceId;
    public String deviceModel;
    public long deviceIdHash;
    public String deviceName;
    public String deviceIp;
    public String deviceWifi;
    public int connectType;
    public String ct;
    public String model;
    public String versionNumber;//可以为空
    public String m;
    public long lastConnectTime;//上次连接的时间
    /**
     * Defaults to 1 until a caller or a parcel overwrites it.
     */
    public int lastConnectType = 1;
    /**
     * Local connection state, kept apart from the status strings; getStatusEn checks it before
     * anything else. It is written to a parcel by ordinal, with -1 for null.
     */
    public ConnectStatus localStatus = ConnectStatus.NO_CONNECT;
    public String versionName;
    public long systemTime;
    public String connectionStatus;// CONNECT   DISCONNECT
    public String onlineStatus;//ONLINE  OFFLINE DISCONNECTED
    public String connectedUsername;

    public Upgrade upgrade;

    public boolean family;

    public DeviceListInfo() {

    }

    /**
     * Returns the first matching label in priority order: local CONNECTED, then OFFLINE, then
     * idle, then in use, else "available". For example, onlineStatus "ONLINE" and connectionStatus
     * "CONNECT" with a null connectedAccountId is neither idle nor in use, so it falls through to
     * "available".
     */
    public String getStatusEn() {
        if (localStatus == ConnectStatus.CONNECTED) {
            return "connected";
        }

        if (isDisconnected()) {
            return "offline";
        }

        if (isDeviceIdle()) {
            return "available";
        }

        if (isDeviceUsing()) {
            return "in_use";
        }

        return "available";
    }

    /**
     * True only for an onlineStatus of OFFLINE, ignoring case; a null status gives false.
     */
    public boolean isDisconnected() {
        return "OFFLINE".equalsIgnoreCase(onlineStatus);
    }

    /**
     * Changes only onlineStatus; connectionStatus keeps its current value.
     */
    public void setDisconnected() {
        onlineStatus = "DISCONNECTED";
    }


    /**
     * In use means connected and online with a known account. All three conditions must hold, and
     * the string comparisons ignore case.
     */
    public boolean isDeviceUsing() {
        return "CONNECT".equalsIgnoreCase(connectionStatus) && "ONLINE".equalsIgnoreCase(onlineStatus) && connectedAccountId != null;
    }

    /**
     * Case-insensitive substring test for lite in deviceModel; a null model gives false.
     */
    public boolean isMini() {
        return deviceModel != null && deviceModel.toLowerCase().contains("lite");
    }


    /**
     * Compares against the account id of the personal info held by UserInfoManager, so it assumes
     * that personal info is available. A null connectedAccountId short-circuits to false before
     * that lookup.
     */
    public boolean isMineAccount() {
        return connectedAccountId != null && connectedAccountId.equals(UserInfoManager.getInstance().getPersonalInfo().accountId);
    }

    /**
     * Idle means online with connectionStatus DISCONNECT; connectedAccountId is not consulted.
     */
    public boolean isDeviceIdle() {
        return "DISCONNECT".equalsIgnoreCase(connectionStatus) && "ONLINE".equalsIgnoreCase(onlineStatus);
    }

    /**
     * Sets both strings so that isDeviceIdle becomes true and isDeviceUsing false.
     */
    public void setDeviceIdle() {
        connectionStatus = "DISCONNECT";
        onlineStatus = "ONLINE";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceSn);
        dest.writeString(this.subscription);
        dest.writeString(this.subscriptionName);
        dest.writeString(this.timeZone);
        // A boolean goes as one byte: 1 for true, 0 for false.
        dest.writeByte(this.dayLightTime ? (byte) 1 : (byte) 0);
        dest.writeString(this.connectedAccountId);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceModel);
        dest.writeLong(this.deviceIdHash);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceIp);
        dest.writeString(this.deviceWifi);
        dest.writeInt(this.connectType);
        dest.writeString(this.model);
        dest.writeString(this.m);
        dest.writeString(this.ct);
        dest.writeString(this.versionNumber);
        dest.writeLong(this.lastConnectTime);
        dest.writeInt(this.lastConnectType);
        // Stores the enum ordinal, or -1 for null. Reordering the ConnectStatus constants changes
        // what a written ordinal maps back to.
        dest.writeInt(this.localStatus == null ? -1 : this.localStatus.ordinal());
        dest.writeString(this.versionName);
        dest.writeLong(this.systemTime);
        dest.writeString(this.connectionStatus);
        dest.writeString(this.onlineStatus);
        dest.writeString(this.connectedUsername);
        // upgrade and timeConfig go through Java serialization inside the parcel, so their classes
        // must be Serializable.
        dest.writeSerializable(this.upgrade);
        dest.writeByte(this.family ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.timeConfig);
    }

    /**
     * Refills an existing instance from a parcel in the same order as writeToParcel, overwriting
     * every field.
     */
    public void readFromParcel(Parcel source) {
        this.deviceSn = source.readString();
        this.subscription = source.readString();
        this.subscriptionName = source.readString();
        this.timeZone = source.readString();
        this.dayLightTime = source.readByte() != 0;
        this.connectedAccountId = source.readString();
        this.deviceId = source.readString();
        this.deviceModel = source.readString();
        this.deviceIdHash = source.readLong();
        this.deviceName = source.readString();
        this.deviceIp = source.readString();
        this.deviceWifi = source.readString();
        this.connectType = source.readInt();
        this.model = source.readString();
        this.m = source.readString();
        this.ct = source.readString();
        this.versionNumber = source.readString();
        this.lastConnectTime = source.readLong();
        this.lastConnectType = source.readInt();
        int localStatusTmp = source.readInt();
        // -1 restores null. Any other value indexes ConnectStatus.values(), which throws if the
        // value is out of range.
        this.localStatus = localStatusTmp == -1 ? null : ConnectStatus.values()[localStatusTmp];
        this.versionName = source.readString();
        this.systemTime = source.readLong();
        this.connectionStatus = source.readString();
        this.onlineStatus = source.readString();
        this.connectedUsername = source.readString();
        this.upgrade = (Upgrade) source.readSerializable();
        this.family = source.readByte() != 0;
        this.timeConfig = (DeviceTimeZone) source.readSerializable();
    }

    /**
     * CREATOR uses this to build a new instance; it reads the same sequence as readFromParcel.
     */
    protected DeviceListInfo(Parcel in) {
        this.deviceSn = in.readString();
        this.subscription = in.readString();
        this.subscriptionName = in.readString();
        this.timeZone = in.readString();
        this.dayLightTime = in.readByte() != 0;
        this.connectedAccountId = in.readString();
        this.deviceId = in.readString();
        this.deviceModel = in.readString();
        this.deviceIdHash = in.readLong();
        this.deviceName = in.readString();
        this.deviceIp = in.readString();
        this.deviceWifi = in.readString();
        this.connectType = in.readInt();
        this.model = in.readString();
        this.m = in.readString();
        this.ct = in.readString();
        this.versionNumber = in.readString();
        this.lastConnectTime = in.readLong();
        this.lastConnectType = in.readInt();
        int localStatusTmp = in.readInt();
        this.localStatus = localStatusTmp == -1 ? null : ConnectStatus.values()[localStatusTmp];
        this.versionName = in.readString();
        this.systemTime = in.readLong();
        this.connectionStatus = in.readString();
        this.onlineStatus = in.readString();
        this.connectedUsername = in.readString();
        this.upgrade = (Upgrade) in.readSerializable();
        this.family = in.readByte() != 0;
        this.timeConfig = (DeviceTimeZone) in.readSerializable();
    }

    /**
     * The Parcelable contract requires this so Android can rebuild single instances and arrays
     * from parcels.
     */
    public static final Parcelable.Creator<DeviceListInfo> CREATOR = new Parcelable.Creator<DeviceListInfo>() {
        @Override
        public DeviceListInfo createFromParcel(Parcel source) {
            return new DeviceListInfo(source);
        }

        @Override
        public DeviceListInfo[] newArray(int size) {
            return new DeviceListInfo[size];
        }
    };

    /**
     * Parses versionNumber as a long and returns whether it is at least targetVersion. A null or
     * non-numeric value is logged and counted as 0, so only a targetVersion of 0 or less passes.
     * For example, "1100" against 1080 returns true.
     */
    public boolean virgoCompat(long targetVersion) {
        long versionNumberLong = 0;
        try {
            versionNumberLong = Long.parseLong(versionNumber);
        } catch (NumberFormatException e) {
            LogUtils.e(e.getLocalizedMessage());
        }
        return versionNumberLong >= targetVersion;
    }
}
