/*
 * Reply of the remote device status request (TaurusApiService.getDeviceStatus); the app reads
 * none of its fields.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class RemoteDeviceStatus implements Serializable {
}
