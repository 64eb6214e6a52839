/*
 * Backs a privacy settings screen with two bindable switches: whether pose data is pushed, and
 * whether others may view this user's training records. initData calls getData, which loads the
 * server's privacy settings and fills both fields. Each switch method sends the inverted value to
 * CommonRepository.updateTrainInfo and flips the local field only after that call succeeds, so the
 * switch reflects what the server accepted. poseRuleCommand opens a web page whose URL comes from
 * the active environment.
 */
package com.sysato.taurus.ui.personal.model;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.SysatoLabSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.EnvManager;
import unnamed.LoginAwareSubscriber;
import unnamed.BindingCommand;
import unnamed.VoidCallback;

public class PersonalSettingsViewModel extends BaseViewModel {

    /**
     * Bound command that opens TWebActivity on the active environment's pose-rule H5 URL, passing
     * an empty string as the third argument.
     */
    public BindingCommand poseRuleCommand = new BindingCommand<>(new VoidCallback() {
        @Override
        public void call() {
            TWebActivity.startUrl(getApplication(), EnvManager.Companion.getInstance().getEnv().getPoseRuleH5(),"");
        }
    });

    public PersonalSettingsViewModel(Application application) {
        super(application);
    }

    public void initData() {
        getData();
    }

    /**
     * Stays null until getData succeeds. switchSkeleton treats null as false.
     */
    private final ObservableField<Boolean> poseDataToggle = new ObservableField<>();
    public ObservableField<Boolean> getCheckedEvent() {
        return poseDataToggle;
    }
    /**
     * Stays null until it is loaded. switchShowActivities treats null as true, and getData also
     * falls back to true when the server returns no settings.
     */
    private final ObservableField<Boolean> showActivitiesToggle = new ObservableField<>();
    public ObservableField<Boolean> getCkShowActivities() {
        return showActivitiesToggle;
    }

    /**
     * 体态数据上传开关
     */
    public void switchSkeleton(){
        Boolean aBoolean = poseDataToggle.get();
        // A null value counts as off, so a click before loading sends true to the server.
        boolean _originData = aBoolean != null ? aBoolean : false;
        // The request body is a list of maps, each holding a "field" name and its new "value".
        // Only one setting is sent here.
        ArrayList<HashMap<String, Object>> values = new ArrayList<>();
        HashMap<String, Object> value1 = new HashMap<>();
        value1.put("field", "pushPoseData");
        value1.put("value", !_originData);
        values.add(value1);
        // Snapshot of the state at click time. Both the success callback and the tracking lambda
        // use it, so the field is always set to the inverse of this snapshot.
        boolean finalATemp = _originData;
        CommonRepository.INSTANCE.updateTrainInfo(values, new LoginAwareSubscriber<Void>(this) {
            @Override
            public void onSuccess(Void data) {
                // This runs only on success. On error the field is left unchanged, so the switch
                // keeps its old state.
                poseDataToggle.set(!finalATemp);
                // ObservableField.set notifies only when the value differs, so this explicit
                // notify refreshes bound views even when the value did not change.
                poseDataToggle.notifyChange();
            }

            @Override
            public void onError(String errCode, String msg) {
                super.onError(errCode, msg);
            }
        });
        // Tracking fires right away, before the server answers. toggle_state holds the requested
        // new state, so going from off to on sends "1".
        PageTracker.INSTANCE.track("click_motion_posture_analysis_toggle", params -> {
            params.put("toggle_state", !finalATemp ? "1" : "0");
            return null;
        });
    }

    /**
     * 展示运动记录开关
     */
    public void switchShowActivities(){
        Boolean aBoolean = showActivitiesToggle.get();
        // The default is true here, unlike the pose switch. A click before loading sends false.
        boolean _originData = aBoolean != null ? aBoolean : true;
        ArrayList<HashMap<String, Object>> values = new ArrayList<>();
        HashMap<String, Object> value1 = new HashMap<>();
        value1.put("field", "othersViewMyTrainingRecords");
        value1.put("value", !_originData);
        values.add(value1);
        boolean finalATemp = _originData;
        CommonRepository.INSTANCE.updateTrainInfo(values, new LoginAwareSubscriber<Void>(this) {
            @Override
            public void onSuccess(Void data) {
                showActivitiesToggle.set(!finalATemp);
                showActivitiesToggle.notifyChange();
            }

            @Override
            public void onError(String errCode, String msg) {
                super.onError(errCode, msg);
            }
        });
    }

    /**
     * 获取隐私数据信息
     */
    public void getData() {
        CommonRepository.INSTANCE.getPrivacySetting(new LoginAwareSubscriber<SysatoLabSetting>() {
            @Override
            public void onSuccess(SysatoLabSetting data) {
                super.onSuccess(data);
                // Null data, a null list and an empty list all fall back to the defaults: pose
                // upload off, and showing activities on.
                if (data != null && data.settings != null && !data.settings.isEmpty()) {
                    // Items with other field names are ignored. If a field appears more than once,
                    // the last item wins.
                    for(SysatoLabSetting.SettingItem settingItem : data.settings) {
                        if ("pushPoseData".equals(settingItem.field)) {
                            poseDataToggle.set(settingItem.value);
                        }
                        if ("othersViewMyTrainingRecords".equals(settingItem.field)) {
                            showActivitiesToggle.set(settingItem.value);
                        }
                    }
                    poseDataToggle.notifyChange();
                } else {
                    poseDataToggle.set(false);
                    showActivitiesToggle.set(true);
                }
            }
        });
    }
}
