/*
 * Reply of the share resource request (TaurusApiService.getShareInfo); the app reads none of its
 * fields.
 */
package com.sysato.taurus.entity;

import java.io.Serializable;

public class ShareResInfo implements Serializable {
}
