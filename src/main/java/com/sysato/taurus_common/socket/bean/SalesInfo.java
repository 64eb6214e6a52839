/*
 * Serializable sales part of a course command, carrying the shared sales text.
 */
package com.sysato.taurus_common.socket.bean;

import java.io.Serializable;

public class SalesInfo implements Serializable {
    public String code;

    public SalesInfo(String code) {
        this.code = code;
    }
}
