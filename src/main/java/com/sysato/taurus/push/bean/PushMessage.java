/*
 * A push message as the app's push payload carries it (JSON, read with Gson): its tag t picks the
 * PushNotifyCallback, title and alert are the notification texts, cnt is the tag's own JSON
 * content, vc the lowest app version code that may show it, ts the send time and ttl the time
 * (ms) it stays valid after ts, id the notification id and nb whether a notification is shown.
 * Serializable, so the notification's tap intent can carry it.
 */
package com.sysato.taurus.push.bean;

import java.io.Serializable;

public class PushMessage implements Serializable {

    public long id;
    public String t;
    public String title;
    public String alert;
    public String cnt;
    public int vc;
    public long ts;
    public boolean nb;
    private long ttl;

    public long getTtl() {
        return ttl;
    }
}
