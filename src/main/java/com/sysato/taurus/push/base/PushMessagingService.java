/*
 * Receives Firebase messages whose "extras" entry holds Base64-encoded JSON, decodes it into a
 * PushMessage and drops it unless the app's version code reaches message.vc and the message is
 * still within ts plus its TTL. Accepted messages go to the callback that PushActionRegistry holds
 * for message.t. The callback is always told of the arrival and may approve a system notification.
 * That notification's tap intent targets SysatoPushReceiver, which finishes the flow. Every
 * message is then also handed to Iterable's handler. The other overrides only log and delegate to
 * the superclass.
 */
package com.sysato.taurus.push.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sysato.taurus.R;
import com.sysato.taurus.push.bean.PushMessage;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.AppVersionUtil;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;
import com.google.android.gms.common.util.Base64Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.iterable.iterableapi.IterableFirebaseMessagingService;

import java.util.Map;

import unnamed.JsonParser;

/**
 * 消息推送消息接收Service
 */
public class PushMessagingService extends FirebaseMessagingService {

    /**
     * Set lazily on the first message; createNotification uses it without a null check, so that
     * method is only safe after onMessageReceived has set it.
     */
    private NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {
            Context appContext = AppContextHolder.getContext();
            if (notificationManager == null) {
                notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            Map<String, String> data = remoteMessage.getData();
            // Messages without "extras" skip the app's own handling but still reach the Iterable
            // handler below.
            if (data.size() > 0 && data.containsKey("extras")) {
                String extras = data.get("extras");
                // The decoded bytes become a String in the platform's default charset.
                String tt = new String(Base64Utils.decode(extras));
                final PushMessage message = JsonParser.getParser().fromJson(tt, PushMessage.class);
                // The expiry test compares against currentTimeMillis: with ts = 1000 and getTtl()
                // = 500, the message is accepted up to time 1500 and dropped after.
                if (message != null && AppVersionUtil.getCurrentVersionCode(appContext) >= message.vc && message.ts + message.getTtl() >= System.currentTimeMillis()) {
                    PushNotifyCallback notifyCallback = PushActionRegistry.getInstance().getAction(message.t);
                    if (notifyCallback != null) {
                        // Runs for every accepted message that has a callback, whether or not a
                        // notification is later shown.
                        notifyCallback.onMessageArrived(appContext, message);
                        // A notification needs all three: non-empty alert text, the nb flag, and
                        // approval from the callback.
                        if (!StringUtils.isEmpty(message.alert) && message.nb && notifyCallback.isShowNotifyMessage(appContext, message)) {
                            // The long id is cast to int, and a later notify with the same int id
                            // replaces the earlier notification.
                            notificationManager.notify((int) message.id, createNotification(appContext, message, notifyCallback));
                        }
                    }
                }
            }

            // Reached only if nothing above threw; an exception in the app's own handling also
            // skips Iterable.
            IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage);

        } catch (Exception e) {
            // All failures, including bad Base64 or JSON, are swallowed here.
            e.printStackTrace();
        }
    }

    private Notification createNotification(Context context, PushMessage message, PushNotifyCallback notifyCallback) {
        // An explicit broadcast to SysatoPushReceiver that carries the whole message as a
        // Serializable extra.
        Intent intent = new Intent(context, SysatoPushReceiver.class);
        intent.setAction("com.sysato.android.intent.NOTIFICATION_OPENED");
        intent.putExtra("PUSH_MESSAGE_DATA", message);

        // FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT so the PendingIntent's contents
        // can't be changed by whoever fires it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                (int) message.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The builder is made without a channel; a channel is attached only in the Android O
        // branch.
        NotificationCompat.Builder customNotificationBuilder = new NotificationCompat.Builder(context);

        // Notification channels exist from Android O. Creating a channel whose id already exists
        // doesn't reset its settings, so calling this for each notification is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notifyCallback.getChannelId(), notifyCallback.getChannelDesc(), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);

            // An empty or null title falls back to "SYSATO".
            customNotificationBuilder.setContentTitle(!StringUtils.isEmpty(message.title) ? message.title : "SYSATO")
                    .setContentText(message.alert)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                    .setSmallIcon(R.mipmap.ic_push_small)
                    .setChannelId(notificationChannel.getId());
        } else {
            // Same content as the O branch, without a channel.
            customNotificationBuilder.setContentTitle(!StringUtils.isEmpty(message.title) ? message.title : "SYSATO")
                    .setContentText(message.alert)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                    .setSmallIcon(R.mipmap.ic_push_small);
        }
        return customNotificationBuilder.build();
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        LogUtils.d("PushMessagingService", "onDeletedMessages ");
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        LogUtils.d("PushMessagingService", "onMessageSent " + s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        LogUtils.d("PushMessagingService", "onSendError " + s + " , " + e.getLocalizedMessage());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // the token itself is kept out of the log
        LogUtils.d("PushMessagingService", "Refreshed token");
        // Iterable is told of the token refresh after the superclass has handled it.
        IterableFirebaseMessagingService.handleTokenRefresh();

    }

    @Override
    protected Intent getStartCommandIntent(Intent intent) {
        LogUtils.d("PushMessagingService", "getStartCommandIntent");
        return super.getStartCommandIntent(intent);
    }

    @Override
    public boolean handleIntentOnMainThread(Intent intent) {
        LogUtils.d("PushMessagingService", "handleIntentOnMainThread");
        return super.handleIntentOnMainThread(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        LogUtils.d("PushMessagingService", "handleIntent");
        super.handleIntent(intent);
    }
}
