/*
 * Assembles ConnectInfo objects from the logged-in account, the cached personal info and the
 * current network session. The session token, session id and account id are packed into a JSON
 * string. getToken encrypts it with CipherHelper, while getTokenNoEncrypt returns it as is. Both
 * return an empty string instead of throwing when the session is incomplete or building fails. The
 * ConnectInfo builders return null unless personal info and an account id exist.
 */
package com.sysato.taurus_common.socket;

import com.sysato.networklib.SessionManager;
import com.sysato.networklib.entity.Session;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.utils.StringUtils;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.socket.bean.ConnectInfo;

import org.json.JSONObject;

import unnamed.CipherHelper;

public class ConnectInfoFactory {

    private static String getToken() {
        JSONObject jsonObject = new JSONObject();
        try {
            Session session = SessionManager.INSTANCE.getSession();
            if (session == null
                    || StringUtils.isEmpty(session.getSessionToken())
                    || StringUtils.isEmpty(session.getSessionId())) {
                return "";
            }

            jsonObject.put("sessionToken", session.getSessionToken());
            jsonObject.put("sessionId", session.getSessionId());
            // The account id comes from LoginManager and is not checked. A null value leaves the
            // key out, because JSONObject.put removes the mapping for null.
            jsonObject.put("accountId", LoginManager.getInstance().getAccountId());

            // 加密后返回
            return new CipherHelper().encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failures in put or encryption also end here, so callers cannot tell a failure from a
        // missing session.
        return "";
    }

    /**
     * 返回未加密的会话 token
     */
    public static String getTokenNoEncrypt() {
        JSONObject jsonObject = new JSONObject();
        try {
            Session session = SessionManager.INSTANCE.getSession();
            if (session == null
                    || StringUtils.isEmpty(session.getSessionToken())
                    || StringUtils.isEmpty(session.getSessionId())) {
                return "";
            }

            jsonObject.put("sessionToken", session.getSessionToken());
            jsonObject.put("sessionId", session.getSessionId());
            jsonObject.put("accountId", LoginManager.getInstance().getAccountId());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 手动触发
     */
    public static ConnectInfo getConnectInfo(boolean saveToken) {
        return getConnectInfo(saveToken, "manual");
    }

    /**
     * 自动触发
     */
    public static ConnectInfo getConnectInfoAuto(boolean saveToken) {
        return getConnectInfo(saveToken, "auto");
    }

    /**
     * autoSetUp is passed through unchanged; the two wrappers above supply "manual" or "auto".
     */
    public static ConnectInfo getConnectInfo(boolean saveToken, String autoSetUp) {
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
        LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
        if (personalInfo == null
                || loginResult == null
                || loginResult.userInfo == null
                || StringUtils.isEmpty(loginResult.userInfo.accountId)) {
            return null;
        }
        // The token may be "" when no session exists, yet a ConnectInfo is still returned; only
        // missing personal or account data yields null.
        return new ConnectInfo(loginResult.userInfo.accountId, getToken(), personalInfo, saveToken, autoSetUp);
    }

    public static ConnectInfo getSetUpConnectInfo(double latitude, double longitude) {
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
        LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
        if (personalInfo == null
                || loginResult == null
                || loginResult.userInfo == null
                || StringUtils.isEmpty(loginResult.userInfo.accountId)) {
            return null;
        }
        // Always saves the token and uses the "manual" label; the coordinates are only set
        // afterwards on the public lat and lng fields.
        ConnectInfo connectInfo = new ConnectInfo(loginResult.userInfo.accountId, getToken(), personalInfo, true, "manual");
        connectInfo.lat = latitude;
        connectInfo.lng = longitude;
        return connectInfo;
    }
}
