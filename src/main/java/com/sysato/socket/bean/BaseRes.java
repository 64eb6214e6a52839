/*
 * Response object linked to a request: it takes the request's ac and number when one is given,
 * otherwise stamps number with the current time, and carries its own copy of the shared extra-info
 * map.
 */
package com.sysato.socket.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseRes implements Serializable {
    public static final String STATUS_OK = "SUCC";
    public static final String STATUS_ERROR = "Error";
    /**
     * Entries are copied into each new response's extraInfo at construction, so later changes here
     * do not reach responses that already exist.
     */
    public static final Map<String, String> EXTRA_INFO = new ConcurrentHashMap<>();

    public String ac;
    public long number;
    public String status;
    public String content;
    public String errorCode;
    public String errorMsg;

    public final Map<String, String> extraInfo;

    public BaseRes() {
        this(null, null);
    }

    public BaseRes(String status) {
        this(null, status);
    }

    public BaseRes(BaseReq baseReq) {
        this(baseReq, null);
    }

    /**
     * Transient, so the originating request is left out when the response is serialized.
     */
    public transient BaseReq baseReq;
    public BaseRes(BaseReq baseReq, String status) {
        this.baseReq = baseReq;
        this.status = status;
        if (baseReq == null) {
            number = System.currentTimeMillis();
        } else {
            ac = baseReq.ac;
            number = baseReq.number;
        }

        extraInfo = new HashMap<>();
        extraInfo.putAll(EXTRA_INFO);
    }

    /**
     * Exact, case-sensitive match against SUCC; a null status counts as not successful.
     */
    public boolean isSucc() {
        return STATUS_OK.equals(status);
    }
}
