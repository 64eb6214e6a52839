/* Stand-in for Iterable's com.iterable.iterableapi.IterableApi (not served by the registry): only the members this app
 * calls. No network: it keeps the key, the user's email and whether push is registered, and hands links from Iterable
 * messages to the configured IterableUrlHandler when their scheme is allowed. */
package com.iterable.iterableapi;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.Arrays;

public class IterableApi {
    private static final String TAG = "IterableApi";
    private static final IterableApi INSTANCE = new IterableApi();

    String apiKey;
    IterableConfig config = new IterableConfig.Builder().build();
    String email;
    boolean pushRegistered;

    public static IterableApi getInstance() {
        return INSTANCE;
    }

    public static void initialize(Context context, String apiKey, IterableConfig config) {
        INSTANCE.apiKey = apiKey;
        if (config != null) INSTANCE.config = config;
        Log.i(TAG, "initialized");
    }

    public void setEmail(String email) {
        this.email = email;
        Log.i(TAG, "setEmail " + email);
    }

    public void registerForPush() {
        pushRegistered = email != null;
        Log.i(TAG, "registerForPush " + pushRegistered);
    }

    public void disablePush() {
        pushRegistered = false;
        Log.i(TAG, "disablePush");
    }

    /** A link from an Iterable message: given to the app's URL handler when its scheme is allowed. */
    boolean handleLink(String link) {
        Uri uri = Uri.parse(link);
        if (config.urlHandler == null || !Arrays.asList(config.allowedProtocols).contains(uri.getScheme())) return false;
        return config.urlHandler.handleIterableURL(uri, new IterableActionContext());
    }
}
