/* Stand-in for Alibaba HttpDNS's log sink com.alibaba.sdk.android.httpdns.ILogger (not served by the registry): only the members this app calls. */
package com.alibaba.sdk.android.httpdns;

public interface ILogger {
    void log(String msg);
}
