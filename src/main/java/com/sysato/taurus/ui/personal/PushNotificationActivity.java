/*
 * Shows whether the app may post notifications, read from NotificationManagerCompat each time the
 * screen resumes.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.NotificationViewModel;
import com.sysato.taurus_base.base.BaseActivity;

import unnamed.PushNotificationBinding;

public class PushNotificationActivity extends BaseActivity<PushNotificationBinding, NotificationViewModel> {

    private boolean mNotificationIsOpen;


    @Override
    protected void onResume() {
        super.onResume();
        // Checking here rather than once at start corrects the label after the user changes the
        // setting in system settings and comes back. mNotificationIsOpen holds the latest reading.
        mNotificationIsOpen = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled();
        binding.openNotificationText.setText(mNotificationIsOpen ? getResources().getString(R.string.notification_on)
                : getResources().getString(R.string.notification_closed));
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 获取内容布局id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_push_notification;
    }

    /**
     * @return ViewModel中的variableId
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public String pageName() {
        return "push_notification";
    }


}
