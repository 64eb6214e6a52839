/*
 * Lets the user change their display name. initData loads the current name into the field and
 * starts with save disabled. A TextWatcher then updates the save button, the hint line and the
 * length cap on each edit. Save validates the trimmed name and closes at once if it is unchanged;
 * otherwise it sends the name to the server. On success the name is written to LoginManager,
 * UserInfoManager and DeviceConnectHelper. On two known rejection codes an inline hint is shown
 * and the page stays open.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.UserInfoManager;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.utils.StringUtils;

import unnamed.KeyboardUtils;
import unnamed.LoginAwareSubscriber;
import unnamed.PersonalEditBinding;
import unnamed.ValidationUtils;

// 可用于编辑用户名，修改用户信息
public class PersonalEditActivity extends BaseActivity<PersonalEditBinding, BaseViewModel> {
    private static final int PERSONAL_NAME_MAX_LIMIT = 15;

    /**
     * Set once in initData. It is compared with the trimmed input both to enable save and to skip
     * the request when nothing changed.
     */
    private String mOriginUserName; // 原用户名，用于保存时判断用户是否修改过用户名

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personal_edit;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
    @Override
    public String pageName() {
        return "personal_info_name";
    }
    @Override
    public void initData() {
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
        // Without stored profile info there is no name to edit, and mOriginUserName would stay
        // null for the later comparisons, so the page closes.
        if (personalInfo == null) {
            finish();
            return;
        }
        mOriginUserName = personalInfo.username;
        binding.etInput.setText(mOriginUserName);
        KeyboardUtils.fouceOnEditView(this, binding.etInput);
        binding.titleBar.mRightBtnTxt.setTextColor(getResources().getColor(R.color.color_B3B3B3, null));
        binding.titleBar.mRightBtnTxt.setEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.mRightBtnTxt.setOnClickListener(v -> {
            PageTracker.INSTANCE.track("click_save_button", null);
            String newUserName = binding.etInput.getText().toString().trim();
            // Failing ValidationUtils shows a toast and keeps the page open, even when the watcher
            // had already enabled save.
            if (!ValidationUtils.isValidUserNickName(newUserName)) {
                ToastUtils.showToast(R.string.input_username_error_tips);
                return;
            }

            // 用户名有修改，则保存用户名。
            if (mOriginUserName.equals(newUserName)) {
                finish();
            } else {
                TaurusRepository.getInstance().updateUserName(newUserName, new LoginAwareSubscriber<Object>(viewModel) {
                    @Override
                    public void onSuccess(Object s) {
                        // 本地更新保存的用户名
                        LoginManager.getInstance().setUserName(newUserName);
                        // The cached profile is changed in place, marked as having a modified
                        // username, and stored back through setPersonalInfo.
                        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
                        personalInfo.username = newUserName;
                        personalInfo.personalDetailsInfo.usernameModified = true;
                        UserInfoManager.getInstance().setPersonalInfo(personalInfo);
                        DeviceConnectHelper.getInstance().updateUserInfoIfNeed(0, 0, newUserName, null, 0, null);
                        finish();
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Both codes show a red hint under the field and hide tvCancel, so the
                        // user can edit and retry. Any other code falls back to
                        // LoginAwareSubscriber's default handling.
                        if (code != null && code.equals("CONTENT_100005")) {
                            showInputTip(R.color.color_FF6554, R.string.display_name_taken_tip);
                            binding.tvSave.setVisibility(View.VISIBLE);
                            binding.tvCancel.setVisibility(View.GONE);
                        } else if (code != null && code.equals("CONTENT_100004")) {
                            showInputTip(R.color.color_FF6554, R.string.display_name_censored_tip);
                            binding.tvSave.setVisibility(View.VISIBLE);
                            binding.tvCancel.setVisibility(View.GONE);
                        } else {
                            super.onError(code, message);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initViewObservable() {
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    setInputLimit(s);
                } else {
                    binding.titleBar.mRightBtnTxt.setEnabled(false);
                    binding.titleBar.mRightBtnTxt.setTextColor(getResources().getColor(R.color.color_B3B3B3));
                }
            }
        });
        // 调整光标位置
        String inputText = binding.etInput.getText().toString();
        if (!StringUtils.isEmpty(inputText)) {
            binding.etInput.setSelection(inputText.length());
        }
        KeyboardUtils.fouceOnEditView(this, binding.etInput);
    }

    /**
     * Shows tvSave as a coloured hint line. judgeInputTip later hides or keeps it and sets
     * tvCancel to match.
     */
    final void showInputTip(int color, int stringId) {
        int styleColor = ContextCompat.getColor(this, color);
        binding.tvSave.setVisibility(View.VISIBLE);
        binding.tvSave.setTextColor(styleColor);
        binding.tvSave.setText(stringId);
    }

    private void judgeInputTip(int length) {
        // The length here is untrimmed. Under 3, save is disabled and a grey hint appears. Over
        // 15, a red hint appears. From 3 to 14, the hint is hidden. At exactly 15 the hint is left
        // as it was, so a red hint from a longer entry stays after truncation.
        if (length < 3) {
            binding.titleBar.mRightBtnTxt.setEnabled(false);
            binding.titleBar.mRightBtnTxt.setTextColor(getResources().getColor(R.color.color_B3B3B3));
            showInputTip(R.color.color_B3B3B3, R.string.input_username_error_tips);
        } else if (length > PERSONAL_NAME_MAX_LIMIT) {
            showInputTip(R.color.color_FF6554, R.string.sysato_username_length_max_limit_tips);
        } else if (length != PERSONAL_NAME_MAX_LIMIT) {
            binding.tvSave.setVisibility(View.GONE);
        }

        // tvCancel is shown only while no hint is visible, so the two never appear together.
        if (binding.tvSave.getVisibility() == View.VISIBLE) {
            binding.tvCancel.setVisibility(View.GONE);
        } else {
            binding.tvCancel.setVisibility(View.VISIBLE);
        }
    }

    private void setInputLimit(Editable s) {
        // 保存按钮是否可以点击
        String inputStr = s.toString();
        String trimmedName = inputStr.trim();
        // Save is enabled only for non-empty trimmed text that differs from the original and has
        // at least 3 characters. With original "Anna", the input " Anna " trims to "Anna" and
        // leaves save disabled.
        boolean saveEnabled = !TextUtils.isEmpty(trimmedName) && !mOriginUserName.equals(trimmedName) && trimmedName.length() >= 3;
        if (saveEnabled) {
            binding.titleBar.mRightBtnTxt.setTextColor(getResources().getColor(R.color.color_374D9D));
        } else {
            binding.titleBar.mRightBtnTxt.setTextColor(getResources().getColor(R.color.color_B3B3B3));
        }
        binding.titleBar.mRightBtnTxt.setEnabled(saveEnabled);

        // 监听输入了几个字
        int length = inputStr.length();
        judgeInputTip(length);
        // Truncation needs both the raw and the trimmed length above 15. Typing a 16th character
        // after "abcdefghijklmno" gives 16 and 16, so the text becomes the first 15 trimmed
        // characters. That setText runs this watcher again with length 15, which keeps the red
        // hint from the first pass.
        if (length > PERSONAL_NAME_MAX_LIMIT && trimmedName.length() > PERSONAL_NAME_MAX_LIMIT) {
            String newText = trimmedName.substring(0, PERSONAL_NAME_MAX_LIMIT);
            binding.etInput.setText(newText);
            binding.etInput.setSelection(newText.length());
        }
    }

}
