/*
 * Listens to one request's progress and keeps the context's server choice current. The start call
 * stamps the time, and a response marks the current server available. A failure that is either a
 * server failure or slower than the request's timeout moves the context to another server and
 * points the request at it. Start must come before the failure call, since the elapsed time is
 * measured from the stamp.
 */
package com.alibaba.sdk.android.httpdns.e;

import java.net.SocketTimeoutException;

import unnamed.HostService;
import unnamed.ServiceContext;

public class n implements com.alibaba.sdk.android.httpdns.h.g.a {
    private ServiceContext a;
    private HostService b;
    private q c;
    private long d;

    public n(ServiceContext context, HostService service, q listener) {
        this.a = context;
        this.b = service;
        this.c = listener;
    }

    // timeouts and errors flagged by the request count as server failures
    private boolean a(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return true;
        } else if (t instanceof com.alibaba.sdk.android.httpdns.h.b) {
            return ((com.alibaba.sdk.android.httpdns.h.b) t).c();
        }
        return false;
    }

    @Override
    public void a(com.alibaba.sdk.android.httpdns.h.d request) {
        d = System.currentTimeMillis();
    }

    @Override
    public void a(com.alibaba.sdk.android.httpdns.h.d request, Object response) {
        // q is told through c() only when the mark changed something, not on every success.
        boolean changed = a.markServerAvailable(request.k(), request.getPort());
        if (changed && c != null) {
            c.c();
        }
    }

    @Override
    public void a(com.alibaba.sdk.android.httpdns.h.d request, Throwable e) {
        long cost = System.currentTimeMillis() - d;
        // Example: a request started at 1000 ms that fails at 17000 ms has cost 16000, so with a
        // timeout of 15000 it counts even if the exception itself is not a server failure.
        if (a(e) || cost > request.getTimeout()) {
            // move the request on to the next server
            boolean shifted = a.shiftServer(request.k(), request.getPort());
            // The request takes the context's current server even when shiftServer reports no
            // change, while refreshServers runs only on a change and q.b() fires on every counted
            // failure.
            request.j(a.getServerIp());
            request.setPort(a.getPort());
            if (shifted && b != null) {
                b.refreshServers();
            }
            if (c != null) {
                c.b();
            }
        }
    }
}
