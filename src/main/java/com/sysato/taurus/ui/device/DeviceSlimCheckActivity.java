/*
 * Onboarding step that gets a device connected and then moves the user on. The continue tap
 * switches off automatic update checks. If DeviceConnectHelper already reports a connection, it
 * reports the onboarding connection to the server; otherwise findDevice starts device setup.
 * Permission and activity results go to the helper, onOpen reruns findDevice, and onActivityResult
 * picks the next screen once setup succeeds. Each exit also finishes DeviceConfirmActivity.
 */
package com.sysato.taurus.ui.device;

import android.content.Intent;
import android.os.Bundle;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.StatusBarUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.VirgoUpdateChecker;

import unnamed.LoginAwareSubscriber;
import unnamed.OnboardingManager;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.SlimDeviceCheckBinding;

public class DeviceSlimCheckActivity extends BaseActivity<SlimDeviceCheckBinding, BaseViewModel> implements DeviceConnectHelper.OpenCallback{

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_slim_device_check;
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
        binding.animationView.setImageAssetsFolder("images/");
    }

    @Override
    public void initViewObservable() {
        binding.tvNext.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                PageTracker.INSTANCE.track("click_continue_button", null);
                // Auto update checking is switched off before either branch, so it is off whether
                // or not a device is already connected.
                VirgoUpdateChecker.setAutoCheckUpdate(false);
                if (DeviceConnectHelper.getInstance().isConnected()) {
                    CommonRepository.INSTANCE.setOnboardingDeviceConnect(new LoginAwareSubscriber<Void>(viewModel) {
                        @Override
                        public void onSuccess(Void unused) {
                            super.onSuccess(unused);
                            // Navigation happens only in onSuccess, after the server call
                            // succeeds. Both onboarding screens are then finished.
                            ARouter.getInstance().build("/taurusLogin/CompletePrefileGuideActivity").navigation();
                            AppManager.getAppManager().finishActivity(DeviceConfirmActivity.class);
                            DeviceSlimCheckActivity.this.finish();
                        }
                    });
                } else {
                    findDevice();
                }

            }
        });
        binding.layoutBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                finish();
            }
        });
    }

    private void findDevice() {
        // The user page request runs first, and the permission check and device manager start run
        // only when it succeeds. Its result object is not used.
        TaurusRepository.getInstance().getMyUserPageInfo(new LoginAwareSubscriber<Object>(viewModel) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // If checkPermission returns false, nothing starts here. onOpen reruns findDevice,
                // so the check and start are tried again each time the helper calls it.
                if (DeviceConnectHelper.getInstance().checkPermission(DeviceSlimCheckActivity.this,DeviceSlimCheckActivity.this)) {
                    DeviceConnectHelper.getInstance().startDeviceManager(DeviceSlimCheckActivity.this, true);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and this activity are passed on to the helper; the permission
        // names and grant results are not.
        DeviceConnectHelper.getInstance().onRequestPermissionsResult(requestCode, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DeviceConnectHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        // The helper sees every result first. Then isSetupSucc decides, from the same request and
        // result codes, whether device setup finished.
        if(DeviceConnectHelper.getInstance().isSetupSucc(requestCode, resultCode)) {
            // isDeviceVC001 devices report the connection to the server before going to the
            // profile guide, as on the continue tap. Other devices go straight to
            // OnboardingCheckVirgoUpdateActivity with no server call.
            if (OnboardingManager.getInstance().isDeviceVC001()) {
                CommonRepository.INSTANCE.setOnboardingDeviceConnect(new LoginAwareSubscriber<Void>(viewModel) {
                    @Override
                    public void onSuccess(Void unused) {
                        super.onSuccess(unused);
                        ARouter.getInstance().build("/taurusLogin/CompletePrefileGuideActivity").navigation();
                        AppManager.getAppManager().finishActivity(DeviceConfirmActivity.class);
                        DeviceSlimCheckActivity.this.finish();
                    }
                });
            } else {
                ARouter.getInstance().build("/taurusLogin/OnboardingCheckVirgoUpdateActivity").navigation();
                AppManager.getAppManager().finishActivity(DeviceConfirmActivity.class);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper's open callback is cleared each time this screen is destroyed.
        DeviceConnectHelper.getInstance().clearOpenCallBack();
    }

    @Override
    public void onOpen() {
        findDevice();
    }

    @androidx.annotation.Nullable
    @Override
    public String pageName() {
        return "turn_on_device";
    }
}
