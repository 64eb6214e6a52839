/* Stand-in for Alibaba HttpDNS's com.alibaba.sdk.android.httpdns.HttpDns (not served by the registry): only the members
 * this app calls. The service resolves through the system resolver (InetAddress) on a background thread and answers
 * getIpsByHostAsync from what it has resolved so far; it calls no HTTPDNS server. */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.log.HttpDnsLog;
import com.alibaba.sdk.android.httpdns.probe.IPProbeItem;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers only from the system resolver, and its cached addresses never expire, whereas the real
 * service asks an HTTPDNS server and honours each record's TTL.
 */
public class HttpDns {
    private static final Map<String, HttpDnsService> SERVICES = new HashMap<>();

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        return SERVICES.computeIfAbsent(accountId, id -> new SystemResolverService());
    }

    private static final class SystemResolverService implements HttpDnsService {
        private final String sessionId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        private final Map<String, String[]> ips = new ConcurrentHashMap<>();
        private final Map<String, Boolean> pending = new ConcurrentHashMap<>();
        private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "httpdns-standin");
            t.setDaemon(true);
            return t;
        });

        /**
         * The HTTPS, expired-IP, network-change and IP-probe settings are ignored in this stub;
         * the real service applies each of them.
         */
        @Override public void setHTTPSRequestEnabled(boolean enabled) { }

        @Override public void setExpiredIPEnabled(boolean enabled) { }

        @Override public void setPreResolveAfterNetworkChanged(boolean enabled) { }

        @Override public void setIPProbeList(List<IPProbeItem> probeList) { }

        @Override
        public void setPreResolveHosts(ArrayList<String> hosts) {
            for (String host : hosts) if (host != null) resolveLater(host);
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public String[] getIpsByHostAsync(String host) {
            String[] known = ips.get(host);
            if (known != null) return known;
            resolveLater(host);
            return new String[0];
        }

        private void resolveLater(String host) {
            if (pending.putIfAbsent(host, Boolean.TRUE) != null) return;
            executor.execute(() -> {
                try {
                    InetAddress[] all = InetAddress.getAllByName(host);
                    String[] found = new String[all.length];
                    for (int i = 0; i < all.length; i++) found[i] = all[i].getHostAddress();
                    ips.put(host, found);
                    HttpDnsLog.d("resolved " + host + " -> " + String.join(",", found));
                } catch (UnknownHostException e) {
                    HttpDnsLog.d("cannot resolve " + host + ": " + e.getMessage());
                } finally {
                    pending.remove(host);
                }
            });
        }
    }
}
