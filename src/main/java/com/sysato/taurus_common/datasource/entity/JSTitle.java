/*
 * Title bar settings: theme, text, close and back handlers, and right-side buttons.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class JSTitle implements Serializable {
    public String theme;
    public String text;
    public String onClosePress;
    public String onBackPress;
    public List<JSTitleRightBtn> buttons;

    /**
     * True for the theme LIGHT in any letter case; null or any other theme gives false.
     */
    public boolean isThemeLight() {
        return "LIGHT".equalsIgnoreCase(theme);
    }

}
