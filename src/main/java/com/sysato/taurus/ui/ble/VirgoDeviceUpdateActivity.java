/*
 * Shows a pending firmware update for the connected device and drives it from download to install
 * over the socket. initData reads the shared VirgoUpdateInfo from DeviceConnectHelper, renders it,
 * then requests fresh info with update/get_info; a successful reply replaces the shared info and
 * subscribes to VirgoUpdateScheduler progress pushes. Both the reply and the pushes go through
 * updateVirgoInfo, which picks the button and progress state. The main button either asks the
 * device to keep downloading or, once the download is complete, runs a five-second countdown and
 * sends update/install with zero times for an immediate install. A connection observer closes the
 * device screens when the link drops.
 */
package com.sysato.taurus.ui.ble;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.VirgoUpdateScheduler;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.taurus_common.socket.ConnectStatus;
import com.sysato.taurus_common.socket.ConnectStatusHolder;
import com.sysato.taurus_common.socket.ConnectStatusListener;
import com.sysato.taurus_common.socket.ConnectStatusObserver;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityVirgoUpdateBinding;
import unnamed.DataCallback;
import unnamed.JsonParser;
import unnamed.TimeUtils;

@Route(path = "/taurus/VirgoDeviceUpdateActivity")
public class VirgoDeviceUpdateActivity extends BaseActivity<ActivityVirgoUpdateBinding, BaseViewModel> {
    /**
     * Current update state. It is replaced by the get_info reply and by every scheduler progress
     * push, and all click handlers read it.
     */
    private VirgoUpdateInfo mUpdateInfo;
    /**
     * Created in registerUpdate and removed from the scheduler in onDestroy.
     */
    private VirgoUpdateScheduler.SyncProgressListener mOnSyncProgress;

