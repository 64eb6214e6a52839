/*
 * Onboarding screen reached through the /taurus/DeviceConfirmActivity route, with two ways
 * forward. Tapping the device text or the add-devices button logs a connect click and opens
 * DeviceSlimCheckActivity. Tapping the account text logs a switch-account click, drops any live
 * device connection and asks the repository to log out. The back key does nothing, so the user
 * must take one of these paths.
 */
package com.sysato.taurus.ui.device;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.StatusBarUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.socket.SocketManager;

import unnamed.DeviceConfirmBinding;
import unnamed.LoginAwareSubscriber;
import unnamed.SessionManager;

@Route(path = "/taurus/DeviceConfirmActivity")
public class DeviceConfirmActivity extends BaseActivity<DeviceConfirmBinding, BaseViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_confirm;
    }

    @Override
    public void initStatusBarColor() {
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

        // Each handler overrides onDebouncedClick of a DebouncedClickListener subclass rather than
        // onClick.
        binding.deviceText.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                goDeviceCheck();
            }
        });
        binding.addDevicesButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                goDeviceCheck();
            }
        });
        binding.accountText.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                doLogout();
            }
        });

    }

    private void doLogout() {
        PageTracker.INSTANCE.track("click_switch_account_button", null);
        // The disconnect message is sent, and the flag cleared, only while the helper reports a
        // connection. Logging out with no device skips the socket call.
        if (DeviceConnectHelper.getInstance().isConnected()) {
            SocketManager.startSendData("disconnect", null, null);
            DeviceConnectHelper.getInstance().setConnected(false);
        }
        // Both outcomes call handleLogout, so the local session is ended even when the server
        // request fails.
        TaurusRepository.getInstance().logout(new LoginAwareSubscriber<Object>(viewModel) {
            @Override
            public void onSuccess(Object o) { SessionManager.Companion.handleLogout(); }
            @Override
            public void onError(String code, String msg) { SessionManager.Companion.handleLogout(); }
        });
    }

    private void goDeviceCheck() {
        PageTracker.INSTANCE.track("click_connect_button", null);
        startActivity(DeviceSlimCheckActivity.class);
    }

    /**
     * Left empty and without calling super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public String pageName() {
        return "onboarding_device_setup";
    }
}
