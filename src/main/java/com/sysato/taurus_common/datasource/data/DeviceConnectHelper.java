/*
 * Tracks the app's connection to one device and leads the user through the checks and screens
 * needed before managing or setting one up. A lazily created singleton holds the connected and
 * connecting device, a connected flag, a pending-update flag and the current training id, and it
 * broadcasts status changes through ConnectStatusHolder. The startDeviceManager entry points fetch
 * the subscription list and then the subscription's device detail, and route to either the setup
 * screen or the management screen under request code 1003, which isSetupSucc recognises.
 * checkPermission tests Wi-Fi, Bluetooth, location permission and the location switch in that
 * order and shows a dialog for the first failure. The host activity must forward onActivityResult
 * and onRequestPermissionsResult here so that the stored OpenCallback fires once the user has
 * turned the feature on.
 */
package com.sysato.taurus_common.datasource.data;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.datasource.entity.UserSubscription;
import com.sysato.taurus_common.datasource.entity.VirgoUpdateInfo;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.taurus_common.dialog.DialogType;
import com.sysato.taurus_common.socket.ConnectStatus;
import com.sysato.taurus_common.socket.ConnectStatusHolder;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONObject;

import unnamed.BaseLoadingDialog;
import unnamed.BleDeviceUtils;
import unnamed.AppSettingsNavigator;
import unnamed.LocationUtils;
import unnamed.LoginAwareSubscriber;
import unnamed.WifiUtils;
import unnamed.ListUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.EventBus;
import kotlin.jvm.functions.Function1;

public class DeviceConnectHelper {

    /**
     * Created on the first getInstance call. Both overloads are synchronized on the class, so only
     * one instance is ever built.
     */
    private static DeviceConnectHelper sharedInstance = null;

    /**
     * Written by setConnected, setConnectStatus and setConnecting. updateConnectedInfo and
     * updateUserInfoIfNeed do nothing while it is false, and isVirgoHasUpdateNotify reads false.
     */
    private boolean connected = false;
    /**
     * The last device connected to. It survives a dropped connection and only reset() clears it,
     * so onAppWakeUp can still decide whether to reconnect.
     */
    private DeviceListInfo connectedDevice;

    /**
     * The device currently being connected. setConnecting fills it and setConnected clears it on
     * either outcome; requestSubDeviceDetail compares serials against it to mark a device as
     * CONNECTING.
     */
    private DeviceListInfo connectingDevice;
    private VirgoUpdateInfo virgoUpdateInfo;
    private boolean virgoHasUpdateNotify = false;

    /**
     * Notified when the user has turned on the feature a dialog asked for. Either checkPermission
     * overload sets it, and reset or clearOpenCallBack clears it.
     */
    private OpenCallback openCallback = null;
    /**
     * Content id taken from the device's training data by setTrainingIfNeed. It is cleared when
     * the connection drops and whenever a device flow starts.
     */
    private String trainCntId;

    /**
     * Every start and check entry point overwrites this flag, so the most recent caller's choice
     * is the one kept.
     */
    private boolean needConnectedSuccFinish;

    private DeviceConnectHelper() {
    }

