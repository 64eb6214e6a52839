/*
 * Stores login state in the default MMKV store: the account ID, the token, a JSON copy of
 * LoginResult, a first-favorite flag for each account and a Parcelable login response. The session
 * itself goes to SessionManager. The username lives in the JSON record, so setUserName and
 * getUserName parse that record and rewrite it. The single instance comes from a holder class and
 * is created on the first getInstance call.
 */
package com.sysato.taurus_base.base.data;

import android.os.Parcelable;
import android.text.TextUtils;

import com.sysato.networklib.SessionManager;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

public class LoginManager {

    private static final String PREFS_KEY_ACCOUNT_ID = "key_account_id";
    private static final String PREFS_KEY_ACCOUNT_INFO = "key_account_info";
    private static final String LOGIN_RESPONSE = "login_response";
    private static final String PREFS_TOKEN = "login_token";
    private static final String KEY_FIRST_ADD_FAV = "key_first_add_fav";

    public static LoginManager getInstance() {
        return LoginManagerHolder.INSTANCE;
    }

    private LoginManager() {
    }


    public void saveAccountId(String loginResponse) {
        // Null is stored as an empty string, so after a null save getAccountId returns an empty
        // string, not null.
        if (loginResponse == null) {
            MMKV.defaultMMKV().encode(PREFS_KEY_ACCOUNT_ID, "");
        }else {
            MMKV.defaultMMKV().encode(PREFS_KEY_ACCOUNT_ID, loginResponse);
        }
    }

    public String getAccountId() {
        return MMKV.defaultMMKV().decodeString(PREFS_KEY_ACCOUNT_ID);
    }

    /**
     * 保存当前 token
     */
    public void saveToken(String token) {
        MMKV.defaultMMKV().encode(PREFS_TOKEN,
                                  (TextUtils.isEmpty(token) ? "" : token));
    }

    public String getToken() {
        return MMKV.defaultMMKV().decodeString(PREFS_TOKEN);
    }

    /**
     * 是否首次添加至常用项目
     */
    public boolean isFirstAddFav() {
        // The key appends the account ID: account 42 gives key_first_add_fav42. Each account
        // starts at true until addFav writes false for it.
        return MMKV.defaultMMKV().decodeBool(KEY_FIRST_ADD_FAV + getAccountId(), true);
    }

    public void addFav() {
        MMKV.defaultMMKV().encode(KEY_FIRST_ADD_FAV + getAccountId(), false);
    }

    /**
     * 解析个人的基本信息并保存至本地
     */
    public void saveAccountInfo(LoginResult result) {
        if (result == null || result.userInfo == null) {
            // With no result the record is emptied first, so setUserName below finds nothing to
            // parse and does nothing.
            MMKV.defaultMMKV().encode(PREFS_KEY_ACCOUNT_INFO, "");
            LoginManager.getInstance().saveAccountId("");
            LoginManager.getInstance().setUserName("");
            LoginManager.getInstance().saveToken("");
        } else {
            // setUserName edits the record stored before this call; the new JSON written next
            // replaces it and already carries this username.
            LoginManager.getInstance().saveAccountId(result.userInfo.accountId);
            LoginManager.getInstance().saveToken(result.authentication == null ? null : result.authentication.getSessionToken());
            LoginManager.getInstance().setUserName(result.userInfo.username);
            MMKV.defaultMMKV().encode(PREFS_KEY_ACCOUNT_INFO, new Gson().toJson(result));
        }
    }

    public LoginResult getAccountInfo() {
        //获取用户的信息
        LoginResult loginResult = new LoginResult();
        String string = MMKV.defaultMMKV().decodeString(PREFS_KEY_ACCOUNT_INFO);
        try {
            // Gson returns null for a null or empty stored string, so the result can be null. The
            // empty LoginResult is kept only when parsing throws.
            loginResult = new Gson().fromJson(string, LoginResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loginResult;
    }

    public String getUserName() {
        String username = null;
        String loginInfo = MMKV.defaultMMKV().decodeString(PREFS_KEY_ACCOUNT_INFO);
        if (loginInfo == null) {
            return null;
        }
        try {
            LoginResult loginResponse = new Gson().fromJson(loginInfo, LoginResult.class);
            // A record without userInfo throws here; the exception is caught and the method
            // returns null.
            username = loginResponse.userInfo.username;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return username;
    }

    public void setUserName(String username) {
        String loginInfo = MMKV.defaultMMKV().decodeString(PREFS_KEY_ACCOUNT_INFO);
        try {
            LoginResult loginResponse = new Gson().fromJson(loginInfo, LoginResult.class);
            // With no stored record, or no userInfo in it, there is nothing to update.
            if (loginResponse == null || loginResponse.userInfo == null) {
                return;
            }
            loginResponse.userInfo.username = username;
            MMKV.defaultMMKV().encode(PREFS_KEY_ACCOUNT_INFO, new Gson().toJson(loginResponse));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存session
     */
    public void saveSession(LoginResult result) {
        // result must not be null; only its authentication is passed on.
        SessionManager.INSTANCE.setSession(result.authentication);
    }

    /**
     * 清除session
     */
    public void logout() {
        // The session is cleared first; then the username, the JSON record and the account ID are
        // emptied in turn.
        SessionManager.INSTANCE.clearSession();
        LoginManager.getInstance().setUserName(null);
        LoginManager.getInstance().saveAccountInfo(null);
        LoginManager.getInstance().saveAccountId("");

    }

    public void saveLoginResponse(Object loginResponse) {
        if (loginResponse == null) {
            return;
        }
        // The object must implement Parcelable; anything else fails the cast with a
        // ClassCastException.
        MMKV.defaultMMKV().encode(LOGIN_RESPONSE, (Parcelable) loginResponse);
    }


    public Parcelable getLoginResponse(Class clazz) {
        // clazz should be the Parcelable class that was saved, so MMKV can rebuild the object.
        return MMKV.defaultMMKV().decodeParcelable(LOGIN_RESPONSE,clazz);
    }

    private static final class LoginManagerHolder {
        private static final LoginManager INSTANCE = new LoginManager();
    }

}
