/*
 * Update state for a device package: download progress and status, target version, a force flag,
 * and display text.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class VirgoUpdateInfo implements Serializable {
    public double downloadProgress;
    public String downloadStatus;//NONE、DOWNLOADING、FAIL，下载中时下载进度才有效
    /**
     * Defaults to -1 until a value is assigned.
     */
    public long vrigoVc = -1L;
    public String updatePackVersion;//目标版本号
    public boolean forceUpdate;//强制升级标记
    public String deviceName;
    public String versionName;
    public String releaseLog;
    /**
     * The values downloadStatus is compared against.
     */
    public static final String STATUS_NONE = "NONE";
    public static final String STATUS_DOWNLOADING = "DOWNLOADING";
    public static final String STATUS_FAIL = "FAIL";
    public static final long VIRGO_VC_LAUNCHER = 1100;
    public static final long VIRGO_VC_GAME = 1080;

    /**
     * Exact, case-sensitive match on DOWNLOADING; a null status gives false.
     */
    public boolean isDownloading() {
        return STATUS_DOWNLOADING.equals(downloadStatus);
    }


}