    public static synchronized DeviceConnectHelper getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DeviceConnectHelper();
        }
        return sharedInstance;
    }

    /**
     * Returns the same singleton as the no-argument overload; baseUrl has no effect on the
     * instance.
     */
    public static synchronized DeviceConnectHelper getInstance(String baseUrl) {
        if (sharedInstance == null) {
            sharedInstance = new DeviceConnectHelper();
        }
        return sharedInstance;
    }

    /**
     * A non-null device is also posted through EventBus.getDefault(), so each change reaches listeners.
     * Passing null clears the field without posting.
     */
    public void setConnectedDevice(DeviceListInfo connectedDevice) {
        this.connectedDevice = connectedDevice;
        if (this.connectedDevice != null) {
            EventBus.getDefault().post(this.connectedDevice);
        }
    }

    /**
     * Only applies while connected with a stored device; otherwise the update is dropped. deviceId
     * and both connect types are always overwritten, while name, IP and serial keep their old
     * values when the new ones are empty. versionNumber is stored as its decimal string, so 1203
     * becomes "1203". Re-posting through setConnectedDevice tells listeners about the edit.
     */
    public void updateConnectedInfo(String deviceId, String deviceName, String deviceIp, String deviceSn, long versionNumber, int lastConnectType) {
        if (connectedDevice != null && connected) {
            connectedDevice.deviceId = deviceId;
            if (!StringUtils.isEmpty(deviceName)) {
                connectedDevice.deviceName = deviceName;
            }
            if (!StringUtils.isEmpty(deviceIp)) {
                connectedDevice.deviceIp = deviceIp;
            }
            if (!StringUtils.isEmpty(deviceSn)) {
                connectedDevice.deviceSn = deviceSn;
            }
            connectedDevice.lastConnectType = lastConnectType;
            connectedDevice.connectType = lastConnectType;
            connectedDevice.lastConnectTime = System.currentTimeMillis();
            connectedDevice.versionNumber = String.valueOf(versionNumber);

            setConnectedDevice(connectedDevice);
        }
    }

    public DeviceListInfo getConnectedDevice() {
        return connectedDevice;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Returns one of three tracking labels. "no_device" needs both an empty serial on deviceVO and
     * no connection, so a live connection always gives "connected", even with no serial stored.
     * getPersonalInfo() and its deviceVO are dereferenced without a null check.
     */
    public String isConnectedStr() {
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
        if (TextUtils.isEmpty(personalInfo.deviceVO.getDeviceSn()) && !connected) {
            return "no_device";
        } else if (connected) {
            return "connected";
        } else {
            return "disconnected";
        }
    }

    public VirgoUpdateInfo getVirgoUpdateInfo() {
        return virgoUpdateInfo;
    }

    public void setVirgoUpdateInfo(VirgoUpdateInfo virgoUpdateInfo) {
        this.virgoUpdateInfo = virgoUpdateInfo;
    }

    /**
     * Clears connection and update state but leaves connectingDevice and needConnectedSuccFinish
     * as they are. No status is posted, so ConnectStatusHolder listeners are not told.
     */
    public synchronized void reset() {
        connected = false;
        virgoHasUpdateNotify = false;
        virgoUpdateInfo = null;
        connectedDevice = null;
        openCallback = null;
        trainCntId = null;
    }

    /**
     * Either outcome ends the connecting phase, so connectingDevice is dropped for both true and
     * false. A lost connection also drops trainCntId, because that id belonged to the session that
     * ended.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
        connectingDevice = null;
        if (!connected) {
            trainCntId = null;
        }
        ConnectStatusHolder.getInstance().post(this.connected ? ConnectStatus.CONNECTED : ConnectStatus.NO_CONNECT);
    }

    /**
     * Unlike setConnected, this keeps connectingDevice and trainCntId. Any status other than
     * CONNECTED leaves connected false.
     */
    public void setConnectStatus(ConnectStatus connectStatus) {
        this.connected = connectStatus == ConnectStatus.CONNECTED;
        ConnectStatusHolder.getInstance().post(connectStatus);
    }

    /**
     * Clears connected before posting CONNECTING, so isConnected reads false for the whole
     * attempt.
     */
    public void setConnecting(DeviceListInfo info) {
        this.connected = false;
        connectingDevice = info;
        ConnectStatusHolder.getInstance().post(ConnectStatus.CONNECTING);
    }

    /**
     * Prefers "cntid" and falls back to "fg_pkg" when that is missing or empty; optString returns
     * an empty string for an absent "fg_pkg". Null or empty data leaves the old value. Malformed
     * JSON is caught and printed, which also leaves the old value in place.
     */
    public void setTrainingIfNeed(String data) {
        try {
            if (!StringUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                this.trainCntId = json.optString("cntid", null);
                if (StringUtils.isEmpty(this.trainCntId)) {
                    this.trainCntId = json.optString("fg_pkg");
                }
                LogUtils.i("setTrainingIfNeed mTrainCntId = " + this.trainCntId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTrainCntId() {
        return this.trainCntId;
    }

    public boolean isNeedConnectedSuccFinish() {
        return needConnectedSuccFinish;
    }

    public DeviceListInfo getConnectingDevice() {
        return this.connectingDevice;
    }

    /**
     * The flag survives a disconnect, but a pending update only counts while connected, so this
     * reads false until the next connection.
     */
    public boolean isVirgoHasUpdateNotify() {
        return virgoHasUpdateNotify && this.connected;
    }

    /**
     * Posts a null payload on "virgo_update_event", so observers must re-read
     * isVirgoHasUpdateNotify rather than rely on the event value.
     */
    public void setVirgoHasUpdateNotify(boolean virgoHasUpdateNotify) {
        this.virgoHasUpdateNotify = virgoHasUpdateNotify;
        LiveEventBus.get("virgo_update_event").post(null);
    }

    public void resetVirgoUpdate() {
        virgoHasUpdateNotify = false;
        virgoUpdateInfo = null;
    }

    /**
     * Stops at the first failing check and shows only that dialog, so the user fixes one thing per
     * pass. For example, with both Wi-Fi and Bluetooth off, only the Wi-Fi dialog appears. Returns
     * true only when all four checks pass. This overload stores callback, so dialog results reach
     * it.
     */
    public boolean checkPermission(final BaseActivity<?, ?> activity, boolean needConnectedSuccFinish, final OpenCallback callback) {
        this.needConnectedSuccFinish = needConnectedSuccFinish;
        openCallback = callback;
        if (ActivityUtils.isNull(activity)) {
            return false;
        }
        // 检查 wifi
        if (!WifiUtils.isOpenWifi()) {
            showOpenWifiDialog(activity);
            return false;
        }
        // 检查 蓝牙
        if (!BleDeviceUtils.isOpenBluetooth(activity)) {
            showOpenBleDialog(activity);
            return false;
        }
        // 检查定位权限
        if (!LocationUtils.check(activity)) {
            showLocateDialog(activity);
            return false;
        }
        // 检查定位开关
        if (LocationUtils.needGpsOpen(activity)) {
            showOpenGpsDialog(activity);
            return false;
        }
        return true;
    }


    /**
     * Stores the callback first so dialog results can reach it, then passes on the current
     * needConnectedSuccFinish unchanged.
     */
    public boolean checkPermission(final BaseActivity<?, ?> activity, final OpenCallback callback) {
        openCallback = callback;
        return checkPermission(activity, needConnectedSuccFinish, callback);
    }

    /**
     * A null activity still records succFinish before returning. Otherwise the training id is
     * cleared and the subscription lookup begins.
     */
    public void startDeviceManager(Activity activity, boolean succFinish) {
        needConnectedSuccFinish = succFinish;
        if (ActivityUtils.isNull(activity)) {
            return;
        }
        trainCntId = null;
        requestUserSubList(activity);
    }

    public void startDeviceManagerWithFlutter(Activity activity, boolean succFinish) {
        startDeviceManagerWithFlutter(activity, succFinish, null);
    }

    /**
     * A non-empty routeParam forces MQTT for the coming socket connection, and null or empty turns
     * that off, so every call resets the setting.
     */
    public void startDeviceManagerWithFlutter(Activity activity, boolean succFinish, String routeParam) {
        needConnectedSuccFinish = succFinish;
        if (ActivityUtils.isNull(activity)) {
            return;
        }
        trainCntId = null;
        SocketConnectManager.getInstance().setForceUseMqtt(!StringUtils.isEmpty(routeParam));
        requestUserSubList(activity);
    }

    /**
     * Skips the subscription lookup and opens setup directly with the given subscription, always
     * asking to finish after success. The result comes back under request code 1003.
     */
    public void startDeviceManager(Activity activity, UserSubscription subscription) {
        if (ActivityUtils.isNull(activity)) {
            return;
        }
        if (subscription == null) {
            return;
        }
        needConnectedSuccFinish = true;
        trainCntId = null;
        ARouter.getInstance().build("/taurus/BleSetupContentActivity").withSerializable("KeyExtras", subscription).navigation(activity, 1003);
    }

    /**
     * Leaders, and users with no member subscription info, reach the device detail only through an
     * activated, selected subscription with a serial; an empty list shows the buy tips and any
     * other list opens setup. Members depend only on the first subscription: an empty list or an
     * expired first entry shows the no-device tips, otherwise the detail is requested. Each branch
     * that ends here dismisses the loading dialog; requestSubDeviceDetail dismisses it itself.
     */
    private void handleSubToJumpPage(Activity activity, BaseLoadingDialog dialog, List<UserSubscription> userSubList) {
        PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
        if (personalInfo.memberSubscriptionInfoVO == null || personalInfo.memberSubscriptionInfoVO.getLeader()) {
            if (ListUtils.isEmpty(userSubList)) {
                dialog.dismiss();
                showUserSubUnActiveTips(activity, userSubList);
                return;
            } else {
                if (ListUtils.isEmpty(userSubList)) {
                    dialog.dismiss();
                    showUserSubUnActiveTips(activity, userSubList);
                    return;
                }
                // The first selected, activated subscription with a non-null serial starts the
                // detail request. That request receives only the activity and dialog, not this
                // subscription.
                for (UserSubscription userSubscription : userSubList) {
                    if (userSubscription.selected && userSubscription.isActivated()) {
                        if (userSubscription.deviceSn != null) {
                            requestSubDeviceDetail(activity, dialog);
                            return;
                        }
                    }
                }
                dialog.dismiss();
                ARouter.getInstance().build("/taurus/BleSetupContentActivity").navigation(activity, 1003);
            }
        } else {
            if (ListUtils.isEmpty(userSubList)) {
                dialog.dismiss();
                showNoDeviceTips(activity);
            } else if (userSubList.get(0).isExpired()) {
                dialog.dismiss();
                showNoDeviceTips(activity);
            } else {
                requestSubDeviceDetail(activity, dialog);
            }
        }
    }

    /**
     * Records the popover view, then shows a single-button dialog whose button only closes it.
     */
    private void showNoDeviceTips(Activity activity) {
        PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                map.put("modal_name", "popover_unavailable_device");
                return null;
            }
        });
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setDialogType(DialogType.TAURUS_SINGLE_DIALOG).setTitle(R.string.no_device_available)
                .setContent(R.string.no_device_tips).setPositiveButton(R.string.common_guide_know, new DialogMenu.DialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
            }
        }).show();
    }

    /**
     * The list argument is not read. The button opens a fixed address in the browser.
     */
    public void showUserSubUnActiveTips(Activity activity, List<UserSubscription> userSubList) {
        PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                map.put("modal_name", "popover_unavailable_susbcription");
                return null;
            }
        });
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setDialogType(DialogType.TAURUS_SINGLE_DIALOG).setTitle(R.string.account_no_sub_available_title).setContent(R.string.account_buy_sub_msg).setPositiveButton(R.string.go_to_sysato_address, new DialogMenu.DialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                AppSettingsNavigator.openBroswer(activity, "https://www.brand.example/");
            }
        }).show();

    }

    /**
     * The loading dialog stays up across both requests and is dismissed by whichever step ends the
     * flow. The list is saved in SubscriptionManager before routing. On error, the base subscriber
     * handles the error first, and the dialog is dismissed only if the activity is still usable.
     */
    private void requestUserSubList(Activity activity) {
        BaseLoadingDialog dialog = new BaseLoadingDialog(activity);
        dialog.show();

        CommonRepository.INSTANCE.getSubList(new LoginAwareSubscriber<List<UserSubscription>>() {
            @Override
            public void onSuccess(List<UserSubscription> userSubscriptions) {
                if (ActivityUtils.isNotNull(activity)) {
                    SubscriptionManager.getInstance().setSubList(userSubscriptions);
                    handleSubToJumpPage(activity, dialog, userSubscriptions);
                }
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                if (ActivityUtils.isNotNull(activity)) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * An incomplete answer (null, or a missing serial or id) shows members a toast telling them to
     * wait for the main account and sends everyone else to setup. A complete answer gets a local
     * status from in-memory state and opens device management under 1003.
     */
    private void requestSubDeviceDetail(Activity activity, BaseLoadingDialog dialog) {
        CommonRepository.INSTANCE.getSubDeviceInfo(new LoginAwareSubscriber<DeviceListInfo>() {
            @Override
            public void onSuccess(DeviceListInfo deviceListInfo) {
                if (ActivityUtils.isNotNull(activity)) {
                    dialog.dismiss();
                }
                if (deviceListInfo == null || StringUtils.isEmpty(deviceListInfo.deviceSn) || StringUtils.isEmpty(deviceListInfo.deviceId)) {
                    PersonalInfo personalInfo = UserInfoManager.getInstance().getPersonalInfo();
                    if (personalInfo.memberSubscriptionInfoVO != null && !personalInfo.memberSubscriptionInfoVO.getLeader()) {
                        ToastUtils.showToast(R.string.wait_main_account_set_slim_tip);
                        return;
                    }
                    ARouter.getInstance().build("/taurus/BleSetupContentActivity").navigation(activity, 1003);
                    return;
                }
                // Starts at NO_CONNECT and becomes CONNECTED when the serial matches the connected
                // device, ignoring case. It then becomes CONNECTING when the serial matches the
                // connecting device, so the connecting check wins if both match.
                deviceListInfo.localStatus = ConnectStatus.NO_CONNECT;
                if (isConnected()) {
                    if (connectedDevice != null && connectedDevice.deviceSn != null && deviceListInfo.deviceSn != null) {
                        if (deviceListInfo.deviceSn.equalsIgnoreCase(connectedDevice.deviceSn)) {
                            deviceListInfo.localStatus = ConnectStatus.CONNECTED;
                        }
                    }
                }

                if (connectingDevice != null && connectingDevice.deviceSn != null && deviceListInfo.deviceSn != null) {
                    if (deviceListInfo.deviceSn.equalsIgnoreCase(connectingDevice.deviceSn)) {
                        deviceListInfo.localStatus = ConnectStatus.CONNECTING;
                    }
                }
                // The detail is cached in SubscriptionManager and also passed in the extras, so
                // the management screen and later calls see the same object.
                SubscriptionManager.getInstance().setUserUsbDeviceInfo(deviceListInfo);
                ARouter.getInstance().build("/taurus/DeviceManageActivity").withSerializable("KeyExtras", deviceListInfo).navigation(activity, 1003);
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                if (ActivityUtils.isNotNull(activity)) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void showOpenWifiDialog(Activity activity) {
        PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                map.put("modal_name", "popover_wifi_off");
                return null;
            }
        });
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        // The click opens Wi-Fi through WifiUtils with request code 1006. If Wi-Fi already reads
        // as on straight after, the callback fires at once, and onActivityResult may fire it again
        // under 1006.
        builder.setTitle(R.string.common_wifi_open_tips).setContentImg(R.mipmap.icon_dialog_wifi).setPositiveButton(R.string.common_go_setting, new DialogMenu.DialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                if (ActivityUtils.isNotNull(activity)) {
                    WifiUtils.openWifi(activity, 1006);
                    if (WifiUtils.isOpenWifi()) {
                        if (openCallback != null) {
                            openCallback.onOpen();
                        }
                    }
                }

                PageTracker.INSTANCE.track("click_go_to_settings_button", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> map) {
                        map.put("modal_name", "popover_wifi_off");
                        return null;
                    }
                });
            }
        }).show();
    }

    private void showOpenBleDialog(BaseActivity<?, ?> activity) {
        PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                map.put("modal_name", "popover_bluetooth_off");
                return null;
            }
        });
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setDialogType(DialogType.TAURUS_UP_DOWN).setTitle(R.string.common_ble_open_tips).setContentImg(R.mipmap.icon_dialog_bluetooth).setPositiveButton(R.string.go_open_ble, new DialogMenu.DialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    // Above API 30 the BLUETOOTH_CONNECT permission is requested first, then the click is retried
                    if (ContextCompat.checkSelfPermission(AppManager.getAppManager().currentActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        // This listener replaces any other on the activity and is removed only
                        // when every result is granted; a denial or another request code leaves it
                        // installed. The grant is checked against the app's current activity,
                        // while the request goes through the dialog's activity.
                        activity.setOnRequestPermissionResultListener(new BaseActivity.OnRequestPermissionResultListener() {
                            @Override
                            public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
                                if (requestCode != 12345) {
                                    return;
                                }
                                // 0 is PERMISSION_GRANTED, so any denial returns early. An empty
                                // grantResults array passes the loop and counts as granted.
                                for (int i = 0; i < grantResults.length; i++) {
                                    if (grantResults[i] != 0) {
                                        return;
                                    }
                                }
                                activity.setOnRequestPermissionResultListener(null);
                                // Re-running onClick with the same dialog repeats the permission
                                // check, which now passes and continues to the Bluetooth enable
                                // request.
                                onClick(dialog);
                            }
                        });
                        activity.requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 12345);
                        return;
                    }
                }
                if (ActivityUtils.isNotNull(activity)) {
                    // The answer arrives in onActivityResult under 1001. RESULT_OK fires the
                    // callback; any other result shows the Bluetooth tip.
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    activity.startActivityForResult(enableBtIntent, 1001);
                }

                PageTracker.INSTANCE.track("click_turn_on_bluetooth_button", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> map) {
                        map.put("modal_name", "popover_bluetooth_off");
                        return null;
                    }
                });
            }
        }).show();
    }

    private void showLocateDialog(Activity activity) {
        PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                map.put("modal_name", "popover_location_service_off");
                return null;
            }
        });
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setDialogType(DialogType.TAURUS_UP_DOWN).setTitle(R.string.common_gps_request_tips).setContentImg(R.mipmap.icon_dialog_locate).setPositiveButton(R.string.go_open_gps, new DialogMenu.DialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                if (ActivityUtils.isNotNull(activity)) {
                    // The permission answer returns through onRequestPermissionsResult under 1004,
                    // which checks the permission again. A false return here shows the permission
                    // toast straight away.
                    if (!LocationUtils.checkAndRequest(activity, 1004)) {
                        ToastUtils.showToast(R.string.gps_location_permission_tips);
                    }
                }

                PageTracker.INSTANCE.track("click_turn_on_location_service_button", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> map) {
                        map.put("modal_name", "popover_location_service_off");
                        return null;
                    }
                });
            }
        }).show();
    }

    private void showOpenGpsDialog(Activity activity) {
        PageTracker.INSTANCE.track("display_popover", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> map) {
                map.put("modal_name", "popover_location_service_off");
                return null;
            }
        });
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setDialogType(DialogType.TAURUS_UP_DOWN).setTitle(R.string.common_gps_request_tips).setContentImg(R.mipmap.icon_dialog_locate).setPositiveButton(R.string.go_open_gps, new DialogMenu.DialogClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                if (ActivityUtils.isNotNull(activity)) {
                    Intent enableGpsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // onActivityResult under 1005 fires the callback without checking whether the
                    // switch was actually turned on.
                    activity.startActivityForResult(enableGpsIntent, 1005);
                }
                PageTracker.INSTANCE.track("click_turn_on_location_service_button", new Function1<Map<String, String>, Unit>() {
                    @Override
                    public Unit invoke(Map<String, String> map) {
                        map.put("modal_name", "popover_location_service_off");
                        return null;
                    }
                });
            }
        }).show();
    }

    /**
     * Only 1004 is handled. The method re-checks the permission through LocationUtils and does not
     * read any grant array.
     */
    public synchronized void onRequestPermissionsResult(int requestCode, Activity activity) {
        if (1004 == requestCode) {
            boolean succ = LocationUtils.check(activity);
            if (succ) {
                if (openCallback != null) {
                    openCallback.onOpen();
                }
            } else {
                ToastUtils.showToast(R.string.gps_location_permission_tips);
            }
        }
    }

    /**
     * For 1001 the result code decides, for 1005 the callback fires unconditionally, and for 1006
     * the Wi-Fi state is checked again. Other codes, including 1003, are ignored here; isSetupSucc
     * handles 1003.
     */
    public synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (1001 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (openCallback != null) {
                    openCallback.onOpen();
                }
            } else {
                ToastUtils.showToast(R.string.common_ble_open_tips);
            }
        } else if (1005 == requestCode) {
            if (openCallback != null) {
                openCallback.onOpen();
            }
        } else if (1006 == requestCode) {
            if (WifiUtils.isOpenWifi()) {
                if (openCallback != null) {
                    openCallback.onOpen();
                }
            } else {
                ToastUtils.showToast(R.string.common_wifi_open_tips);
            }
        }
    }

    /**
     * Sent only while connected. Each field is included only when it holds a value, so zero or
     * empty leaves it out. Gender "MALE" becomes 0 and any other non-empty value becomes 1. Age is
     * a plain difference of calendar years, so someone born late in a year reads one year older
     * than their completed years until their birthday. Exceptions while building the JSON are
     * caught and printed.
     */
    public void updateUserInfoIfNeed(double height, double weight, String userName, String avatar, long birthdayMills, String gender) {
        if (connected) {
            try {
                JSONObject json = new JSONObject();
                if (height > 0) {
                    json.put("height", height);
                }
                if (weight > 0) {
                    json.put("weight", weight);
                }
                if (!StringUtils.isEmpty(userName)) {
                    json.put("userName", userName);
                }
                if (!StringUtils.isEmpty(avatar)) {
                    json.put("avatarUrl", avatar);
                }
                if (!StringUtils.isEmpty(gender)) {
                    json.put("gender", "MALE".equals(gender) ? 0 : 1);
                }
                if (birthdayMills > 0) {
                    json.put("age", (new Date().getYear() - (new Date(birthdayMills).getYear())));
                }

                // Passes null as the third argument, and nothing here waits for a reply.
                SocketManager.startSendData("update_user_info", json.toString(), null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fired when a feature requested by one of the dialogs (Wi-Fi, Bluetooth or location) reports
     * as enabled.
     */
    public interface OpenCallback {
        void onOpen();
    }

    /**
     * No reconnect happens on the playback, setup, device list or management screens (matched by
     * class name, ignoring case), when no device with a name is stored, or when already connected.
     * If the current SSID is known and the device has a stored Wi-Fi name, the two must match
     * ignoring case and quotes. For example, "\"Home\"" is stripped to Home and matches home. An
     * unknown SSID or a missing stored name skips the comparison.
     */
    public void onAppWakeUp(Activity current) {
        boolean notNeedConnect = false;
        String currentClassName = current.getClass().getName();
        if ("com.sysato.taurus.ui.course.CoursePlayActivity".equalsIgnoreCase(currentClassName) ||
                "com.sysato.taurus.ui.ble.BleSetupContentActivity".equalsIgnoreCase(currentClassName) ||
                "com.sysato.taurus.ui.ble.DeviceListActivity".equalsIgnoreCase(currentClassName) ||
                "com.sysato.taurus.ui.ble.DeviceManageActivity".equalsIgnoreCase(currentClassName)
        ) {
            notNeedConnect = true;
        }
        PageTracker.INSTANCE.log("DeviceConnectHelper onAppWakeUp start " + current.getClass().getName() + ",notNeedConnect= " + notNeedConnect);

        if (ActivityUtils.isNotNull(current)) {
            if (notNeedConnect) {
                return;
            }
            if (connectedDevice == null || StringUtils.isEmpty(connectedDevice.deviceName)) {
                PageTracker.INSTANCE.log("DeviceConnectHelper onAppWakeUp mConnectedDevice == null");
                return;
            }
            if (getInstance().isConnected()) {
                PageTracker.INSTANCE.log("DeviceConnectHelper onAppWakeUp hasConnected");
                return;
            }
            WifiInfo wifiInfo = WifiUtils.getNowWifiInfo();
            if (wifiInfo != null && !StringUtils.isEmpty(wifiInfo.getSSID()) && !"<unknown ssid>".equalsIgnoreCase(wifiInfo.getSSID()) && !StringUtils.isEmpty(connectedDevice.deviceWifi)) {
                // Android reports SSIDs wrapped in double quotes, so the quotes are removed before
                // comparing.
                String realSsid = wifiInfo.getSSID().replaceAll("\"", "");

                if (!connectedDevice.deviceWifi.equalsIgnoreCase(realSsid)) {
                    PageTracker.INSTANCE.log("onAppWakeUp fail nowssid=" + realSsid + ",wifi=" + connectedDevice.deviceWifi);
                    return;
                }
            }

            sendConnectCommand();

        }
    }

    /**
     * Only writes a log line; no command is sent here.
     */
    private void sendConnectCommand() {
        PageTracker.INSTANCE.log("onAppWakeUp 开始发起自动重连...");
    }

    public void clearOpenCallBack() {
        openCallback = null;
    }

    /**
     * True only for request code 1003, used by both setup and management navigation, combined with
     * RESULT_OK.
     */
    public boolean isSetupSucc(int requestCode, int resultCode) {
        return (1003 == requestCode && resultCode == Activity.RESULT_OK);
    }
}
