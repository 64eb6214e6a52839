/*
 * Request sent to the mirror: action name, request number (echoed by the reply) and JSON content.
 */
package com.sysato.socket.bean;

import java.io.Serializable;

public class BaseReq implements Serializable {
    public String ac;
    public long number;
    public String content;
}
