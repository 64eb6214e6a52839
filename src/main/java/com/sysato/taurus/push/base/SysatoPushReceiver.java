/*
 * Handles the broadcast sent when a push notification built by PushMessagingService is tapped;
 * every other action is only logged. It reads the PushMessage stored under "PUSH_MESSAGE_DATA" and
 * passes it to the callback that PushActionRegistry holds for the message's tag. If a course
 * screen is in the foreground, a toast is shown and the message is dropped.
 */
package com.sysato.taurus.push.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysato.taurus.R;
import com.sysato.taurus.push.bean.PushMessage;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

import unnamed.CourseActivityChecker;

public class SysatoPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.d("SysatoPushMessageReceiver", "onReceive - " + intent.getAction());
        // This action string must match the one PushMessagingService.createNotification puts on
        // its intent.
        if ("com.sysato.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtils.d("SysatoPushMessageReceiver", "SysatoPushReceiver  ACTION_NOTIFICATION_OPENED");
            onNotifyMessageOpened(context, bundle);
        } else {
            LogUtils.d("SysatoPushMessageReceiver", "Unhandled intent - " + intent.getAction());
        }

    }

    /**
     * 消息通知被打开
     */
    private void onNotifyMessageOpened(Context context, Bundle bundle) {
        try {

            if (context == null || bundle == null)
                return;

            // The check runs before the message is read, so a tap during a course is discarded
            // rather than deferred.
            if (CourseActivityChecker.isCourseActivityInForeground(context)) {
                ToastUtils.showToast(R.string.push_interrupt_lesson_tip);
                return;
            }

            // A value of another type under this key would throw ClassCastException, which the
            // catch below absorbs.
            PushMessage message = (PushMessage) bundle.getSerializable("PUSH_MESSAGE_DATA");
            if (message == null) return;
            if (!StringUtils.isEmpty(message.t)) {
                // Tags with no registered callback are ignored without any feedback.
                PushNotifyCallback notifyCallback = PushActionRegistry.getInstance().getAction(message.t);
                if (notifyCallback != null)
                    notifyCallback.onNotifyMessageOpen(context, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
