/*
 * Plain serializable set of settings for one connection request: the target device's identity and
 * address, a destination app, a timeout, a DataCallback, and four optional strings that start
 * null.
 */
package com.sysato.taurus_common.socket.connect;

import java.io.Serializable;

import unnamed.DataCallback;

public class ConnectConfig implements Serializable {
    public String trigger;
    public String action;
    public String destApp;
    public String deviceName;
    public String deviceId;
    public String deviceIp;
    public int connectType;
    public long timeOut;
    public DataCallback requestCallBack;
    public String content;
    public String sn = null;
    public String ct = null;
    public String businessType = null;
    public String subscription = null;
}