    /**
     * True only while the install countdown runs. updateVirgoInfo returns early in that time, so
     * progress pushes cannot overwrite the countdown text or bring back the progress bar.
     */
    private boolean mUpdating = false;
    /**
     * The install countdown while it runs; onDestroy cancels it, so leaving the screen sends no
     * install.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_virgo_update;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Without cached update info there is nothing to show, so the screen closes before any
        // observer is added or request sent.
        mUpdateInfo = DeviceConnectHelper.getInstance().getVirgoUpdateInfo();
        if (mUpdateInfo == null) {
            finish();
            return;
        }
        binding.tvVirgoVersion.setText(String.format(getString(R.string.version_name_tip), mUpdateInfo.versionName));
        binding.tvVersionUpdate.setText(mUpdateInfo.releaseLog);
        // A forced update hides the install-tonight option and both header buttons, and
        // onBackPressed ignores Back, so the user can neither leave nor defer.
        binding.tvInstallTime.setVisibility(mUpdateInfo.forceUpdate ? GONE : VISIBLE);
        if (mUpdateInfo.forceUpdate) {
            binding.titleHeaderBar.mLeftBtn.setVisibility(GONE);
            binding.titleHeaderBar.mRightBtnTxt.setVisibility(GONE);
        }

        // an install time is already scheduled for this device
        if (VirgoUpdateScheduler.getInstance().getVirgoUpdateTime(mUpdateInfo.deviceName) > 0) {
            // Swaps the install-time button for the tips text, so a device that already has a time
            // is not scheduled again from here.
            binding.tvInstallTime.setVisibility(GONE);
            binding.tvInstallTimeTips.setVisibility(VISIBLE);
        }

        // Registered here and removed in onDestroy; it closes the screen when the socket reports
        // NO_CONNECT.
        ConnectStatusHolder.getInstance().addObserver(mConnectObserver);
        // Renders the cached info first, so the screen is filled while the fresh request is in
        // flight.
        updateVirgoInfo();
        requestVirgoUpdateStatus();
    }


    private void requestVirgoUpdateStatus() {
        SocketManager.startSendData("update/get_info", "", 30000L, new DataCallback() {
            @Override
            public void onSucc(BaseRes res) {
                try {
                    // Only a successful reply with content replaces the cached info. The new info
                    // is shared through DeviceConnectHelper so other screens see it too, and a
                    // failed reply leaves the cached state on screen. The progress listener is
                    // registered only after this, so pushes start from the refreshed state.
                    if (res.isSucc() && !StringUtils.isEmpty(res.content)) {
                        VirgoUpdateInfo updateInfo = JsonParser.getParser().fromJson(res.content, VirgoUpdateInfo.class);
                        DeviceConnectHelper.getInstance().setVirgoUpdateInfo(updateInfo);
                        mUpdateInfo = updateInfo;
                        updateVirgoInfo();
                        registerUpdate();
                    }
                    // Runs on both successful and unsuccessful replies; an exception thrown above
                    // skips it.
                    dismissDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissDialog();
                ToastUtils.showToast(R.string.get_device_error);
            }
        });
    }

    private void registerUpdate() {
        // Each push replaces the whole info object and re-renders, so download progress shows
        // without polling.
        mOnSyncProgress = new VirgoUpdateScheduler.SyncProgressListener() {

            @Override
            public void syncProgress(VirgoUpdateInfo info) {
                mUpdateInfo = info;
                updateVirgoInfo();
            }
        };
        VirgoUpdateScheduler.getInstance().addSyncProgress(mOnSyncProgress);
    }

    private void updateVirgoInfo() {
        if (mUpdating) {
            return;
        }
        // downloadProgress is a fraction and the int cast truncates: 0.437 gives 43 percent and
        // 0.999 gives 99.
        int percent = (int) (mUpdateInfo.downloadProgress * 100);
        // There are three states. A complete download (1 or more) offers update now, and an active
        // download shows the bar and percent text. Anything else, such as paused or not started,
        // offers keep download, which the main button turns into a resume request.
        if (mUpdateInfo.downloadProgress >= 1) {
            binding.btnStartUse.setVisibility(VISIBLE);
            binding.btnStartUse.setText(R.string.update_now);
            binding.progressDownload.setVisibility(GONE);
            binding.tvProgressTips.setVisibility(GONE);
        } else if (mUpdateInfo.isDownloading()) {
            binding.progressDownload.setProgress(percent);
            binding.tvProgressTips.setVisibility(VISIBLE);
            binding.tvProgressTips.setText(String.format(getString(R.string.update_format), percent));
            binding.btnStartUse.setVisibility(GONE);
            binding.progressDownload.setVisibility(VISIBLE);
        } else {
            binding.progressDownload.setVisibility(GONE);
            binding.tvProgressTips.setVisibility(GONE);
            binding.btnStartUse.setText(R.string.keep_download);
            binding.btnStartUse.setVisibility(VISIBLE);
        }
    }

    @Override
    public void initViewObservable() {
        binding.tvInstallTime.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // Scheduling is possible only once the download is complete. The scheduler's
                // window is sent as start and end, which differ, so senInstallCmd takes its
                // scheduled branch. The click is tracked either way.
                if (mUpdateInfo.downloadProgress >= 1) {
                    long updateStartTime = VirgoUpdateScheduler.getInstance().getUpdateStartTime();
                    long updateEndTime = VirgoUpdateScheduler.getInstance().getUpdateEndTime();
                    senInstallCmd(updateStartTime, updateEndTime);
                } else {
                    ToastUtils.showToast(R.string.downloading);
                }
                PageTracker.INSTANCE.track("click_install_tonight", map -> {
                    map.put("upgrade_version", "v" + mUpdateInfo.versionName);
                    return null;
                });
            }
        });
        binding.btnStartUse.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                PageTracker.INSTANCE.track("click_install_now", map -> {
                    map.put("upgrade_version", "v" + mUpdateInfo.versionName);
                    return null;
                });
                // The same button has two roles, chosen by the current progress. A full download
                // starts the countdown to an immediate install; otherwise the button asks the
                // device to resume downloading.
                if (mUpdateInfo.downloadProgress >= 1) {
                    startTimer();
                } else {
                    sendDownloadManualCmd();
                }
            }
        });
    }

    private void sendDownloadManualCmd() {
        showDialog();
        // On success the view switches to a progress bar at 0 percent. The real percent arrives
        // later through scheduler pushes handled by updateVirgoInfo.
        SocketManager.startSendData("update/download", null, new DataCallback() {
            @Override
            public void onSucc(BaseRes res) {
                try {
                    dismissDialog();
                    if (res.isSucc()) {
                        binding.btnStartUse.setVisibility(GONE);
                        binding.progressDownload.setVisibility(VISIBLE);
                        binding.tvProgressTips.setText(String.format(getString(R.string.update_format), 0));
                    } else {
                        ToastUtils.showToast(R.string.update_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissDialog();
                ToastUtils.showToast(R.string.update_error);
            }

        });
    }

    // counts down five seconds, then asks the device to install right away
    private void startTimer() {
        // Set before the timer starts, so pushes that arrive during the countdown are ignored.
        mUpdating = true;
        // Five seconds with one-second ticks. Each tick hides the bar, disables the button and
        // shows the whole seconds left; 3980 ms left shows 3 because of integer division.
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.progressDownload.setVisibility(GONE);
                binding.btnStartUse.setEnabled(false);
                binding.btnStartUse.setText(String.format(getString(R.string.seconds), (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Cleared before sending so later renders work again. Zero start and end are
                // equal, which senInstallCmd treats as install now.
                mUpdating = false;
                binding.btnStartUse.setText(R.string.zero_second);
                senInstallCmd(0, 0);
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Sends update/install with the window as the JSON fields updateStartAt and updateEndAt, and
     * logs both as formatted times. The reply decides the outcome: equal times end the device
     * session, different times mark the screen as scheduled, and a failure restores the update now
     * button.
     */
    private void senInstallCmd(long updateStartAt, long updateEndAt) {
        try {
            showDialog();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("updateStartAt", updateStartAt);
            jsonObject.put("updateEndAt", updateEndAt);
            LogUtils.i("sendUpdateCmd updateStart=" + TimeUtils.format(updateStartAt, "yyyy-MM-dd HH:mm:ss") + ",updateEndAt=" + TimeUtils.format(updateEndAt, "yyyy-MM-dd HH:mm:ss"));
            SocketManager.startSendData("update/install", jsonObject.toString(), new DataCallback() {
                @Override
                public void onSucc(BaseRes res) {
                    try {
                        dismissDialog();
                        if (res.isSucc()) {
                            // equal start and end times mean an immediate install
                            if (updateEndAt == updateStartAt) {
                                // For an immediate install the device goes away. The code clears
                                // its scheduled time and the scheduler state, resets the shared
                                // update and connection flags and drops the socket. It then closes
                                // every device screen and this one.
                                VirgoUpdateScheduler.getInstance().resetVirgoUpdateTime(mUpdateInfo.deviceName);
                                // Names the device in the toast when a name is known, and shows a
                                // generic message otherwise.
                                if (!StringUtils.isEmpty(mUpdateInfo.deviceName)) {
                                    ToastUtils.showToast(String.format(getString(R.string.the_devices_is_updating), mUpdateInfo.deviceName));
                                } else {
                                    ToastUtils.showToast(R.string.device_is_updating);
                                }
                                DeviceConnectHelper.getInstance().resetVirgoUpdate();
                                DeviceConnectHelper.getInstance().setConnected(false);
                                VirgoUpdateScheduler.getInstance().clear();
                                SocketManager.disconnect();
                                AppManager.getAppManager().finishActivity(DeviceManageActivity.class);
                                AppManager.getAppManager().finishActivity(VirgoUpdateTipsActivity.class);
                                AppManager.getAppManager().finishActivity(SlimNetworkInfoActivity.class);
                                AppManager.getAppManager().finishActivity(BleUpateDeviceNameActivity.class);
                                AppManager.getAppManager().finishActivity(DeviceInfoActivity.class);
                                finish();
                            } else {
                                // For a scheduled install the button becomes a notice and is
                                // disabled, so the same window is not sent again.
                                binding.tvInstallTime.setText(R.string.virgo_install_time_tips);
                                binding.tvInstallTime.setEnabled(false);
                            }
                        } else {
                            // Re-enables the main button that the countdown disabled and restores
                            // its label.
                            binding.btnStartUse.setEnabled(true);
                            binding.btnStartUse.setText(R.string.update_now);
                            ToastUtils.showToast(R.string.update_error);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    dismissDialog();
                    // Same recovery as a failed reply, but without the toast.
                    binding.btnStartUse.setEnabled(true);
                    binding.btnStartUse.setText(R.string.update_now);
                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whenever the socket reports NO_CONNECT, whatever step is in progress, the device screens and
     * this one are closed and the shared connection flag is cleared. It returns first when
     * ActivityUtils.isNull reports true for this activity.
     */
    private ConnectStatusObserver mConnectObserver = new ConnectStatusObserver(new ConnectStatusListener() {
        @Override
        public void onChange(ConnectStatus status) {
            if (ActivityUtils.isNull(VirgoDeviceUpdateActivity.this)) return;
            if (status == ConnectStatus.NO_CONNECT) {
                ToastUtils.showToast(R.string.toast_connect_failed_retry);
                AppManager.getAppManager().finishActivity(DeviceManageActivity.class);
                AppManager.getAppManager().finishActivity(VirgoUpdateTipsActivity.class);
                AppManager.getAppManager().finishActivity(SlimNetworkInfoActivity.class);
                AppManager.getAppManager().finishActivity(BleUpateDeviceNameActivity.class);
                AppManager.getAppManager().finishActivity(DeviceInfoActivity.class);
                finish();
                DeviceConnectHelper.getInstance().setConnected(false);
            }
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown, clears its flag and unregisters both listeners, so the scheduler
        // and the status holder keep no reference to the destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mUpdating = false;
        VirgoUpdateScheduler.getInstance().removeProgress(mOnSyncProgress);
        ConnectStatusHolder.getInstance().deleteObserver(mConnectObserver);
    }

    @Override
    public void onBackPressed() {
        // Back works when no info is loaded or the update is optional; a forced update swallows
        // it.
        if (mUpdateInfo == null || !mUpdateInfo.forceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    public String pageName() {
        return "hardware_upgrade";
    }
}
