/*
 * Dialog-style prompt that asks the user to install a downloaded device update now or in a
 * scheduled window. initData reads the shared VirgoUpdateInfo and closes at once if a course
 * screen is in front or no info exists. Both buttons call sendUpdateCmd, which sends
 * update/install and closes the dialog on any reply. A zero end time means install now and ends
 * the device session; a non-zero one records the scheduled time in VirgoUpdateScheduler.
 */
package com.sysato.taurus.ui.ble;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.data.CourseActivityResolver;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.VirgoUpdateScheduler;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityVirgoUpdateDialogBinding;
import unnamed.DataCallback;
import unnamed.TimeUtils;

@Route(path = "/taurus/VirgoUpdateTipsActivity")
public class VirgoUpdateTipsActivity extends BaseActivity<ActivityVirgoUpdateDialogBinding, BaseViewModel> {

    private VirgoUpdateInfo mUpdateInfo;
    /**
     * Read from the scheduler in initData. It picks the title text and which tracking event the
     * defer click records.
     */
    private boolean mIsBeforeDawn2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixes the window at 308 by 500 dp, centered, so the activity appears as a dialog box.
        layoutParams.width = ScreenUtils.dp2px(this, 308);
        layoutParams.height = ScreenUtils.dp2px(this, 500);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_virgo_update_dialog;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Closes before reading any state when AppManager's current activity is one that
        // CourseActivityResolver recognizes, so the prompt does not open over a course.
        if (CourseActivityResolver.isInstanceCourseActivity(AppManager.getAppManager().currentActivity())) {
            finish();
            return;
        }
        mUpdateInfo = DeviceConnectHelper.getInstance().getVirgoUpdateInfo();
        if (mUpdateInfo == null) {
            finish();
            return;
        }
        // Touching outside does nothing. Together with the empty onBackPressed, the dialog ends
        // only through a send result.
        setFinishOnTouchOutside(false);
        mIsBeforeDawn2 = VirgoUpdateScheduler.getInstance().isBeforeDawn2();
        // tvTitle is the defer option: it shows pending_install when isBeforeDawn2 is true and
        // before_dawn2_install otherwise.
        binding.tvTitle.setText(mIsBeforeDawn2 ? R.string.pending_install : R.string.before_dawn2_install);
        binding.btnInstall.setText(R.string.update_now);
        if (mUpdateInfo == null) {
            finish();
            return;
        }
        // A forced update hides the defer option, leaving only install now.
        binding.tvTitle.setVisibility(mUpdateInfo.forceUpdate ? GONE : VISIBLE);
        binding.tvVirgoVersion.setText(String.format(getString(R.string.version_name_tip), mUpdateInfo.versionName));
        binding.tvVersionUpdate.setText(mUpdateInfo.releaseLog);
    }

    @Override
    public void initViewObservable() {
        binding.btnInstall.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                PageTracker.INSTANCE.track("click_install_now", map -> {
                    map.put("upgrade_version", "v" + mUpdateInfo.versionName);
                    return null;
                });
                // Zero start and end request an immediate install.
                sendUpdateCmd(0, 0);
            }
        });
        binding.tvTitle.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // Sends the scheduler's window; mIsBeforeDawn2 chooses which tracking event is
                // recorded.
                long updateStart = VirgoUpdateScheduler.getInstance().getUpdateStartTime();
                long updateEnd = VirgoUpdateScheduler.getInstance().getUpdateEndTime();
                sendUpdateCmd(updateStart, updateEnd);
                if (mIsBeforeDawn2) {
                    PageTracker.INSTANCE.track("click_install_delay_1hour", map -> {
                        map.put("upgrade_version", "v" + mUpdateInfo.versionName);
                        return null;
                    });
                } else {
                    PageTracker.INSTANCE.track("click_install_tonight", map -> {
                        map.put("upgrade_version", "v" + mUpdateInfo.versionName);
                        return null;
                    });
                }
            }
        });
    }

    /**
     * Every outcome closes the dialog. A failed reply or an error shows a toast first; a
     * successful reply records or clears the schedule before finishing.
     */
    private void sendUpdateCmd(long updateStart, long updateEnd) {
        try {
            showDialog();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("updateStartAt", updateStart);
            jsonObject.put("updateEndAt", updateEnd);
            LogUtils.i("sendUpdateCmd updateStart=" + TimeUtils.format(updateStart, "yyyy-MM-dd HH:mm:ss") + ",updateEndAt=" + TimeUtils.format(updateEnd, "yyyy-MM-dd HH:mm:ss"));
            SocketManager.startSendData("update/install", jsonObject.toString(), new DataCallback() {
                @Override
                public void onSucc(BaseRes res) {
                    try {
                        dismissDialog();
                        if (!res.isSucc()) {
                            ToastUtils.showToast(R.string.update_error);
                            finish();
                            return;
                        }
                        // a non-zero end time schedules the install, zero installs right away
                        if (updateEnd != 0) {
                            // Stored under the device name. VirgoDeviceUpdateActivity reads it
                            // with getVirgoUpdateTime and then shows the tips text instead of the
                            // install-time button.
                            VirgoUpdateScheduler.getInstance().setVirgoUpdateTime(mUpdateInfo.deviceName, updateEnd);
                        } else {
                            // Immediate install: clears this device's scheduled time and the
                            // scheduler state, resets the shared update and connection flags,
                            // drops the socket and closes the device screens.
                            VirgoUpdateScheduler.getInstance().resetVirgoUpdateTime(mUpdateInfo.deviceName);
                            VirgoUpdateScheduler.getInstance().clear();
                            DeviceConnectHelper.getInstance().resetVirgoUpdate();
                            if (!StringUtils.isEmpty(mUpdateInfo.deviceName)) {
                                ToastUtils.showToast(String.format(getString(R.string.the_devices_is_updating), mUpdateInfo.deviceName));
                            } else {
                                ToastUtils.showToast(R.string.device_is_updating);
                            }
                            DeviceConnectHelper.getInstance().setConnected(false);
                            SocketManager.disconnect();
                            AppManager.getAppManager().finishActivity(DeviceManageActivity.class);
                            AppManager.getAppManager().finishActivity(VirgoUpdateTipsActivity.class);
                            AppManager.getAppManager().finishActivity(SlimNetworkInfoActivity.class);
                            AppManager.getAppManager().finishActivity(BleUpateDeviceNameActivity.class);
                            AppManager.getAppManager().finishActivity(DeviceInfoActivity.class);
                        }
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    dismissDialog();
                    ToastUtils.showToast(R.string.update_error);
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is ignored, so the dialog closes only through the install flow.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public String pageName() {
        return "hardware_upgrade";
    }
}
