/*
 * One Wi-Fi network offered in the set-up list: built from a scan result, or from the connected
 * network's WifiInfo when the scan did not see it (then mScanResult is null). ssid has no quotes.
 */
package com.sysato.taurus.entity;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

public class WifiEntityInfo {
    public ScanResult mScanResult;
    public String ssid;
    public String bssid;
    public int frequency;

    public WifiEntityInfo(ScanResult scanResult) {
        this.mScanResult = scanResult;
        this.ssid = scanResult.SSID;
        this.bssid = scanResult.BSSID;
        this.frequency = scanResult.frequency;
    }

    public WifiEntityInfo(WifiInfo wifiInfo) {
        this.ssid = wifiInfo.getSSID().replaceAll("\"", "");
        this.bssid = wifiInfo.getBSSID();
        this.frequency = wifiInfo.getFrequency();
    }
}
