/*
 * Gson form of a UDP discovery reply: the action ("search_virgo") and the device info as JSON text.
 */
package com.sysato.taurus.socket.bean;

public class UdpDeviceScan {
    public String ac;
    public String content;
}
