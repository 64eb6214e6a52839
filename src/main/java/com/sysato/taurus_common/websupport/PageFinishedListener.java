/*
 * Single-method callback that hands an Activity and a file path string to its implementer.
 */
package com.sysato.taurus_common.websupport;

import android.app.Activity;

/**
 * 页面打开完成后的回调
 */

public interface PageFinishedListener {
    void onPageFinished(Activity activity, String filePath);
}
