/*
 * One entry of the app's common configuration (/config/get): a key and its value as text.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;

public class CommonConfigBean implements Serializable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
