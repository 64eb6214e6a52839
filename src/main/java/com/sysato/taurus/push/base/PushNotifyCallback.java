/*
 * Per-tag push handler. PushMessagingService calls onMessageArrived, then isShowNotifyMessage and
 * the channel getters; SysatoPushReceiver calls onNotifyMessageOpen when the notification is
 * tapped.
 */
package com.sysato.taurus.push.base;

import android.content.Context;

import com.sysato.taurus.push.bean.PushMessage;

public interface PushNotifyCallback {
    /**
     * 是否显示本地通知栏消息
     */
    public boolean isShowNotifyMessage(Context context, PushMessage message);

    /**
     * 收到消息内容
     */
    public void onMessageArrived(Context context, PushMessage message);

    /**
     * 打开通知消息内容
     */
    public void onNotifyMessageOpen(Context context, PushMessage message);


    /**
     * Used to create the Android O channel for notifications posted for this callback.
     */
    String getChannelId();
    String getChannelDesc();
}
