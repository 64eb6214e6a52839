/*
 * Hosts the account and service settings. Each resume asks PersonalSettingViewModel for the login
 * status. Text it posts to getShowDialog() opens a tips dialog whose confirm signs the user out
 * fully and returns to the login screen. A screen started with SETTING_REQUEST_CODE that finishes
 * with RESULT_OK marks the view model to request again.
 */
package com.sysato.taurus.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.sysato.networklib.SessionManager;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.utils.DialogManager;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.data.LoginManager;

import unnamed.ScheduleRouter;
import unnamed.CommonDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SettingBinding;

public class SettingActivity extends BaseActivity<SettingBinding, PersonalSettingViewModel> {

    public static final int SETTING_REQUEST_CODE = 1;

    @Override
    public void initData() {
        viewModel.getShowDialog().observe(this, this::showLoginTipsDialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getLoginStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers activity results before onResume, so this flag is already set when
        // getLoginStatus runs next.
        if (requestCode == SETTING_REQUEST_CODE && resultCode == RESULT_OK) {
            viewModel.setShouldRequest(true);
        }
    }

    private void showLoginTipsDialog(String content) {
        DialogManager.getInstance().showDialog(this, getString(R.string.common_tips), content, getString(R.string.ensure),
                getString(R.string.cancel), getString(R.string.ensure), new CommonDialog.DialogActionCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                    }

                    // Only the single-button confirm acts; cancel and the two-button confirm do
                    // nothing.
                    @Override
                    public void onSingleConfirm() {

                        try {
                            // The stored account id, network session and login state are cleared
                            // before all activities finish. The login route then opens as the only
                            // page. An exception at any step is printed and skips the steps after
                            // it.
                            LoginManager.getInstance().saveAccountId(null);
                            SessionManager.INSTANCE.clearSession();
                            LoginManager.getInstance().logout();
                            ScheduleRouter.INSTANCE.didLogout();
                            AppManager.getAppManager().finishAllActivity();
                            ARouter.getInstance().build("/taurusLogin/LoginActivity").navigation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, Gravity.CENTER, true, false, false);

    }

    /**
     * 获取内容布局id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * @return ViewModel中的variableId
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public String pageName() {
        return "account_and_service";
    }


}
