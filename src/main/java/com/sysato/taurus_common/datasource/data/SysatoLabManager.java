/*
 * Holds one SysatoLabSetting in memory and reads or writes its named boolean switches through
 * string keys such as "aiControl", "voiceControl" and "shadowMode". Nothing is persisted here.
 * Every getter returns false and every setter does nothing until setSysatoLabSetting supplies a
 * setting. clearData discards the lazily created singleton, so the next getInstance starts with no
 * setting.
 */
package com.sysato.taurus_common.datasource.data;

import com.sysato.taurus_common.datasource.entity.SysatoLabSetting;

import unnamed.SessionManager;

public class SysatoLabManager {
    private static SysatoLabManager sInstance = null;
    private SysatoLabSetting sysatoLabSetting = null;

    private SysatoLabManager() {
        if (!SessionManager.Companion.isUserLogin()) {
            sysatoLabSetting = null;
        }
    }

    private void initSetting(SysatoLabSetting setting) {
        if (sysatoLabSetting == null) {
            sysatoLabSetting = setting;
            sysatoLabSetting.initSettingMap();
        } else {
            addSetting(setting);
        }
    }

    private void addSetting(SysatoLabSetting setting) {
        setting.initSettingMap();
        sysatoLabSetting.settingMap.putAll(setting.settingMap);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. After clearData, the
     * next call builds a new one.
     */
    public static synchronized SysatoLabManager getInstance() {
        if (sInstance == null) {
            sInstance = new SysatoLabManager();
        }
        return sInstance;
    }

    /**
     * Each getter returns false when no setting has been supplied, so an absent setting reads the
     * same as a switch that is off.
     */
    public boolean getAiModel(){
      return  (sysatoLabSetting != null && sysatoLabSetting.getFiledValue("aiModel"));
    }

    /**
     * initSettingMap is called before the setting is stored, so getters and setters never see it
     * without that step. The previous setting is replaced, not merged.
     */
    public void setSysatoLabSetting(SysatoLabSetting setting){
        setting.initSettingMap();
        sysatoLabSetting = setting;
    }

    public boolean getEnableAiControl() {
      return  (sysatoLabSetting != null && sysatoLabSetting.getFiledValue("aiControl"));
    }

    public boolean getEnableVoiceControl() {
        return  (sysatoLabSetting != null && sysatoLabSetting.getFiledValue("voiceControl"));
      }

    public boolean getSysatoLabEnable(){
        return  (sysatoLabSetting != null && sysatoLabSetting.getFiledValue("mainsControl"));
    }
    public void setSysatoLabEnable(boolean enable){
        if(sysatoLabSetting != null){
            sysatoLabSetting.setFiledValue("mainsControl", enable);
        }
    }
    public boolean getEnablePushPoseData() {
        return  (sysatoLabSetting != null && sysatoLabSetting.getFiledValue("pushPoseData"));
    }
    public boolean getEnableImage() {
        return  (sysatoLabSetting != null && sysatoLabSetting.getFiledValue("workoutImageGather"));
    }

    public boolean getEnableShadowMode(){
        return  (sysatoLabSetting != null && sysatoLabSetting.getFiledValue("shadowMode"));
    }


    public boolean getEnableShadowUser(){
        return  (sysatoLabSetting != null && sysatoLabSetting.getFiledValue("shadowUser"));
    }

    /**
     * Writes the same "aiControl" key as setAiControl below, so the two setters behave the same.
     */
    public void setEnableAiControl(boolean value){
        if(sysatoLabSetting != null){
            sysatoLabSetting.setFiledValue("aiControl", value);
        }
    }

    public void setVoice(boolean value){
        if(sysatoLabSetting != null){
            sysatoLabSetting.setFiledValue("voiceControl", value);
        }
    }

    public void setAiControl(boolean value){
        if(sysatoLabSetting != null){
            sysatoLabSetting.setFiledValue("aiControl", value);
        }
    }

    public void setPushPoseData(boolean value){
        if(sysatoLabSetting != null){
            sysatoLabSetting.setFiledValue("pushPoseData", value);
        }
    }

    public void setEnableImage(boolean value){
        if(sysatoLabSetting != null){
            sysatoLabSetting.setFiledValue("workoutImageGather", value);
        }
    }

    /**
     * A null argument leaves that switch unchanged, so callers can update shadowMode and
     * shadowUser independently.
     */
    public void setShadowModify(Boolean shadowMode, Boolean shadowUser){
       if(sysatoLabSetting != null){
           if(shadowMode != null){
               sysatoLabSetting.setFiledValue("shadowMode", shadowMode);
           }
           if(shadowUser != null){
               sysatoLabSetting.setFiledValue("shadowUser", shadowUser);
           }
       }
    }

    /**
     * Clearing sInstance means callers that still hold the old instance keep a separate object
     * that getInstance no longer returns.
     */
    public void clearData() {
        sysatoLabSetting =  null;
        sInstance = null;
    }
}
