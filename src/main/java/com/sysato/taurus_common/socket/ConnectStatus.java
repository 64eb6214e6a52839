/*
 * Connection state of the mirror as the app tracks it: not connected, connecting, connected.
 * Parcelled by its ordinal (DeviceListInfo), so the order of the constants is fixed.
 */
package com.sysato.taurus_common.socket;

public enum ConnectStatus {
    NO_CONNECT,
    CONNECTING,
    CONNECTED
}
