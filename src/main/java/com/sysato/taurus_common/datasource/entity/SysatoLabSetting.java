/*
 * Holds per-account feature switches as a list of named boolean items and gives access to them by
 * key. The list is indexed into settingMap by initSettingMap, and the getter and setter work only
 * on that map. The string constants are the keys stored in each item's field.
 */
package com.sysato.taurus_common.datasource.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysatoLabSetting implements Serializable {
    public static final String VOICECONTROL = "voiceControl";
    public static final String AICONTROL = "aiControl";
    public static final String WORKOUTIMAGEGATHER = "workoutImageGather";
    public static final String SHADOWMODE = "shadowMode";
    public static final String AIMODEL = "aiModel";
    public static final String PUSHPOSEDATA = "pushPoseData";
    public static final String MAINSCONTROL = "mainsControl";
    public static final String SHADOWUSER = "shadowUser";
    public static final String HAVEAFITUREDAY = "haveAFITUREDay";
    public long accountId;
    public List<SettingItem> settings;
    /**
     * Null until initSettingMap runs; getFiledValue and setFiledValue throw NullPointerException
     * before that.
     */
    public Map<String, SettingItem> settingMap = null;

    /**
     * Rebuilds the map from scratch on each call. If two items share a field, the later one in the
     * list wins, and a null settings list yields an empty map.
     */
    public void initSettingMap() {
        settingMap = new HashMap<>();
        if (settings != null) {
            for (SettingItem item : settings) {
                settingMap.put(item.field, item);
            }
        }
    }

    /**
     * A key that is not present reads as false.
     */
    public boolean getFiledValue(String key) {
        SettingItem item = settingMap.get(key);
        return item != null ? item.value : false;
    }

    /**
     * An existing item is updated in place, and that item is the same object held in settings. A
     * new key gets a new item in settingMap only; the settings list is never extended.
     */
    public void setFiledValue(String key, boolean value) {
        SettingItem item = settingMap.get(key);
        if (item == null) {
            item = new SettingItem();
            item.field = key;
            settingMap.put(key, item);
        }
        item.value = value;
    }

    public class SettingItem implements Serializable {
        public String field;
        public boolean value;
    }
}
