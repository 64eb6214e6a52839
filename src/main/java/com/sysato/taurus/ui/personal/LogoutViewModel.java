/*
 * Ends the user's session. It drops the device connection and clears notifications and the
 * IterableHelper registration. It then asks the server to log out and hands local cleanup to
 * SessionManager whatever the reply.
 */
package com.sysato.taurus.ui.personal;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.data.IterableHelper;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.socket.SocketManager;

import unnamed.LoginAwareSubscriber;
import unnamed.SessionManager;

public class LogoutViewModel extends BaseViewModel {

    public LogoutViewModel(Application application) {
        super(application);
    }

    public LoginResult loginResult;


    public void logout() {

        // Needs a live current activity to reach the notification service. If there is none,
        // nothing happens at all, including the server logout.
        Activity activity = AppManager.getAppManager().currentActivity();
        if(ActivityUtils.isNull(activity)){
            return;
        }

        //证明已经连接，需要退出登录
        if (DeviceConnectHelper.getInstance().isConnected()) {
            // Sends a disconnect message over the socket, then marks the helper disconnected so
            // later isConnected checks skip this step.
            SocketManager.startSendData("disconnect", null, null);
            DeviceConnectHelper.getInstance().setConnected(false);
        }
        NotificationManager manager = (NotificationManager) activity
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancels every notification this app has posted.
            manager.cancelAll();
        }

        IterableHelper.INSTANCE.unregister();

        doLogout();
    }

    private void doLogout() {

        // handleLogout runs on both success and error, so a failed request still logs the user out
        // locally.
        TaurusRepository.getInstance().logout(new LoginAwareSubscriber() {
            @Override
            public void onSuccess(Object o) {
                SessionManager.Companion.handleLogout();
            }

            @Override
            public void onError(String statusCode, String error) {

                SessionManager.Companion.handleLogout();
            }
        });

    }
}
