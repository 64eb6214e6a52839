/*
 * Turns a JSON resolve response into a map from host name to a record holding IPv4 and IPv6
 * address lists and a ttl. The static a parses the text once and builds the map; a_5 then looks up
 * one host and b lists all hosts.
 */
package com.alibaba.sdk.android.httpdns.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class k {

    private HashMap<String, a> a_4 = new HashMap<>();

    private k(HashMap<String, a> a_4) {
        this.a_4 = a_4;
    }

    public static k a(String data) throws JSONException {
        JSONObject object = new JSONObject(data);
        // A body with no "dns" key gives null rather than an empty k, so callers must check for
        // null.
        if (!object.has("dns")) {
            return null;
        }
        JSONArray array = object.getJSONArray("dns");
        HashMap<String, a> hosts = new HashMap<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject host = array.getJSONObject(i);
            // host, type and ttl are required: a missing one makes getString or getInt throw
            // JSONException and the whole parse fails.
            String hn = host.getString("host");
            int type = host.getInt("type");
            int ttl = host.getInt("ttl");
            JSONArray ips = null;
            // reset per entry so an entry without "ips" does not take the previous entry's addresses
            String[] ipv = null;
            if (host.has("ips")) {
                ips = host.getJSONArray("ips");
                ipv = new String[ips.length()];
                for (int j = 0; j < ipv.length; j++) {
                    ipv[j] = ips.getString(j);
                }
            }
            // Entries for the same host merge into one record: type 1 fills b, type 28 fills c,
            // and the ttl of the first entry seen for that host wins. A later entry of the same
            // type replaces the earlier list, and any other type still creates a record with no
            // addresses.
            a record = hosts.get(hn);
            if (record == null) {
                record = new a(hn, null, null, ttl);
                hosts.put(hn, record);
            }
            // 1 is an A record, 28 an AAAA record
            if (type == 1) {
                record.b = ipv;
            } else if (type == 28) {
                record.c = ipv;
            }
        }
        return new k(hosts);
    }

    public a a_5(String host) {
        // Returns null for a host that was not in the response.
        return a_4.get(host);
    }

    public List<String> b() {
        // Returns a copy, so callers may change the list without touching the map.
        return new ArrayList<>(a_4.keySet());
    }

    public static class a {
        private String a;
        private String[] b;
        private String[] c;
        private int d;

        public a(String host, String[] ips, String[] ipv6s, int ttl) {
            this.a = host;
            this.b = ips;
            this.c = ipv6s;
            // a missing or non-positive ttl falls back to 60
            if (ttl <= 0) {
                this.d = 60;
            } else {
                this.d = ttl;
            }
        }

        public int a() {
            return d;
        }

        public String[] getIps() {
            return b;
        }

        public String[] getIpv6s() {
            return c;
        }
    }
}
