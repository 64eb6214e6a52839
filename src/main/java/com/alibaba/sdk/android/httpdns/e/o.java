/*
 * Runs a sniff request at most once per 30 seconds, using the same chain as j but without the h.k
 * layer. The time of the last accepted attempt is kept in d, and reset clears it so the next call
 * goes through at once.
 */
package com.alibaba.sdk.android.httpdns.e;

import unnamed.HostService;
import unnamed.IdUtil;
import unnamed.ServiceContext;

public class o implements c {

    private HostService a;
    private q b;
    // shortest time in milliseconds between two sniffs
    private int c = 30000;
    private long d = 0;

    public o(HostService service, q listener) {
        this.a = service;
        this.b = listener;
    }

    @Override
    public void a(ServiceContext context, com.alibaba.sdk.android.httpdns.h.d request, com.alibaba.sdk.android.httpdns.h.i<f> callback) {
        long now = System.currentTimeMillis();

        // d starts at 0, so the first call always passes. With a last sniff at 100000 ms and now
        // at 120000 ms, the gap of 20000 is under 30000, so the call is refused through the
        // callback without running anything.
        if (now - d < c) {
            callback.b(new p("sniff too often"));
            return;
        }

        // d is stamped before the request runs, so a failed sniff still blocks the next one for
        // the full interval.
        d = now;

        com.alibaba.sdk.android.httpdns.h.c pt = new com.alibaba.sdk.android.httpdns.h.c<>(request, new g());
        com.alibaba.sdk.android.httpdns.h.g<f> ct = new com.alibaba.sdk.android.httpdns.h.g<>(pt, new com.alibaba.sdk.android.httpdns.h.e(IdUtil.forAccount(context.getAccountId())));
        com.alibaba.sdk.android.httpdns.h.g<f> ct1 = new com.alibaba.sdk.android.httpdns.h.g<>(ct, new n(context, a, b));
        com.alibaba.sdk.android.httpdns.h.f<f> dt = new com.alibaba.sdk.android.httpdns.h.f<>(ct1, callback);
        context.getExecutor().execute(dt);
    }

    public void reset() {
        d = 0;
    }
}
