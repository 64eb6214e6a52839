/* Stand-in for Alibaba HttpDNS's com.alibaba.sdk.android.httpdns.HttpDnsService (not served by the registry): only the members this app calls. */
package com.alibaba.sdk.android.httpdns;

import com.alibaba.sdk.android.httpdns.probe.IPProbeItem;

import java.util.ArrayList;
import java.util.List;

public interface HttpDnsService {
    void setHTTPSRequestEnabled(boolean enabled);

    void setExpiredIPEnabled(boolean enabled);

    void setPreResolveAfterNetworkChanged(boolean enabled);

    void setPreResolveHosts(ArrayList<String> hosts);

    void setIPProbeList(List<IPProbeItem> probeList);

    String getSessionId();

    /** IPs known for the host now (empty when not yet resolved); a lookup is started in the background. */
    String[] getIpsByHostAsync(String host);
}
