/*
 * Builds an AiConfig payload: playbackControl comes from the caller, while aPR and shadowMode are
 * read from SysatoLabManager once, at construction. Later changes to those two settings are not
 * reflected.
 */
package com.sysato.taurus.socket.bean;

import com.sysato.taurus_common.datasource.data.SysatoLabManager;
import com.sysato.taurus_common.socket.bean.AiConfig;

import java.io.Serializable;

public class DeviceSettingCommand implements Serializable {

    public AiConfig aiConfig = new AiConfig();

    public DeviceSettingCommand(boolean playbackControl) {
        aiConfig.playbackControl = playbackControl;
        aiConfig.aPR = SysatoLabManager.getInstance().getEnablePushPoseData();
        aiConfig.shadowMode = SysatoLabManager.getInstance().getEnableShadowMode();

    }
}
