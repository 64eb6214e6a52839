/*
 * Process-wide singleton that maps a message tag to its PushNotifyCallback. The ConcurrentHashMap
 * lets the messaging service and the broadcast receiver look up callbacks without extra locking.
 */
package com.sysato.taurus.push.base;

import com.sysato.utils.StringUtils;

import java.util.concurrent.ConcurrentHashMap;

public class PushActionRegistry {

    private static PushActionRegistry instance = new PushActionRegistry();
    private ConcurrentHashMap<String, PushNotifyCallback> actions = new ConcurrentHashMap<>();

    private PushActionRegistry() {
    }

    public static PushActionRegistry getInstance() {
        return instance;
    }

    /**
     * Empty tags and null callbacks are ignored; registering a tag again replaces the earlier
     * callback.
     */
    public void register(String tag, PushNotifyCallback action) {
        if (!StringUtils.isEmpty(tag) && action != null) {
            actions.put(tag, action);
        }
    }

    /**
     * ConcurrentHashMap.get throws NullPointerException for a null tag, rather than returning
     * null.
     */
    public PushNotifyCallback getAction(String tag) {
        return actions.get(tag);
    }
}
