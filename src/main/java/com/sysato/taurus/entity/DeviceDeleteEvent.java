/*
 * Posted on the RxBus after a bound mirror was removed; carries the removed device.
 */
package com.sysato.taurus.entity;

import com.sysato.taurus_common.datasource.entity.DeviceListInfo;

public class DeviceDeleteEvent {
    public DeviceListInfo deviceListInfo;

    public DeviceDeleteEvent(DeviceListInfo deviceListInfo) {
        this.deviceListInfo = deviceListInfo;
    }
}
