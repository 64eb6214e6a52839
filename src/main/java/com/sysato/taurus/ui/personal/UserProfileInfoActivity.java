/*
 * Shows the signed-in user's profile and sends each edit elsewhere. Birthday, gender, height and
 * weight open a web page built from the environment's profile-setting URL plus an encoded code and
 * value. The avatar goes through the photo picker and an upload instead. The view model raises
 * one-shot ObservableBoolean flags that initData listens to, while the gender, height and weight
 * handlers are wired directly on the binding. Every onResume refetches the details into
 * UserInfoManager and rebinds, so the screen shows changes made on the web page once the user
 * returns from it.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.PersonalDetailsInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.google.gson.Gson;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.EnvManager;
import unnamed.LoginAwareSubscriber;
import unnamed.PhotoPicker;
import unnamed.UserProfileActivityBinding;

public class UserProfileInfoActivity extends BaseActivity<UserProfileActivityBinding,UserProfileViewModel>{

    /**
     * Values sent as the code query parameter. Each is paired with its own value format: plain
     * text for birthday and gender, a JSON object for height and weight.
     */
    public static final String HEIGHT = "H5_HEIGHT_SET";
    public static final String WEIGHT = "H5_WEIGHT_SET";
    public static final String GENDER = "H5_GENDER_SET";
    public static final String BIRTHDAY = "H5_BIRTHDAY_SET";

    /**
     * Latest merged profile, set only after a successful fetch in updateInfo; null until then.
     */
    private PersonalInfo mPersonalInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without cached user info the screen closes. By the Android lifecycle, finishing inside
        // onCreate skips onStart and onResume, so updateInfo never runs in that case.
        if (UserInfoManager.getInstance().noUserInfo()){
            finish();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_profile;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Works as a one-shot event: selectBirthDay sets the flag true, and this callback opens
        // the web page and sets it back to false. The reset notifies too, which the get() check
        // ignores. Without the reset the next true would not fire, because ObservableBoolean
        // notifies only when the value changes.
        viewModel.events.birthdayChanged.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.events.birthdayChanged.get()){
                    String url = EnvManager.Companion.getInstance().getEnv().getUserProfileSetting();
                    // Reads birthday from the cached UserInfoManager profile, not from
                    // mPersonalInfo, and turns it into text by string concatenation.
                    String valueStr = "" + UserInfoManager.getInstance().getPersonalInfo().personalDetailsInfo.birthday;
                    try {
                        // Builds base?code=H5_BIRTHDAY_SET&value=<encoded birthday>. UTF-8 is
                        // always supported in Java, so the catch is not reached in practice. If it
                        // were, the exception would come before +=, leaving url as the bare base
                        // address.
                        url += "?code=" + URLEncoder.encode(BIRTHDAY,"utf-8") + "&value=" + URLEncoder.encode(valueStr,"utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    TWebActivity.startUrl(UserProfileInfoActivity.this,url,null);
                    viewModel.events.birthdayChanged.set(false);
                }
            }
        });

        // Same one-shot pattern as the birthday flag, but here the flag is cleared right after the
        // picker is launched, before the user has chosen a photo.
        viewModel.events.avatarChanged.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.events.avatarChanged.get()){
                    // The picker is a shared instance; the callback handed to it here captures
                    // this activity and is reset in onDestroy.
                    PhotoPicker.getInstance().fromBoth("personal_profile",UserProfileInfoActivity.this, new PhotoPicker.PhotoCallback() {
                        @Override
                        public void onSuccess(File file, boolean isOriginal) {
                            PageTracker.INSTANCE.track("click_confirm_button", null);
                            // Uploads the chosen file with the subscriber asked to show its
                            // dialog, unlike the silent fetch in updateInfo.
                            TaurusRepository.getInstance().updateUserHeadPicture(file, new LoginAwareSubscriber<String>(viewModel) {
                                @Override
                                public boolean isShowDialog() {
                                    return true;
                                }

                                @Override
                                public void onSuccess(String url) {
                                    // An empty or null URL changes nothing and shows no message.
                                    // Otherwise the cached profile is updated in place, rebound to
                                    // the layout and stored back. Only the new URL goes to
                                    // DeviceConnectHelper; the other arguments are zero or null.
                                    if (!TextUtils.isEmpty(url)) {
                                        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
                                        personalInfo.personalDetailsInfo.avatarModified = true;
                                        personalInfo.avatarUrl = url;
                                        binding.setPersonal(personalInfo);
                                        UserInfoManager.getInstance().setPersonalInfo(personalInfo);
                                        DeviceConnectHelper.getInstance().updateUserInfoIfNeed(0,0,null,url,0,null);
                                    }
                                }

                                @Override
                                public void onError(String statusCode, String error) {
                                    ToastUtils.showToast(error);
                                }
                            });
                        }

                        @Override
                        public void onError(int errorCode) {
                            ToastUtils.showToast(errorCode);
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                    viewModel.events.avatarChanged.set(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including coming back from the web page, so edits
        // made there are reloaded.
        updateInfo();
    }



    private void updateInfo() {
        // Silent fetch with no onError override here, so a failure leaves the screen showing
        // whatever it last bound.
        TaurusRepository.getInstance().getMyUserPageInfo(new LoginAwareSubscriber<PersonalDetailsInfo>(viewModel) {
            @Override
            public boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(PersonalDetailsInfo info) {
                // Merges the fetched details into the shared profile first, then reads the merged
                // PersonalInfo back. This way the binding, mPersonalInfo and the view model all
                // hold the same object.
                UserInfoManager.getInstance().updatePersonalInfo(info);
                mPersonalInfo = UserInfoManager.getInstance().getPersonalInfo();
                UserProfileInfoActivity.this.binding.setPersonal(mPersonalInfo);
                viewModel.personalInfo = mPersonalInfo;
            }
        });
    }

    @Override
    public void initViewObservable() {
        binding.genderEntry.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                String url = EnvManager.Companion.getInstance().getEnv().getUserProfileSetting();
                // A null or empty gender is sent as an empty value (value=). This also keeps
                // URLEncoder.encode from being given null.
                String gender = UserInfoManager.getInstance().getPersonalInfo().personalDetailsInfo.gender;
                try {
                    url += "?code=" + URLEncoder.encode(GENDER,"utf-8") + "&value="
                            + URLEncoder.encode(TextUtils.isEmpty(gender)?"":gender,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                TWebActivity.startUrl(UserProfileInfoActivity.this,url,null);
            }
        });

        binding.heightEntry.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // The value is a JSON object of height and its display unit, then URL-encoded. For
                // example, height 170 with unit cm gives
                // {"height":"170","heightDisplayUnit":"cm"}. Key order follows HashMap and is not
                // fixed.
                Map<String,String> map = new HashMap<>();
                map.put("height",""  +UserInfoManager.getInstance().getPersonalInfo().personalDetailsInfo.height);
                map.put("heightDisplayUnit",UserInfoManager.getInstance().getPersonalInfo().personalDetailsInfo.heightDisplayUnit);
                String url = EnvManager.Companion.getInstance().getEnv().getUserProfileSetting();
                String value  = new Gson().toJson(map);
                try {
                    url += "?code=" + URLEncoder.encode(HEIGHT,"utf-8") + "&value=" + URLEncoder.encode(value,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                TWebActivity.startUrl(UserProfileInfoActivity.this,url,null);
            }
        });

        binding.weightEntry.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                Map<String,String> map = new HashMap<>();
                // Same scheme as height: weight and weightDisplayUnit are serialized by Gson into
                // one JSON value under code H5_WEIGHT_SET.
                map.put("weight",""  +UserInfoManager.getInstance().getPersonalInfo().personalDetailsInfo.weight);
                map.put("weightDisplayUnit",UserInfoManager.getInstance().getPersonalInfo().personalDetailsInfo.weightDisplayUnit);
                String url = EnvManager.Companion.getInstance().getEnv().getUserProfileSetting();
                String value  = new Gson().toJson(map);
                try {
                    url += "?code=" + URLEncoder.encode(WEIGHT,"utf-8") + "&value=" + URLEncoder.encode(value,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                TWebActivity.startUrl(UserProfileInfoActivity.this,url,null);
            }
        });
    }

    @Override
    public String pageName() {
        // Same string as the tag passed to PhotoPicker.fromBoth in initData.
        return "personal_profile";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and tells the shared picker to reset the callback given to it
        // in initData, which captures this activity and its binding.
        PhotoPicker.getInstance().resetCallback();
    }
}
