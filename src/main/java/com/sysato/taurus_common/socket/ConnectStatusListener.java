/*
 * Receives the new ConnectStatus when the shared connection status changes.
 */
package com.sysato.taurus_common.socket;

public interface ConnectStatusListener {
    void onChange(ConnectStatus status);
}
