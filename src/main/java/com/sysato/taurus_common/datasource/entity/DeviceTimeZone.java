/*
 * Serializable time-zone settings for a device; DeviceListInfo carries it through Java
 * serialization.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class DeviceTimeZone implements Serializable {
    public boolean set;
    public long time;
    public long offset;
    public long dst;
    public boolean inDst;

}
