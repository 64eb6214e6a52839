/*
 * Startup task that tags Crashlytics crash reports with the logged-in account id, and skips the
 * call when no account id is stored.
 */
package com.sysato.taurus.task;

import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.utils.StringUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.LaunchTask;

public class CrashlyticsUserIdTask extends LaunchTask {
    @Override
    public void run() {
        String accountId = LoginManager.getInstance().getAccountId();
        if (!StringUtils.isEmpty(accountId)) {
            FirebaseCrashlytics.getInstance().setUserId(accountId);
        }
    }
}
