/*
 * Turns one DeviceListInfo into display values for a device status card: status dot, status text,
 * animation flags, text colours, device picture and its alpha. Drawables and colours come from the
 * live DeviceManageActivity found through AppManager. When that activity is gone, these methods
 * return null or 0 instead of resources. Several checks compare the logged-in user name with the
 * device's connectedUsername, ignoring case, so a device busy with the current user's own session
 * looks available rather than taken.
 */
package com.sysato.taurus.ui.ble;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.sysato.taurus.R;
import com.sysato.taurus.utils.StringUtils;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.socket.ConnectStatus;

import unnamed.UserPrefs;

public class DeviceStatusViewModel extends BaseViewModel {

    private DeviceListInfo deviceListInfo;

    public DeviceStatusViewModel(Application application) {
        super(application);
    }

    public void setDeviceListInfo(DeviceListInfo deviceListInfo) {
        this.deviceListInfo = deviceListInfo;
    }

    public DeviceListInfo getDeviceInfo() {
        return deviceListInfo;
    }

    /**
     * 获取状态图片
     */
    public Drawable getStatusBg() {
        // Branch order matters: a local CONNECTED status wins over the remote disconnected, using
        // and idle states. Null is returned when no state matches.
        Activity activity = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
        if (ActivityUtils.isNull(activity) || deviceListInfo == null) {
            return null;
        }
        if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            return ContextCompat.getDrawable(activity, R.drawable.circle_solid_30f36b);
        } else if (deviceListInfo.isDisconnected()) {
            return ContextCompat.getDrawable(activity, R.drawable.oval_b3b3b3);
        } else if (deviceListInfo.isDeviceUsing()) {
            //忙碌
            String userName = LoginManager.getInstance().getUserName();
            // When the device is busy with the current user it gets the same green ring as an idle
            // device. Another user, or a null local name, gets the red ring.
            if (userName != null && userName.equalsIgnoreCase(deviceListInfo.connectedUsername)) {
                return ContextCompat.getDrawable(activity, R.drawable.oval_30f36b);
            }
            return ContextCompat.getDrawable(activity, R.drawable.common_oval_ff6554);
        } else if (deviceListInfo.isDeviceIdle()) {
            return ContextCompat.getDrawable(activity, R.drawable.oval_30f36b);
        }
        return null;
    }

    /**
     * 获取状态提示文字
     */
    public String getStatusTips() {
        if (deviceListInfo == null) {
            return null;
        }
        // Idle is tested before using here, unlike getStatusBg. A device that reports both states
        // would show Available.
        if (deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            return "Connected";
        } else if (deviceListInfo.isDisconnected()) {
            return "Offline";
        } else if (deviceListInfo.isDeviceIdle()) {
            return "Available";
        } else if (deviceListInfo.isDeviceUsing()) {
            //忙碌
            String userName = LoginManager.getInstance().getUserName();
            if (userName != null && userName.equalsIgnoreCase(deviceListInfo.connectedUsername)) {
                return "Available";
            } else {
                // A device busy with someone else shows e.g. "Being used by " followed by that
                // user name, passed through StringUtils.limitChar with a limit of 16.
                return "Being used by " + StringUtils.limitChar(deviceListInfo.connectedUsername, 16);
            }
        }
        return null;
    }

    public boolean isShowAni() {
        if (deviceListInfo == null) {
            return false;
        }
        String userName = LoginManager.getInstance().getUserName();
        // The connection animation shows only for a locally connected device whose connected user
        // is the current user.
        if (deviceListInfo.localStatus == ConnectStatus.CONNECTED
                && userName != null && userName.equalsIgnoreCase(deviceListInfo.connectedUsername)) {
            return true;
        }
        return false;
    }

    public boolean isShowImgAni() {
        if (deviceListInfo == null) {
            return false;
        }
        String userName = LoginManager.getInstance().getUserName();
        // Returns true only when the device is busy with a different, known user. A null local
        // user name yields false.
        if (deviceListInfo.isDeviceUsing() && userName != null && !userName.equalsIgnoreCase(deviceListInfo.connectedUsername)) {
            return true;
        }
        return false;
    }

    public int getTextColorTitle() {
        Activity activity = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
        if (ActivityUtils.isNull(activity)) {
            return 0;
        }
        // Both the global connection flag and this entry's local status must say connected for the
        // dark colour. deviceListInfo is dereferenced here without a null check, so it must
        // already be set.
        if (DeviceConnectHelper.getInstance().isConnected() && deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            return activity.getResources().getColor(R.color.color_222222);
        } else {
            return activity.getResources().getColor(R.color.color_B3B3B3);
        }
    }

    public int getTextColorValue() {
        Activity activity = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
        if (ActivityUtils.isNull(activity)) {
            return 0;
        }
        if (DeviceConnectHelper.getInstance().isConnected() && deviceListInfo.localStatus == ConnectStatus.CONNECTED) {
            return activity.getResources().getColor(R.color.color_777777);
        } else {
            return activity.getResources().getColor(R.color.color_B3B3B3);
        }
    }


    /**
     * 缓存最后一次的 设备
     *
     * @param isMini 是否是miniMirror
     */
    private int getDeviceThumbnail(boolean isMini) {
        // Each call stores whether the last shown device is a mini model, so every getDeviceImage
        // call also updates that preference.
        UserPrefs.Companion.saveLastMirrorIsMini(isMini);
        return isMini ? R.mipmap.ic_slim_mini : R.mipmap.ic_slim;
    }

    public Drawable getDeviceImage() {
        Activity activity = AppManager.getAppManager().getActivity(DeviceManageActivity.class);
        if (ActivityUtils.isNull(activity)) {
            return null;
        }
        // A missing deviceListInfo is treated as the full-size model.
        return ContextCompat.getDrawable(activity, getDeviceThumbnail(deviceListInfo != null && deviceListInfo.isMini()));
    }

    public float getDeviceImageAlpha() {
        // Offline or missing devices are drawn half transparent; all others are drawn fully
        // opaque.
        return deviceListInfo == null || deviceListInfo.isDisconnected() ? 0.5f : 1.0f;
    }
}
