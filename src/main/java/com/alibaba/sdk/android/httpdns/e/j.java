/*
 * Builds a chain of wrappers for a resolve request and hands the outer one to the context's
 * executor. Each wrapper takes the one built before it: the request with a new g, then h.e keyed
 * by the account, then an n that tracks server health, then h.k with 1, and finally h.f holding
 * the caller's callback.
 */
package com.alibaba.sdk.android.httpdns.e;

import unnamed.HostService;
import unnamed.IdUtil;
import unnamed.ServiceContext;

public class j implements c {

    private HostService b;
    private q a;

    public j(HostService service, q listener) {
        this.b = service;
        this.a = listener;
    }

    @Override
    public void a(ServiceContext context, com.alibaba.sdk.android.httpdns.h.d request, com.alibaba.sdk.android.httpdns.h.i<f> callback) {
        // parse the response, wrap it with the account, watch for server failures, then retry
        com.alibaba.sdk.android.httpdns.h.c pt = new com.alibaba.sdk.android.httpdns.h.c<>(request, new g());
        com.alibaba.sdk.android.httpdns.h.g<f> ct = new com.alibaba.sdk.android.httpdns.h.g<>(pt, new com.alibaba.sdk.android.httpdns.h.e(IdUtil.forAccount(context.getAccountId())));
        // A fresh n per call keeps the start time for this request alone, while the service and q
        // are shared by every call made through this j.
        com.alibaba.sdk.android.httpdns.h.g<f> ct1 = new com.alibaba.sdk.android.httpdns.h.g<>(ct, new n(context, b, a));
        // Unlike o, this chain adds the h.k layer with the argument 1.
        com.alibaba.sdk.android.httpdns.h.k<f> rt = new com.alibaba.sdk.android.httpdns.h.k<>(ct1, 1);
        com.alibaba.sdk.android.httpdns.h.f<f> dt = new com.alibaba.sdk.android.httpdns.h.f<>(rt, callback);
        context.getExecutor().execute(dt);
    }
}
