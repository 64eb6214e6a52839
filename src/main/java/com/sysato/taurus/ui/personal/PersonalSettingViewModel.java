/*
 * Backs the settings screen. Each open method launches a sub-screen only after preClickHandle
 * confirms a profile with a username and the throttler accepts the click. getLoginStatus refreshes
 * the profile once per setShouldRequest(true). It reports failures as a toast or, for codes that
 * SessionManager treats as session-ending, through the LiveData returned by getShowDialog.
 */
package com.sysato.taurus.ui.personal;

import android.app.Activity;
import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.utils.Throttler;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.PersonalDetailsInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.utils.StringUtils;

import unnamed.LoginAwareSubscriber;
import unnamed.SessionManager;

public class PersonalSettingViewModel extends BaseViewModel {
    private  Throttler  throttle = new Throttler();
    /**
     * Handed out only as read-only LiveData via getShowDialog; it carries the server's error text
     * when the session must end.
     */
    private MutableLiveData<String> showDialogEvent = new MutableLiveData<>();
    /**
     * Starts true so the first getLoginStatus call fetches. Each call clears it, and only
     * setShouldRequest(true) allows another fetch.
     */
    private boolean shouldRequest = true;
    public ObservableField<String> displayName = new ObservableField<>("");

    public PersonalSettingViewModel(Application application) {
        super(application);
    }

    public void setShouldRequest(boolean shouldRequest) {
        this.shouldRequest = shouldRequest;
    }

    public LiveData<String> getShowDialog(){
        return showDialogEvent;
    }

    public void openAccountSecurity() {
        if (preClickHandle()) {
            startActivity(AccountSecurityActivity.class);
        }
    }

    public void openPushNotification() {
        if (preClickHandle()){
            startActivity(PushNotificationActivity.class);
        }
    }



    public void openPrivacyRights() {
        if (preClickHandle()){
            startActivity(PrivacyRightsActivity.class);
        }
    }

    public void openMirrorRecommendSetting(){
        if(preClickHandle()){
            startActivity(MirrorRecommendSettingActivity.class);
        }
    }

    public boolean preClickHandle() {
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();

        // A missing profile or empty username blocks the click: SettingActivity is finished, any
        // other current activity gets a connection-error toast, and both return false. With no
        // current activity the code instead falls through to the throttle check.
        if(personalInfo==null||StringUtils.isEmpty(personalInfo.username)){
            Activity activity = AppManager.getAppManager().currentActivity();
            if(ActivityUtils.isNotNull(activity)){
                if(activity.getClass().getName().equalsIgnoreCase(SettingActivity.class.getName())){
                    finish();
                }else{

                    ToastUtils.showToast(R.string.connection_error);
                }
                return false;
            }
        }
        // Returns true only when throttle.invalid() is false, so a click is refused whenever the
        // throttler reports it invalid.
        return !throttle.invalid();
    }



    public void getLoginStatus() {
        if(shouldRequest) {
            // Cleared before the request starts, so a failed fetch is not retried until
            // setShouldRequest(true) is called again.
            shouldRequest = false;

            TaurusRepository.getInstance().getMyUserPageInfo(new LoginAwareSubscriber<PersonalDetailsInfo>(this) {
                @Override
                public boolean isShowDialog() {
                    return false;
                }

                @Override
                public void onSuccess(PersonalDetailsInfo info) {
                    UserInfoManager.getInstance().updatePersonalInfo(info);
                }

                @Override
                public void onError(String statusCode, String error) {
                    // Codes that SessionManager says need a logout go to the dialog observer with
                    // the error text; all others only show a toast.
                    if(SessionManager.Companion.needUserLogout(statusCode)) {
                        showDialogEvent.setValue(error);
                    }else{
                        ToastUtils.showToast(error);
                    }
                }

            });
        }

    }
}
