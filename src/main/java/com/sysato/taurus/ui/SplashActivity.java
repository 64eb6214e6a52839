/*
 * Launch screen that decides where the app goes next. onCreate first runs judgeAwakenLauch, which
 * lets dealRoute handle a push payload or deep link and otherwise finishes the splash when the
 * main or login screen is already running beneath it. It then always schedules route, which after
 * 1500 ms sends a logged-in user to onboarding or the main screen and anyone else to login.
 * checkIsOnboarding gets the onboarding state from a local flag or from the server, and a server
 * error counts as completed. MainActivity is only started when AppManager holds none, so an
 * existing main screen is reused.
 */
package com.sysato.taurus.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.sysato.taurus.R;
import com.sysato.taurus.data.CoursePlayRecoverSync;
import com.sysato.taurus.data.CoursePlaySync;
import com.sysato.taurus.data.GamePlayProgressSync;
import com.sysato.taurus.push.base.PushActionRegistry;
import com.sysato.taurus.push.base.PushNotifyCallback;
import com.sysato.taurus.push.bean.PushMessage;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.CoroutinesUtils;
import com.sysato.taurus_base.utils.LaunchTimeUtil;
import com.sysato.taurus_base.utils.StatusBarUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.datasource.data.CommonConfigCache;
import com.sysato.taurus_common.datasource.data.DeepLinkRouter;
import com.sysato.taurus_common.datasource.entity.OnboardingInfo;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;
import com.google.android.gms.common.util.Base64Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import unnamed.ClassResolver;
import unnamed.LoginAwareSubscriber;
import unnamed.AccountRepository;
import unnamed.OnboardingManager;
import unnamed.RouteNavigator;
import unnamed.JsonParser;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SessionManager;
import kotlin.jvm.functions.Function0;

public class SplashActivity extends AppCompatActivity {

