/* Stand-in for Alibaba HttpDNS's com.alibaba.sdk.android.httpdns.probe.IPProbeItem (not served by the registry): only the members this app calls. */
package com.alibaba.sdk.android.httpdns.probe;

public class IPProbeItem {
    private final String hostName;
    private final int port;

    public IPProbeItem(String hostName, int port) {
        this.hostName = hostName;
        this.port = port;
    }

    public String getHostName() {
        return hostName;
    }

    public int getPort() {
        return port;
    }
}
