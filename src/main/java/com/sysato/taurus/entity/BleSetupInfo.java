/*
 * Holds network and identity values from a setup step, plus a wifi_status code tested against the
 * three constants below.
 */
package com.sysato.taurus.entity;

import com.sysato.utils.StringUtils;

import java.io.Serializable;

public class BleSetupInfo implements Serializable {

  public String bssid;
  public String ssid;
  public String ip;
  public String ct;
  public String mac;
  public String sn;
  public String device_id;
  public int    wifi_status;//连接状态 0 失败，1 连接中，2 连接成功
  public int    step;
  public long   time;
  public long   avc = -1;

  public final static int CONNECT_ERROR = 0;
  public final static int CONNECTING    = 1;
  public final static int CONNECT_SUCC  = 2;

  /***
   * 连接中
   * @return
   */
  public boolean isConnecting() {
    return wifi_status == CONNECTING;
  }

  /***
   * 连接成功
   * @return
   */
  public boolean isConnected() {
    // Status 2 alone is not enough; an empty or null ip still counts as not connected.
    return wifi_status == CONNECT_SUCC && !StringUtils.isEmpty(ip);
  }

  /***
   * 连接失败
   * @return
   */
  public boolean isConnecFail() {
    return wifi_status == CONNECT_ERROR;
  }


  /**
   * 是否是老版本的设备,没有avc
   *
   * @return
   */
  public boolean isOldVirgo() {
    // avc keeps its -1 default unless a value is assigned, so any negative avc counts as old.
    return avc < 0;
  }
}
