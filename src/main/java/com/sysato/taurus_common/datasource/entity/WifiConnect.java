/*
 * Builds a wifi-connect message with ac fixed to "wifi_connect", a creation timestamp and an env
 * code; the other public fields are left for callers to set.
 */
package com.sysato.taurus_common.datasource.entity;

import com.sysato.taurus_base.utils.DevMode;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;

public class WifiConnect implements Serializable {
    public String ac;
    public int env;
    public String tk;
    public String ip;
    public long time;
    public int security;
    public String ssid;
    public String bssid;
    public String password;

    public WifiConnect() {
        this.ac = "wifi_connect";
        // In dev builds, MMKV's DEV_NETWORK picks env, defaulting to QA: DEV gives 2, QA gives 1,
        // and anything else gives 0, ignoring case.
        if (DevMode.forDev()) {
            String netEnv = MMKV.defaultMMKV().decodeString("DEV_NETWORK", "QA");
            if ("DEV".equalsIgnoreCase(netEnv)) {
                this.env = 2;
            } else if ("QA".equalsIgnoreCase(netEnv)) {
                this.env = 1;
            } else {
                this.env = 0;
            }
        } else {
            this.env = 0;
        }
        this.time = System.currentTimeMillis();
    }
}
