/*
 * Serializable volume payload. volume, fg and bg start at -1 unless set, and adjustType holds 1,
 * -1 or 0, written only through the three setters or directly.
 */
package com.sysato.taurus.socket.bean;

import java.io.Serializable;

public class Volume implements Serializable {
    public int volume = -1;

    public String address;

    public int fg = -1;

    public int bg = -1;

    public int adjustType = 0;
    public String name;

    public Volume(int volume) {
        this.volume = volume;
    }

    public Volume() {

    }


    public void setAdjustUp() {
        adjustType = 1;
    }

    public void setAdjustDown() {
        adjustType = -1;
    }

    public void setAdjustNone() {
        adjustType = 0;
    }
}
