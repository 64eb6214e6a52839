/*
 * Keeps the user's PersonalInfo as an in-memory cache backed by MMKV, where it is stored as Gson
 * JSON encrypted with CipherHelper under the key "key_person". The writers (setPersonalInfo,
 * setSportInfo and updatePersonalInfo) change the cached object and then persist it, and each save
 * also calls FlutterNotifier. Reads go through getPersonalInfo, which loads from MMKV on first use
 * and never returns null. refreshPersonInfo fetches the profile from CommonRepository and passes
 * it to setPersonalInfo. clearPersonalInfo drops both the cache and the stored copy.
 */
package com.sysato.taurus_common.datasource.data;

import android.text.TextUtils;

import com.sysato.networklib.exception.CryptoFailedException;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceVO;
import com.sysato.taurus_common.datasource.entity.PersonalDetailsInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.UserSettingBean;
import com.sysato.utils.StringUtils;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;

import unnamed.CipherHelper;
import unnamed.EventBus;
import unnamed.FlutterNotifier;
import unnamed.LoginAwareSubscriber;

/**
 * 使用 MMKV 存储用户信息
 */
public class UserInfoManager {
    private static UserInfoManager sInstance = new UserInfoManager();
    /**
     * Starts out null and is filled lazily by getPersonalInfo or by any of the writers;
     * clearPersonalInfo sets it back to null.
     */
    private PersonalInfo personalInfo;

    private UserInfoManager(){

    }

    public static UserInfoManager getInstance(){
        return sInstance;
    }

    /**
     * The EventBus post happens before the merge, so subscribers receive the incoming object
     * before it has been given the cached details and sport settings.
     */
    public void setPersonalInfo(PersonalInfo personalInfo) {
        EventBus.getDefault().post(personalInfo);
        if (this.personalInfo != null) {
            PersonalDetailsInfo oldPersonalDetailsInfo = this.personalInfo.personalDetailsInfo;
            HashMap<String, Object> userSportSetting = this.personalInfo.userSportSetting;
            // A full profile replaces the cached one, but the previous personalDetailsInfo and
            // userSportSetting are carried over, so those two parts can only be changed through
            // updatePersonalInfo and setSportInfo.
            this.personalInfo = personalInfo;
            this.personalInfo.personalDetailsInfo = oldPersonalDetailsInfo;
            this.personalInfo.userSportSetting = userSportSetting;
        } else {
            this.personalInfo = personalInfo;
        }
        savePersonalInfo(personalInfo);
    }

    /**
     * 设置运动设置信息
     * @param bean bean
     */
    public void setSportInfo(UserSettingBean bean) {
        // Sport settings are dropped when no profile is in memory; nothing is loaded from MMKV
        // here.
        if(personalInfo == null){
            return;
        }
        List<HashMap<String, Object>> settings = bean.getSettings();
        if (!settings.isEmpty()) {
            // Each entry's "field" value becomes the key and its "value" entry becomes the value.
            // Later entries with the same field overwrite earlier ones, and keys that are not in
            // the list are kept.
            for (HashMap<String, Object> map : settings) {
                personalInfo.userSportSetting.put((String) map.get("field"), map.get("value"));
            }
        }
        savePersonalInfo(personalInfo);
    }

    /**
     * 更新个人信息
     * @param personalDetailsInfo 需要更新的个人信息
     */
    public void updatePersonalInfo(PersonalDetailsInfo personalDetailsInfo) {
        // A null argument leaves the cache unchanged, but the current object is still posted and
        // saved; savePersonalInfo returns early if that object is null.
        if (personalDetailsInfo != null) {
            if(personalInfo == null){
                personalInfo = new PersonalInfo();
            }
            this.personalInfo.personalDetailsInfo = personalDetailsInfo;
        }

        EventBus.getDefault().post(personalInfo);
        savePersonalInfo(personalInfo);
    }


    /**
     * 获取用户信息
     * @return 用户信息，未登录时返回空对象
     */
    public PersonalInfo getPersonalInfo(){
        // Loads from MMKV only while nothing is cached. If loading yields null, an empty
        // PersonalInfo with a DeviceVO is cached instead, so callers can read deviceVO without a
        // null check.
        if (personalInfo == null) {
            personalInfo = loadPersonalInfoFromLocal();
        }

        if(personalInfo == null){
            // 返回空对象，保证不为 null
            personalInfo = new PersonalInfo();
            personalInfo.deviceVO = new DeviceVO();
        }

        if(personalInfo.deviceVO == null){
            personalInfo.deviceVO = new DeviceVO();
        }

        return personalInfo;
    }

    /**
     * Reads only the in-memory field and never loads from MMKV, so it reports true until a profile
     * has been set or loaded.
     */
    public boolean noUserInfo(){
        return personalInfo == null || StringUtils.isEmpty(personalInfo.accountId) || StringUtils.isEmpty(personalInfo.username);
    }

    /**
     * After this, getPersonalInfo finds nothing stored and caches an empty object.
     */
    public  void  clearPersonalInfo(){
        personalInfo=null;
        MMKV.defaultMMKV().remove("key_person");
    }

    private void savePersonalInfo(PersonalInfo personalInfo){
        if(personalInfo == null){
            return;
        }

        // The profile is serialized as a whole, including the preserved details and sport
        // settings, and then encrypted before it is written.
        String personalJson = new Gson().toJson(personalInfo);
        String secPersonInfoJson = null;
        try {
            secPersonInfoJson = new CipherHelper().encrypt(personalJson);
        } catch (CryptoFailedException e) {
            e.printStackTrace();
            return;
        }
        MMKV.defaultMMKV().encode("key_person", secPersonInfoJson);

        // Runs after every successful save, so Flutter is told about each stored change.
        FlutterNotifier.Companion.notifyFlutter();
    }

    /**
     * Returns null when the key is missing or empty, and also when decryption or JSON parsing
     * throws, because every exception is caught here.
     */
    private PersonalInfo loadPersonalInfoFromLocal(){
        String secPersonInfoJson = MMKV.defaultMMKV().decodeString("key_person");
        if (secPersonInfoJson != null && !TextUtils.isEmpty(secPersonInfoJson)) {
            try {
                String personalJson = new CipherHelper().decrypt(secPersonInfoJson);
                Gson gson = new Gson();
                return gson.fromJson(personalJson, PersonalInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void refreshPersonInfo(){
        CommonRepository.INSTANCE.getMyUserPageInfo(new LoginAwareSubscriber<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                super.onSuccess(personalInfo);
                // Goes through setPersonalInfo, so a refresh keeps the locally cached details and
                // sport settings.
                setPersonalInfo(personalInfo);
            }

            @Override
            public void onError(String errorCode, String message) {
                super.onError(errorCode, message);
                // A failed fetch leaves the cache untouched and only shows the server message.
                ToastUtils.showToast(message);
            }
        });
    }
}
