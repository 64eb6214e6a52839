/*
 * Builds the serializable profile for a connection request: client identity and version, an
 * environment tag, login credentials, and body data copied from PersonalInfo. The full constructor
 * fills these from its arguments, MMKV, the app context's metadata and version, and the personal
 * profile. The no-argument constructor leaves every field at its default. Both constructors map
 * VIRGO_APP_KEY to minimum version 1000 in dependencies.
 */
package com.sysato.taurus_common.socket.bean;

import android.content.Context;

import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.utils.DevMode;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.AppVersionUtil;
import com.sysato.utils.MetaDataUtil;
import com.sysato.utils.StringUtils;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import androidx.collection.ArrayMap;

public class ConnectInfo implements Serializable {
    public static final String VIRGO_APP_KEY = "YOUR_VIRGO_APP_KEY";
    public static final int VIRGO_MIN_VERSION_CODE = 1000;

    public static final String CONNECT_MANUAL = "manual";
    public static final String CONNECT_AUTO = "auto";
    public static final String CLIENT_TYPE = "taurus_android";
    public int age;
    public int gender;
    public double weight;
    public double height;
    public String connectType = CONNECT_MANUAL;
    public String client = CLIENT_TYPE;
    public Map<String, Integer> dependencies = new ArrayMap<>();
    public boolean forceConnect;
    public String accountId;
    public String token;
    public String avatarUrl;
    public double lat;
    public double lng;
    public String appKey;
    public String env;
    public String userName;
    public long versionCode;
    public String versionName;

    public ConnectInfo() {
        dependencies.put(VIRGO_APP_KEY, VIRGO_MIN_VERSION_CODE);
    }

    public ConnectInfo(String accountId, String token, PersonalInfo personalInfo, boolean forceConnect) {
        this(accountId, token, personalInfo, forceConnect, CONNECT_MANUAL);
    }

    public ConnectInfo(String accountId, String token, PersonalInfo personalInfo, boolean forceConnect, String connectType) {
        dependencies.put(VIRGO_APP_KEY, VIRGO_MIN_VERSION_CODE);
        this.connectType = connectType;
        this.accountId = accountId;
        this.token = token;
        this.forceConnect = forceConnect;
        // The stored network choice is read in every build but used only when DevMode.forDev() is
        // true. With nothing stored it falls back to QA, which gives env qa. Any other stored
        // value, and every non-dev build, gives pro.
        String devNetwork = MMKV.defaultMMKV().decodeString("DEV_NETWORK", "QA");
        if(DevMode.forDev()) {
            if("QA".equals(devNetwork)) {
                this.env = "qa";
            } else if("DEV".equals(devNetwork)) {
                this.env = "dev";
            } else {
                this.env = "pro";
            }
        } else {
            this.env = "pro";
        }
        Context context = AppContextHolder.getContext();
        // Without an app context, appKey and versionName stay null and versionCode stays 0.
        if (context != null) {
            this.appKey = MetaDataUtil.getMetaData(context, "APP_KEY");
            this.versionCode = AppVersionUtil.getCurrentVersionCode(context);
            this.versionName = AppVersionUtil.getCurrentVersion(context);
        }
        // With no PersonalInfo, age, gender, height and weight stay 0 and userName stays null.
        // When a profile is present, personalDetailsInfo must be non-null because it is
        // dereferenced without a check.
        if (personalInfo != null) {
            this.gender = personalInfo.isMale() ? 0 : 1;
            Date now = new Date();
            Date date = new Date(personalInfo.personalDetailsInfo.birthday);
            // Age counts calendar years only and ignores month and day, so a birth in December
            // with a current date in January of the next year gives 1.
            this.age = now.getYear() - date.getYear();
            this.avatarUrl = personalInfo.avatarUrl;
            this.height = personalInfo.personalDetailsInfo.height;
            this.weight = personalInfo.personalDetailsInfo.weight;
            // An empty profile username falls back to the logged-in account's username; with no
            // login result or user info, userName stays null.
            if (StringUtils.isEmpty(personalInfo.username)){
                LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
                if (loginResult!=null&&loginResult.userInfo != null) {
                    userName = loginResult.userInfo.username;
                }
            }else {
                userName = personalInfo.username;
            }
        }
    }
}
