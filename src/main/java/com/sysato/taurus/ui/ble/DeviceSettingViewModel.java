/*
 * Backs the device settings screen for one bound device, stored through setDeviceListInfo.
 * deleteBindMirror first drops the socket if the app is currently connected to that same device,
 * then asks the server to unbind it by serial number. On success it clears the shared connection
 * state held in DeviceConnectHelper if that device is the connected one, notifies Flutter, posts a
 * DeviceDeleteEvent and closes the device management and info screens. getSportNotificationConfig
 * loads the device's training notification config and reports the result through one of two
 * single-shot LiveData events.
 */
package com.sysato.taurus.ui.ble;

import android.app.Application;

import com.sysato.taurus.R;
import com.sysato.taurus.data.TaurusRepository;
import com.sysato.taurus.entity.DeviceDeleteEvent;
import com.sysato.taurus.entity.SportNotificationEntity;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.DeviceIdentityChecker;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;

import unnamed.EventBus;
import unnamed.FlutterNotifier;
import unnamed.LoginAwareSubscriber;
import unnamed.SingleLiveEvent;

/**
 * 设备设置
 *
 */
public class DeviceSettingViewModel extends BaseViewModel {

    /**
     * Receives the loaded training config when the server returns a non-null body.
     */
    private SingleLiveEvent<SportNotificationEntity> sportNotificationEntityEvent = new SingleLiveEvent<>();
    /**
     * Set to true when the config request fails or returns null; the screen observes it.
     */
    private SingleLiveEvent<Boolean> removeMirrorEvent = new SingleLiveEvent<>();
    /**
     * Must be set before deleteBindMirror, because both delete paths dereference it without a null
     * check.
     */
    private DeviceListInfo deviceListInfo;

    public DeviceSettingViewModel(Application application) {
        super(application);
    }

    public DeviceListInfo getDeviceListInfo() {
        return deviceListInfo;
    }

    public void setDeviceListInfo(DeviceListInfo deviceListInfo) {
        this.deviceListInfo = deviceListInfo;
    }

    public SingleLiveEvent<Boolean> getRemoveMirrorEvent() {
        return removeMirrorEvent;
    }

    public SingleLiveEvent<SportNotificationEntity> getSportNotificationEntityEvent() {
        return sportNotificationEntityEvent;
    }

    /**
     * 删除设备
     */
    public void deleteBindMirror() {
        DeviceListInfo deviceInfo = DeviceConnectHelper.getInstance().getConnectedDevice();
        // The socket is disconnected only when a link is up and the connected device matches this
        // one by id and serial. Deleting some other bound device leaves the current connection
        // alone.
        if (DeviceConnectHelper.getInstance().isConnected()
                && deviceInfo != null
                && DeviceIdentityChecker.getInstance()
                .isSameDevice(deviceInfo.deviceId,
                        deviceListInfo.deviceId,
                        deviceInfo.deviceSn,
                        deviceListInfo.deviceSn)) {
            SocketConnectManager.getInstance().getClient().disconnect();
        }
        // The unbind request is sent whether or not a disconnect happened above.
        requestDelete();
    }

    private void requestDelete() {
        TaurusRepository.getInstance().deleteBindMirror(deviceListInfo.deviceSn, new LoginAwareSubscriber<Void>(this) {
            @Override
            public void onSuccess(Void response) {
                //更新之前连接状态
                DeviceListInfo deviceInfo = DeviceConnectHelper.getInstance().getConnectedDevice();
                // The connected device is read again inside the callback, so the check uses
                // whatever is connected when the server answers.
                if (deviceInfo != null
                        && DeviceIdentityChecker.getInstance()
                        .isSameDevice(deviceInfo.deviceId,
                                deviceListInfo.deviceId,
                                deviceInfo.deviceSn,
                                deviceListInfo.deviceSn)) {
                    DeviceConnectHelper.getInstance().setConnectedDevice(null);
                    DeviceConnectHelper.getInstance().setConnected(false);
                }
                FlutterNotifier.Companion.notifyFlutter();
                ToastUtils.showToast(R.string.remove_mirror_success);
                EventBus.getDefault().post(new DeviceDeleteEvent(deviceListInfo));
                // Both screens are closed by class through AppManager, so the user leaves the
                // device flow after a successful unbind.
                AppManager.getAppManager().finishActivity(DeviceManageActivity.class);
                AppManager.getAppManager().finishActivity(DeviceInfoActivity.class);
            }
        });
    }

    /**
     * 获取 设备当前训练 配置信息
     */
    public void getSportNotificationConfig() {
        TaurusRepository.getInstance().sportNotificationConfig(new LoginAwareSubscriber<SportNotificationEntity>(this) {
                    @Override
                    public void onSuccess(SportNotificationEntity response) {
                        // A null body is handled the same way as onError: both publish true on
                        // removeMirrorEvent.
                        if (response == null) {
                            removeMirrorEvent.setValue(true);
                        } else {
                            sportNotificationEntityEvent.setValue(response);
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                        removeMirrorEvent.setValue(true);
                    }

                }
        );
    }

}
