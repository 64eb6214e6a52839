/* Stand-in for Iterable's com.iterable.iterableapi.IterableFirebaseMessagingService (not served by the registry): only
 * the members this app calls. A message is Iterable's when its data holds "itbl"; its "uri" link (the same keys
 * SplashActivity reads from a tapped notification) goes to the app's URL handler. */
package com.iterable.iterableapi;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class IterableFirebaseMessagingService {

    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data == null || !data.containsKey("itbl")) return false;
        String uri = data.get("uri");
        if (uri != null) IterableApi.getInstance().handleLink(uri);
        return true;
    }

    public static void handleTokenRefresh() {
        Log.i("IterableApi", "token refreshed; push registered: " + IterableApi.getInstance().pushRegistered);
    }
}
