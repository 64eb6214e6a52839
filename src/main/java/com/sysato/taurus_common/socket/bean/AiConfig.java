/*
 * Serializable AI switches sent with course and device-setting commands.
 */
package com.sysato.taurus_common.socket.bean;

import java.io.Serializable;

public class AiConfig implements Serializable {
    public boolean playbackControl;
    public boolean speechControl;
    public boolean aPR;
    public boolean shadowMode;
}