    private boolean launchHandled = false;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested on every API level except 26 (Android 8.0), where the platform
        // rejects a fixed orientation for translucent activities. The request is made before
        // super.onCreate.
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDarkMode(this);
        StatusBarUtils.setTransparent(this);
        PageTracker.INSTANCE.log("launch_app");
        setContentView(R.layout.activity_splash);
        // route is scheduled whatever judgeAwakenLauch decided, including when it already called
        // finish.
        judgeAwakenLauch();
        route();

    }

    /**
     * Decides whether this launch is an awakening of an app that is already running. If dealRoute
     * handled a push or link, that flow owns the screen. Otherwise the splash finishes when more
     * than one activity is tracked and one of them is the main or login screen. For example, a
     * stack of [MainActivity, SplashActivity] has size 2, so the splash finishes and the user
     * stays where they were.
     */
    private void judgeAwakenLauch() {
        if(dealRoute()){
            return;
        }
        int size = AppManager.getAppManager().getActivityStack().size();
        if(size > 1) {
            Activity activityMain = AppManager.getAppManager().getActivity(ClassResolver.Companion.getClassByRouterPath("/taurusMain/MainActivity"));
            Activity activityLogin = AppManager.getAppManager().getActivity(ClassResolver.Companion.getClassByRouterPath("/taurusLogin/LoginActivity"));
            if(activityMain != null || activityLogin != null) {
                LogUtils.d("SplashActivity size= " + size);
                finish();
                return;
            }
        }

        // Android sets this flag when an existing task is brought to the front rather than a new
        // launch, so the splash closes here too.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            LogUtils.d("SplashActivity FLAG_ACTIVITY_BROUGHT_TO_FRONT finish");
            finish();
        }
    }

    /**
     * Runs exactly one of the two callbacks. The local OnboardingManager flag is checked first so
     * that no network call is made. A null server result or any error calls onCompleted, so a
     * failed request lets the user into the main screen instead of blocking them.
     */
    private void checkIsOnboarding(Function0 onOnboarding, Function0 onCompleted) {
        if (OnboardingManager.isInOnboarding()) {
            onOnboarding.invoke();
            return;
        }
        AccountRepository.INSTANCE.getOnboardingInfo(new LoginAwareSubscriber<OnboardingInfo>() {
            @Override
            public void onSuccess(OnboardingInfo onboardingInfo) {
                if (onboardingInfo != null) {
                    // The fetched info is cached in MMKV as JSON under the key "OnboardingInfo"
                    // before branching, so the value is stored whichever callback runs.
                    MMKV.defaultMMKV().encode("OnboardingInfo", JSON.toJSONString(onboardingInfo));
                    if (!onboardingInfo.completed) {
                        onOnboarding.invoke();
                    } else {
                        onCompleted.invoke();
                    }
                } else {
                    onCompleted.invoke();
                }
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                onCompleted.invoke();
            }
        });
    }

    /**
     * The 1500 ms delay keeps the splash visible before navigating. Every branch finishes the
     * splash once it has started the next screen.
     */
    private void route() {
        CoroutinesUtils.Companion.runOnUiThreadDelayActivity(this, 1500L, () -> {
            LaunchTimeUtil.Companion.needReduceSplashDelay();
            if (SessionManager.Companion.isUserLogin()) {
                // A logged-in user gets the common config refreshed and the analytics identity set
                // to the account id before the onboarding check runs.
                CommonConfigCache.getInstance().getTaurusCommonConfig(false, false, null);
                SensorsDataAPI.sharedInstance().login(LoginManager.getInstance().getAccountId());
                checkIsOnboarding(() -> {
                    ARouter.getInstance()
                            .build("/taurusLogin/OnboardingLoadingActivity")
                            .navigation();
                    finish();
                    return null;
                }, () -> {
                    // The three course-progress syncs are only enabled on the completed path; the
                    // onboarding path leaves them as they are.
                    CoursePlaySync.getInstance().setEnable(true);
                    CoursePlayRecoverSync.getInstance().setEnable(true);
                    GamePlayProgressSync.INSTANCE.setEnable(true);
                    Activity activityMain = AppManager.getAppManager().getActivity(ClassResolver.Companion.getClassByRouterPath("/taurusMain/MainActivity"));
                    if(activityMain == null) {
                        ARouter.getInstance()
                                .build("/taurusMain/MainActivity")
                                .navigation();
                    }
                    finish();
                    return null;
                });
            } else {
                if (!launchHandled) {
                    ARouter.getInstance()
                            .build("/taurusLogin/LoginActivity")
                            .navigation();
                }
                finish();
            }
            return null;
        });
    }

    /**
     * Returns true only when a logged-in user arrived through a push payload or a deep link that
     * this method now handles. Push data comes as a Base64-encoded JSON string in the "extras"
     * extra. A link comes either as a "uri" extra paired with an "itbl" extra, or as the intent
     * data. Any exception is logged and yields false.
     */
    private boolean dealRoute(){
        try {
            Intent intent = getIntent();
            if (intent.getExtras() != null && intent.getExtras().getString("extras") != null) {
                // Base64 decoding runs before the login check, so a malformed payload throws into
                // the catch below and the method returns false.
                String extras = new String(Base64Utils.decode(intent.getExtras().getString("extras")));
                // A push opened while logged out starts the login screen and reports the push as
                // unhandled; its payload is not kept.
                if(!SessionManager.Companion.isUserLogin()){
                    ARouter.getInstance()
                            .build("/taurusLogin/LoginActivity")
                            .navigation();
                    launchHandled = true;
                    return false;
                }
                PushMessage pushMessage = JsonParser.getParser().fromJson(extras, PushMessage.class);
                // The message type t selects a registered PushNotifyCallback. true is returned
                // even when t is empty or has no registered callback, because the payload came
                // through the push channel.
                if (pushMessage != null && !StringUtils.isEmpty(pushMessage.t)) {
                    PushNotifyCallback notifyCallback = PushActionRegistry.getInstance().getAction(pushMessage.t);
                    if (notifyCallback != null) {
                        Activity activityMain = AppManager.getAppManager().getActivity(ClassResolver.Companion.getClassByRouterPath("/taurusMain/MainActivity"));
                        if(activityMain == null) {
                            // The business type "WEB" is recorded for launch timing only when a
                            // new MainActivity is about to be started.
                            LaunchTimeUtil.Companion.setBusinessType("WEB");
                            ARouter.getInstance()
                                    .build("/taurusMain/MainActivity")
                                    .navigation();
                        }
                        notifyCallback.onNotifyMessageOpen(this, pushMessage);
                    }
                }
                return true;
            }else{
                String uri = null;
                if(intent.getExtras()!=null && intent.getExtras().containsKey("itbl") && intent.getExtras().containsKey("uri")) {
                    uri = intent.getExtras().getString("uri");
                }
                Uri data = intent.getData();
                if(uri == null && data!=null) {
                    uri = data.toString().replaceAll("/$", "");
                }
                if(uri!=null) {
                    if(!SessionManager.Companion.isUserLogin() && uri!=null){
                        // A link opened while logged out is stored in DeepLinkRouter and reported
                        // as unhandled, so normal routing continues.
                        DeepLinkRouter.Companion.setUri(uri);
                        return false;
                    }
                    PageTracker.INSTANCE.log("SplashActivity dealRoute url : " + uri);
                    Class mainClass = ClassResolver.Companion.getClassByRouterPath("/taurusMain/MainActivity");
                    Activity activityMain = AppManager.getAppManager().getActivity(mainClass);
                    if(activityMain == null) {
                        LaunchTimeUtil.Companion.setBusinessType("WEB");
                        ARouter.getInstance()
                                .build("/taurusMain/MainActivity")
                                .navigation();
                    }
                    String finalUri = uri;
                    // The link opens 1000 ms later, after MainActivity has had time to start
                    // underneath. The splash finishes even if opening the link throws.
                    ThreadUtils.postToUiThreadDelayed(()->{
                        try {
                            RouteNavigator.Companion.open(this, finalUri);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                        finish();
                    },1000L);
                    return true;
                }
            }
        }catch (Exception e) {
            PageTracker.INSTANCE.log("SplashActivity dealRoute error : " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Launch timing is only recorded when the window gains focus, the point at which the
        // splash is actually shown.
        if (hasFocus) {
            LaunchTimeUtil.Companion.judgeWarmLaunch();
            LaunchTimeUtil.Companion.recordSplashStart();
        }
    }
}
