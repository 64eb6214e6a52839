/*
 * Reply of the app update check (/update/check); the app reads none of its fields.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class AppUpdateInfo implements Serializable {
}
