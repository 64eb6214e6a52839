/*
 * Serializable firmware-upgrade setting of a device: whether updates install silently.
 */
package com.sysato.taurus_common.socket.bean;

import java.io.Serializable;

public class Upgrade implements Serializable {
    public boolean silent;
}
