/* Stand-in for Alibaba HttpDNS's com.alibaba.sdk.android.httpdns.log.HttpDnsLog (not served by the registry): only the members this app calls. */
package com.alibaba.sdk.android.httpdns.log;

import com.alibaba.sdk.android.httpdns.ILogger;

public class HttpDnsLog {
    private static boolean enabled;
    private static ILogger logger;

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void setLogger(ILogger l) {
        logger = l;
    }

    /** The stand-in service's own log lines go here. */
    public static void d(String msg) {
        if (enabled && logger != null) logger.log(msg);
    }
}
