/*
 * One right-side title button whose type chooses text or image display.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class JSTitleRightBtn implements Serializable {
    public String type;
    public String content;
    public String onPress;

    /**
     * Both type checks ignore case, and a null type makes each of them false.
     */
    public boolean isText() {
        return "TEXT".equalsIgnoreCase(type);
    }

    public boolean isImage() {
        return "IMAGE".equalsIgnoreCase(type);
    }

}
