/*
 * Serializable brightness payload of brightness/get and brightness/set; brightness runs 0..255.
 */
package com.sysato.taurus.socket.bean;

import java.io.Serializable;

public class Brightness implements Serializable {
    public int brightness;
}
