/*
 * Shows the signed-in account's email and offers password change and logout. initData closes the
 * screen when no account is stored. Otherwise it hands the account to LogoutViewModel, which the
 * logout button then calls. The email is read again on every resume.
 */
package com.sysato.taurus.ui.personal;

import android.os.Bundle;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.web.TWebActivity;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;
import com.sysato.utils.AppContextHolder;

import unnamed.ActivityAccountSecurityBinding;
import unnamed.EnvManager;

/**
 * @Description: 账号管理
 */
public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecurityBinding, LogoutViewModel> {

    private LoginResult mAccountInfo;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_security;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

        mAccountInfo = LoginManager.getInstance().getAccountInfo();
        // With no signed-in account there is nothing to show or log out, so the page closes before
        // any listener is attached.
        if (mAccountInfo == null) {
            finish();
            return;
        }
        viewModel.loginResult = mAccountInfo;

        binding.logoutButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                viewModel.logout();
            }
        });

        binding.changePassword.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // Both the launch and the title string use the application context rather than
                // this activity.
                TWebActivity.startUrl(AppContextHolder.getContext(), EnvManager.Companion.getInstance().getEnv().getResetPasswordH5(),
                        AppContextHolder.getContext().getString(R.string.tv_change_password));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the email here rather than in initData lets a value updated in LoginManager
        // while this page was hidden appear on return.
        updateEmail();
    }

    private void updateEmail() {
        String email = LoginManager.getInstance().getAccountInfo().userInfo.email;

        binding.email.setTvTipContent(email);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
