/*
 * Exposes user and session calls to H5 pages over dsbridge: it returns the encrypted session and
 * client data with account details, shows a re-login dialog, and refreshes cached member info on
 * request. The subscription code sent to the page comes from the constructor when one was given,
 * otherwise from the cached personal info that refreshPersonalInfo updates. It keeps no activity
 * of its own; logout finds the current activity through AppManager.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.sysato.networklib.interceptor.HeaderInterceptor;
import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResponse;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.MemberSubscriptionInfoVO;
import com.sysato.taurus_common.datasource.entity.PersonalDetailsInfo;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.taurus_common.dialog.DialogType;
import com.sysato.utils.LogRouter;
import com.sysato.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoginAwareSubscriber;
import unnamed.SessionManager;

import wendu.dsbridge.CompletionHandler;

/*** 用户操作相关dsbridge API 。<br>
 * 异步 @JavascriptInterface 方法的第二个参数为回调方法，用于返回响应数据。<br>
 *
 */
class UserWebApi implements WebApi {
    /**
     * 返回给H5的订阅code，为空时取个人信息中的订阅<br>
     */

    private String subscribeCode = null;

    public UserWebApi(String subscribeCode) {
        this.subscribeCode = subscribeCode;
    }

    /**
     * Passing null makes getSessionInfo fall back to the subscription stored in the cached
     * personal info.
     */
    public UserWebApi() {
        this(null);
    }

    /**
     * Answers synchronously. A missing session string, account info or user info all return the
     * same "user not login" error, so the page cannot tell them apart; only the log lines differ.
     */
    @JavascriptInterface
    public JSONObject getSessionInfo(Object msg) throws JSONException {
        // A new interceptor is made on each call just to read the current encrypted session and
        // client strings.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        String sessionObj = headerInterceptor.getSessionEncryptString();
        if (TextUtils.isEmpty(sessionObj)) {
            LogRouter.log("UserApi", "getSessionInfo - error, sessionObj is empty");
            return JsResult.error("user not login").toJSONObject();
        } else {
            String appClientObj = headerInterceptor.getClientDataEncryptString();
            JSONObject jsonObject = new JSONObject()
                    .put("sessionObj", sessionObj)
                    .put("appClientObj", appClientObj);

            LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
            if (loginResult == null) {
                LogRouter.log("UserApi", "getSessionInfo - error, accountInfo is null");
                return JsResult.error("user not login").toJSONObject();

            }
            LoginResponse loginResponse = loginResult.userInfo;
            if (loginResponse == null) {
                LogRouter.log("UserApi", "getSessionInfo - error, userInfo is null");
                return JsResult.error("user not login").toJSONObject();
            }

            // An empty account id is only logged; the reply still succeeds and carries the empty
            // id.
            if (TextUtils.isEmpty(loginResponse.accountId)) {
                LogRouter.log("UserApi", "getSessionInfo - warn, accountId is empty");
            }

            // With org.json, putting a null value removes the key, so a null id, name or email is
            // left out of the reply rather than sent as null.
            jsonObject.put("accountId", loginResponse.accountId);
            jsonObject.put("userName", loginResponse.username);
            jsonObject.put("email", loginResponse.email);

            LogRouter.log("UserApi", "getSessionInfo - success, id: " + loginResponse.accountId + ", un: " + loginResponse.username + ", pn: " + loginResponse.phoneNumber);

            // Only null triggers the fallback: a code given to the constructor is sent as is, even
            // if empty, while the fallback is added only when non-empty, so the key may be absent.
            if (subscribeCode != null) {
                jsonObject.put("subscribeCode", subscribeCode);
            } else {
                MemberSubscriptionInfoVO vo = UserInfoManager.getInstance().getPersonalInfo().memberSubscriptionInfoVO;

                if (vo != null && !TextUtils.isEmpty(vo.getSubscription())) {
                    jsonObject.put("subscribeCode", vo.getSubscription());
                }
            }
            return JsResult.success(jsonObject).toJSONObject();
        }
    }

    /**
     * 退出登录
     */
    @JavascriptInterface
    public void logout(Object msg, final CompletionHandler<JSONObject> handler) {
        // Both texts come from the message when present. getString throws for a missing key, so if
        // errorMsg is found but title is not, the page's message is used with the default title; a
        // null message keeps both defaults.
        LogUtils.i("UserApi", "logout start");
        String errorMsg = "please login again";
        String title = "Tips";
        try {
            final JSONObject jsonObject = (JSONObject) msg;
            LogUtils.i("UserApi", "logout jsonObject : " + jsonObject.toString());
            errorMsg = jsonObject.getString("errorMsg");
            title = jsonObject.getString("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into final locals so the dialog's anonymous listener can capture them.
        final String titleTemp = title;
        final String errorMsgTemp = errorMsg;
        try {
            Activity activity = AppManager.getAppManager().currentActivity();
            // With a live activity the user must tap the login button before logout runs; without
            // one, logout happens at once with no dialog.
            if (ActivityUtils.isNotNull(activity)) {
                new CommonDialog.Builder(activity)
                        .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                        .setTitle(titleTemp)
                        .setContent(errorMsgTemp)
                        .setPositiveButton(R.string.login, new DialogMenu.DialogClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {
                                SessionManager.Companion.handleLogout();
                            }
                        })
                        .show();
            } else {
                SessionManager.Companion.handleLogout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success is always reported and comes before the user taps the dialog, so it means only
        // that the request was taken.
        handler.complete(JsResult.success(null).toJSONObject());
        LogUtils.i("UserApi", "logout end");
    }


    @JavascriptInterface
    public void update(Object msg, final CompletionHandler<JSONObject> handler) {
        // The message is expected to be a string; any value other than MEMBER_INFO, including
        // null, just returns success with no refresh.
        final String type = (String) msg;
        if ("MEMBER_INFO".equals(type)) {
            refreshPersonalInfo();
        }
        // Completes without waiting for the refresh, so the page is answered before the new info
        // is cached.
        handler.complete(JsResult.success(null).toJSONObject());
    }

    /**
     * Fetches the user page info in the background and, on success, replaces the cached personal
     * info that getSessionInfo reads for its fallback subscription code. Both flags below return
     * false for this background refresh.
     */
    private void refreshPersonalInfo() {
        TaurusRepository.getInstance().getMyUserPageInfo(new LoginAwareSubscriber<PersonalDetailsInfo>() {
            @Override
            public void onSuccess(PersonalDetailsInfo model) {
                UserInfoManager.getInstance().updatePersonalInfo(model);
            }

            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public boolean isShowToast() {
                return false;
            }
        });
    }


    /**
     * Nothing is set up or released here, because no views or activity are held.
     */
    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public String getNamespace() {
        return "user";
    }
}
