/*
 * Extends BaseReq with a destination app, a DataCallback and a start time.
 */
package com.sysato.taurus_common.socket.bean;

import com.sysato.socket.bean.BaseReq;

import unnamed.DataCallback;

public class TBaseReq extends BaseReq {
    public String destApp;
    public transient DataCallback callBack;
    public long startTime;
}
