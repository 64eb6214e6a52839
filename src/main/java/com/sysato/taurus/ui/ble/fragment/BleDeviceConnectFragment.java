/*
 * Runs the connection step of device setup for the device passed in the "KeyExtras" argument, over
 * one of two paths. On the BLE path it connects through BleConnectionManager, writes a start_setup
 * command once services are found, and on a successful write hands the device to the Wi-Fi list or
 * Wi-Fi open fragment. BLE failures go through retryConnect, which retries automatically up to
 * MAX_BLE_RETRY_TIME and then shows the retry UI. The retry button rescans for the same device by
 * hash. On the non-BLE path it sends a socket connect request to the device's IP; success plays an
 * animation and finishes the activity, and an already_connected error offers a forced takeover.
 * mNowRetryBleConnectTime is shared by automatic and manual retries, and showRetryTips closes the
 * page once it passes the limit.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.ui.ble.BleEventReporter;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseFragment;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.taurus_common.dialog.DialogType;
import com.sysato.taurus_common.socket.ConnectInfoFactory;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;

import io.reactivex.ObservableEmitter;
import java.util.List;

import unnamed.AppPaths;
import unnamed.BleConnectionManager;
import unnamed.BleDeviceUtils;
import unnamed.BleScanCallback;
import unnamed.BleScanManager;
import unnamed.FragmentBleDeviceConnectingBinding;
import unnamed.JsonParser;
import unnamed.ListUtils;
import unnamed.MapBuilder;
import unnamed.DataCallback;
import unnamed.VirgoConnectTracker;
import unnamed.WifiUtils;

/**
 * < description > 正在连接设备
 */
public class BleDeviceConnectFragment extends BaseFragment<FragmentBleDeviceConnectingBinding, BleWifiOpenViewModel> {

    /**
     * 最大连续重试次数
     */
    private static final int MAX_BLE_RETRY_TIME = 2 ;
    /**
     * Raised by retryConnect for automatic reconnects and by the retry button. Trace: failures
     * take it 0→1→2, the third failure shows the retry button, a tap makes it 3, and the next
     * failure makes showRetryTips call backFinish. So only one manual retry is possible.
     */
    private int mNowRetryBleConnectTime = 0; // 当前重试的次数

    private WifiManager mWifiManager;
    /**
     * Disposed before every Wi-Fi connect attempt and in onDestroyView.
     */
    private io.reactivex.disposables.Disposable mWifiConnectDisposable;
    /**
     * Shared, mutable device state: reScanAndConnect replaces its bleDevice, checkNsdInfo
     * overwrites its wifiDevice address fields, and startWifi forwards it to the next fragment.
     */
    private BleScanDevice mChoiceDevice;
    /**
     * Created lazily by sendConnectEvent and used only for reporting; each BLE connect gets its
     * own ConnectStateListener instance.
     */
    private ConnectStateListener mConnectEventListener;
    /**
     * Set true when a rescan finds the chosen device, so onCompleted does not show the failure UI
     * over a connection that is already starting.
     */
    private boolean mRetryNotFound;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_ble_device_connecting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Returns before any connection starts if there is no context, no arguments or no parcelled
     * device; nothing else in the fragment starts a connection after that.
     */
    @Override
    public void initData() {
        Context context = getContext();
        Bundle arguments = getArguments();
        if (context == null || arguments == null){
            return;
        }
        mChoiceDevice = arguments.getParcelable("KeyExtras");
        if (mChoiceDevice == null){
            return;
        }
        // Taken from the application context so the manager is not tied to the hosting activity.
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        binding.tvConnectStatus.setText(R.string.slim_wifi_connecting);
        // The BLE path also starts the setup trackers. The other path goes straight to the socket,
        // so wifiDevice must already hold the IP and id that connectSocket reads.
        if (mChoiceDevice.isBle()) {
            sendConnectEvent("BleStartConnect");
            startBleConnect(mChoiceDevice.bleDevice.device);
            VirgoConnectTracker.trackSetupStart();
            VirgoConnectTracker.setupStart();
        } else {
            startWifiConnect(false);
        }
    }

    /**
     * Posts to the UI thread because it changes views and is reached from the socket success
     * callback. The activity check stops it from touching views after the page is gone.
     */
    private void showSuccessAnimation() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }
                binding.lottieFail.setVisibility(View.GONE);
                // Repeat count 0 and progress 0 make the success animation play once from the
                // start. Its end callback is what closes the flow with RESULT_OK.
                binding.lottieSuccess.setRepeatCount(0);
                binding.lottieSuccess.setProgress(0f);
                binding.lottieSuccess.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The activity can be detached by the time the animation ends, so the
                        // result is only set if it still exists.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                binding.lottieSuccess.setVisibility(View.VISIBLE);
                binding.lottieSuccess.playAnimation();
                binding.lottieConnecting.setVisibility(View.GONE);
                binding.tvConnectStatus.setText(R.string.connecting_succ);
            }
        });
    }

    /**
     * Handles the business result of a socket request that was delivered: isSucc picks between the
     * success animation and the failure UI. It also reports the raw response as JSON.
     */
    private void handleWifiConnectSucc(BaseRes baseRes) {
        PageTracker.INSTANCE.monitor(baseRes.isSucc()?"success_connect":"fail_connect",
                new MapBuilder<String, String>()
                        .put("type", "wifi")
                        .put("session_id", BleSetupContentActivity.sessionId)
                        .build());
        sendConnectEvent("WifiStartConnectRes", JsonParser.getParser().toJson(baseRes));

        if (baseRes.isSucc()) {
            showSuccessAnimation();
            VirgoConnectTracker.connectV2Succ();
        } else {
            ThreadUtils.runOnUiThread(() -> {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }
                // On this path the retry button sends the user back to scanning instead of
                // reconnecting.
                showRetryTips(true);
                // Falls back to a generic localized message when the device returns no error text.
                if (StringUtils.isEmpty(baseRes.errorMsg)) {
                    ToastUtils.showToast(R.string.toast_connect_failed_retry);
                } else {
                    ToastUtils.showToast(baseRes.errorMsg);
                }
            });
            VirgoConnectTracker.connectV2Fail(baseRes.errorMsg, baseRes.errorCode, "business");
        }
    }

    /**
     * The single entry point for socket connects. It reports with retry_count always "0" and
     * clears any pending disposable before connecting. forceConnect is true only when the user
     * chooses takeover in the occupied-device dialog.
     */
    private void startWifiConnect(boolean forceConnect) {
        PageTracker.INSTANCE.monitor("start_connect",
                new MapBuilder<String, String>()
                .put("type", "wifi")
                .put("session_id", BleSetupContentActivity.sessionId)
                .put("retry_count", "0")
                .put("is_force", String.valueOf(forceConnect))
                .build());
        disposeWifiConnect();

        connectSocket(forceConnect);
    }

    /**
     * Checks an NSD result before using it: a host and an "id" attribute are required, otherwise
     * the emitter gets an error. Valid results go on to the local-IP check and then to
     * checkNsdInfo, which emits the device.
     */
    private void resolveNsdServiceResult(NsdServiceInfo resolvedService,
                                         ObservableEmitter<BleScanDevice> emitter) {
        if (resolvedService == null
                || resolvedService.getHost() == null
                || resolvedService.getAttributes() == null
                || resolvedService.getAttributes().get("id") == null){
            sendConnectEvent("NsdServiceInfo is null");
            emitter.onError(new Throwable("NsdServiceInfo is null"));
        }else {
            String deviceIp = resolvedService.getHost().getHostAddress();
            String deviceSn = null;
            if (resolvedService.getAttributes().get("addr") != null){
                deviceSn = new String(resolvedService.getAttributes().get("addr"));
            }
            String deviceId = new String(resolvedService.getAttributes().get("id"));
            sendConnectEvent("onServiceResolved" , "resolvedService ip: " + deviceIp + " resolvedService deviceId: " + deviceId);
            // Text-level check: a present but empty id or address is rejected too.
            if (StringUtils.isEmpty(deviceIp) || StringUtils.isEmpty(deviceId)){
                emitter.onError(new Throwable("nsd deviceIp error: deviceIp: " + deviceIp + " deviceId: " + deviceId));
            } else {
                // Rejects a resolution that points at this phone's own address rather than at the
                // device.
                if (checkNsdResolvedResult(deviceIp)){
                    checkNsdInfo(emitter, deviceIp, deviceId,deviceSn);
                }else {
                    sendConnectEvent("nsd deviceIp is same as local machine error");
                    emitter.onError(new Throwable("nsd deviceIp is same as local machine error"));
                }

            }
        }
    }

    private boolean checkNsdResolvedResult(String deviceIp) {
        String ipAddressDhcp = WifiUtils.getDhcpInfoIpAddress(mWifiManager);
        String ipAddressWifi = WifiUtils.getWifiInfoIpAddress(mWifiManager);
        sendConnectEvent("Ip compare: " , "resolvedService ip: " + deviceIp + " ipAddressDhcp: " + ipAddressDhcp + " ipAddressWifi: " + ipAddressWifi );
        return !(ipAddressDhcp != null && ipAddressDhcp.equalsIgnoreCase(deviceIp) ||
                ipAddressWifi != null && ipAddressWifi.equalsIgnoreCase(deviceIp));
    }

    /**
     * Writes the resolved IP and id into the shared mChoiceDevice.wifiDevice, then emits the
     * device once and completes. It errors out instead if there is no device or no Wi-Fi part.
     */
    private void checkNsdInfo(ObservableEmitter<BleScanDevice> emitter, String deviceIp, String deviceId,String deviceSn) {
        if (mChoiceDevice == null){
            emitter.onError(new Throwable("nsd deviceIp error: mChoiceDevice is null"));
            return;
        }
        if (mChoiceDevice.wifiDevice == null){
            emitter.onError(new Throwable("nsd deviceIp error: wifiDevice is null"));
            return;
        }
        mChoiceDevice.wifiDevice.deviceIp = deviceIp;
        mChoiceDevice.wifiDevice.deviceId = deviceId;
        mChoiceDevice.wifiDevice.deviceSn = null;
        sendConnectEvent("onServiceResolved" , "Succ " + JsonParser.getParser().toJson(mChoiceDevice.wifiDevice));
        emitter.onNext(mChoiceDevice);
        emitter.onComplete();
    }

    /**
     * Sends the request_connect message with the serialized connect info for forceConnect. Errors
     * other than already_connected call this method again with the same forceConnect for as long
     * as SocketConnectManager.needRetry allows for this vguid.
     */
    private void connectSocket(boolean forceConnect) {
        sendConnectEvent("WifiStartConnect" , "force " + forceConnect + " , ip " + mChoiceDevice.wifiDevice.deviceIp);
        PageTracker.INSTANCE.log("connectSocket start");
        // Captured once so that every retry and retry-count update in the callback uses the same
        // key.
        String vguid = mChoiceDevice.wifiDevice.deviceId;
        
        SocketManager.startSendConnect(vguid, 
                mChoiceDevice.wifiDevice.deviceIp,
                mChoiceDevice.wifiDevice.ct,
                mChoiceDevice.wifiDevice.deviceSn,
                mChoiceDevice.wifiDevice.subscription,
                "request_connect",
                JsonParser.getParser().toJson(ConnectInfoFactory.getConnectInfo(forceConnect)),
                "direct_connect",
                new DataCallback() {
            @Override
            public void onSucc(BaseRes baseRes) {
                PageTracker.INSTANCE.log("connectSocket succ");
                handleWifiConnectSucc(baseRes);
            }

            @Override
            public void onError(String error, String errorCode) {
                sendConnectEvent("WifiStartConnectError", "errorMsg:" + error + " ip " + mChoiceDevice.wifiDevice.deviceIp);
                // Error handling runs on the UI thread because it may open a dialog, change views
                // or reconnect. The activity check drops it if the page is already gone.
                ThreadUtils.postToUiThread(() -> {
                    if (ActivityUtils.isNull(getActivity())) {
                        return;
                    }
                    // Counted before the needRetry check, so this failure already counts toward
                    // the decision.
                    SocketConnectManager.getInstance().addRetryTime(vguid);
                    // The device is busy with another connection, so the user is asked whether to
                    // take it over instead of retrying automatically.
                    if ("already_connected".equals(errorCode)) {
                        showForceConnectDialog();
                    } else {
                        if (SocketConnectManager.getInstance().needRetry(vguid, mChoiceDevice.wifiDevice.deviceSn)) {
                            connectSocket(forceConnect);
                        } else {
                            // Retries are used up: report the failure and show the retry UI with
                            // the device's message, or a generic message if there is none.
                            VirgoConnectTracker.connectV2Fail(error, errorCode, "connect");
                            showRetryTips(true);
                            if (StringUtils.isEmpty(error)) {
                                ToastUtils.showToast(R.string.toast_connect_failed_retry);
                            } else {
                                ToastUtils.showToast(error);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks whether to take over a device that is already connected. Confirming restarts the socket
     * connect with forceConnect true; cancelling reports the cancel and leaves through the view
     * model.
     */
    private void showForceConnectDialog() {
        if (ActivityUtils.isNull(getActivity())) {
            return;
        }
        PageTracker.INSTANCE.track("display_popover", k -> {
            k.put("modal_name", "popover_device_occupied");
            return null;
        });
        String content = "";
        if (!StringUtils.isEmpty("")){
            content = String.format(getString(R.string.force_connect_slim_user), "");
        }
        new CommonDialog.Builder(getContext())
                .setDialogType(DialogType.TAURUS_UP_DOWN)
                .setTitle(R.string.force_connect_slim_tips)
                .setContent(content)
                .setContentImg(R.mipmap.dialog_break_connect)
                .setPositiveButton(R.string.preempt_now, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        startWifiConnect(true);
                        PageTracker.INSTANCE.track("click_takeover_device", k -> {
                            k.put("modal_name", "popover_device_occupied");
                            return null;
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogMenu.DialogClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        VirgoConnectTracker.connectV2Cancel();
                        viewModel.backFinish();
                    }
                })
                .show();
    }
    
    /**
     * The retry button has two behaviours. On the non-BLE path it stops any BLE connection and
     * returns to scanning. On the BLE path it counts one manual retry, switches back to the
     * connecting UI and rescans for the same device.
     */
    @Override
    public void initViewObservable() {
        binding.btnRetry.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                if (!mChoiceDevice.isBle()){
                    BleConnectionManager.getInstance().stopConnect();
                    openFragment(new BleScanFragment(),null);
                }else {
                    // Incremented before any new failure is shown, so a failure after this tap is
                    // compared against the raised count.
                    mNowRetryBleConnectTime += 1;
                    showRetryTips(false);
                    if (mChoiceDevice.isBle()){
                        reScanAndConnect();
                    }else {
                        startWifiConnect(false);
                    }
                }
            }
        });
    }

    /**
     * 蓝牙连接失败后重新扫描并连接
     */
    private void reScanAndConnect() {
        // Rescans for 10 seconds (1000 * 10 ms) to get a fresh BleDevice for the chosen device,
        // matching Virgo advertisements by the hash stored in deviceIdHash.
        LogUtils.d("reScanAndConnect start");
        sendConnectEvent("reScanAndConnect", "start");
        // Cleared so that a match from an earlier rescan cannot hide a miss in this one.
        mRetryNotFound = false;
        BleScanManager.getInstance().startScan(this, new BleScanCallback() {
            @Override
            public void onDeviceFound(BleScanDevice device) {
                if (device.bleDevice == null || device.bleDevice.scanResult == null){
                    return;
                }
                BleDevice bleDevice = device.bleDevice;
                if (!BleDeviceUtils.isVirgoDevice(bleDevice.scanResult.getScanRecord())){
                    return;
                }
                int hashCode = BleDeviceUtils.getVirgoDeviceHashCod(bleDevice);
                sendConnectEvent("reScanAndConnect", mChoiceDevice.getDeviceName());
                LogUtils.d("reScanAndConnect onDeviceFound succ " + mChoiceDevice.getDeviceName());
                // Only a matching hash counts. The scan is stopped before connecting so scanning
                // and connecting do not run together.
                if (hashCode == mChoiceDevice.deviceIdHash){
                    mRetryNotFound = true;
                    mChoiceDevice.bleDevice = bleDevice;
                    mChoiceDevice.deviceIdHash = hashCode;
                    LogUtils.d("reScanAndConnect onDeviceFound startBleConnect");
                    BleScanManager.getInstance().stopScan();
                    startBleConnect(mChoiceDevice.bleDevice.device);
                }
            }

            @Override
            public void onCompleted(List<BleScanDevice> devices) {
                // Called when the scan window ends. Failure UI is shown only if no match started a
                // connection; once the counter has passed the limit, showRetryTips leaves the page
                // instead.
                BleScanManager.getInstance().stopScan();
                int scanResultCount = 0;
                if (!ListUtils.isEmpty(devices)){
                    scanResultCount = devices.size();
                }
                LogUtils.d("reScanAndConnect onCompleted startBleConnect size=" + scanResultCount);
                if (!mRetryNotFound){
                    showRetryTips(true);
                }
                sendConnectEvent("reScanAndConnect", "onCompleted size=" + scanResultCount);
            }
        }, 1000 * 10);
    }

    /**
     * @param show 重试按钮隐藏、显示
     */
    private void showRetryTips(boolean show) {
        // Closes the page only when a failure is being shown and the count is over 2. Example:
        // count 3 with show true calls backFinish, while count 2 with show true shows the retry
        // button. Calling it with show false always restores the connecting animation and text.
        if (mNowRetryBleConnectTime > MAX_BLE_RETRY_TIME && show){
            viewModel.backFinish();
        }else {
            binding.lottieFail.setVisibility(View.GONE);
            binding.btnRetry.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                binding.lottieConnecting.pauseAnimation();
                binding.lottieConnecting.setVisibility(View.GONE);
                binding.lottieFail.setVisibility(View.VISIBLE);
                binding.lottieFail.setRepeatCount(0);
                binding.lottieFail.setProgress(0f);
                binding.lottieFail.setVisibility(View.VISIBLE);
                binding.lottieFail.playAnimation();
            } else {
                binding.lottieFail.playAnimation();
                binding.lottieFail.setVisibility(View.GONE);
                binding.lottieConnecting.setVisibility(View.VISIBLE);
                binding.lottieConnecting.playAnimation();
            }
            binding.tvConnectStatus.setText(show ? R.string.slim_wifi_connecte_fail : R.string.slim_wifi_connecting);
            binding.tvRetry.setText(R.string.retry);
        }
    }

    /**
     * Reports the attempt with the current retry count, then connects with a new
     * ConnectStateListener so its failure callbacks drive retryConnect. With Bluetooth off it
     * stops any connection and moves to the enable-Bluetooth page. With a null device nothing is
     * started and the UI does not change.
     */
    private void startBleConnect(BluetoothDevice device) {
        PageTracker.INSTANCE.monitor("start_connect",
                new MapBuilder<String, String>()
                        .put("type", "ble")
                        .put("session_id", BleSetupContentActivity.sessionId)
                        .put("retry_count", String.valueOf(mNowRetryBleConnectTime))
                        .build());
        Context context = getContext();
        if (context == null){
            return;
        }
        if (BleDeviceUtils.isOpenBluetooth(context)){
            if (device != null){
                BleConnectionManager.getInstance().connect(device, AppPaths.charUuid2a2b,
                        AppPaths.charUuid3a0e,
                        AppPaths.charUuid3a2b,
                        new ConnectStateListener());
                LogUtils.d("startBleConnect start ");
            }
        }else {
            BleConnectionManager.getInstance().stopConnect();
            openFragment(new BleOpenFragment(),null);
        }
    }

    /**
     * Moves from BLE setup to Wi-Fi setup after start_setup was written. It turns Wi-Fi on if
     * needed and clears the BLE manager's event listener and timers before leaving. Wi-Fi is
     * checked again afterwards because enabling it may not take effect at once: if it is still
     * off, the Wi-Fi open page is shown instead of the list.
     */
    private void startWifi(){
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true); // 让WiFi处于开启状态
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("KeyExtras", mChoiceDevice);
        BleConnectionManager.getInstance().setBleClientEventListener(null);
        BleConnectionManager.getInstance().disposableAllTimer();
        if (mWifiManager.isWifiEnabled()) {
            openFragment(new BleWifiListFragment(), bundle);
        } else {
            openFragment(new BleWifiOpenFragment(), bundle);
        }

    }

    private void disposeWifiConnect() {
        if (mWifiConnectDisposable != null && !mWifiConnectDisposable.isDisposed()) {
            mWifiConnectDisposable.dispose();
        }
    }

    /**
     * The shared handler for BLE failures, run on the UI thread. It stops the current connection
     * before any reconnect, retries while fewer than 2 automatic attempts have been made and a
     * device is known, and otherwise shows the failure UI. It relies on mChoiceDevice.bleDevice
     * being non-null.
     */
    private void retryConnect(){
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }
                BleConnectionManager.getInstance().stopConnect();
                if (mNowRetryBleConnectTime < MAX_BLE_RETRY_TIME &&
                        mChoiceDevice.bleDevice.device != null) {
                    mNowRetryBleConnectTime++;
                    startBleConnect(mChoiceDevice.bleDevice.device);
                }else {
                    showRetryTips(true);
                }
            }
        });
    }

    /**
     * Clears pending ThreadUtils callbacks so posted runnables do not touch the binding after the
     * view is destroyed, and disposes any Wi-Fi connect work.
     */
    @Override
    public void onDestroyView() {
        ThreadUtils.clearMsgAndCallback();
        disposeWifiConnect();
        super.onDestroyView();
    }

    @Override
    public String pageName() {
        return "device_discovery";
    }

    /**
     * Both overloads only forward events to the reporter; they do not affect connection state.
     */
    private void sendConnectEvent(String event){
        if (mConnectEventListener == null){
            mConnectEventListener = new ConnectStateListener();
        }
        mConnectEventListener.onEvent(event);
    }
    
    private void sendConnectEvent(String event, String value) {
        if (mConnectEventListener == null) {
            mConnectEventListener = new ConnectStateListener();
        }
        mConnectEventListener.onEvent(event, value);
    }

    /**
     * Reports each BLE event through BleEventReporter and then advances the flow. Every failure
     * calls retryConnect. When services are discovered the start_setup JSON is written, and a
     * refused write is treated as a failure. A successful write opens Wi-Fi setup. A read failure
     * is only reported.
     */
    class ConnectStateListener extends BleEventReporter {

        @Override
        public void onWriteFailed(String errorCode, String errorMsg) {
            super.onWriteFailed(errorCode, errorMsg);
            LogUtils.i("onConnectStateChanged onWriteFailed errorCode=" + errorCode + ",errorMsg=" + errorMsg);
            retryConnect();
        }

        @Override
        public void onBleConnectFailed() {
            super.onBleConnectFailed();
            retryConnect();
        }

        @Override
        public void onBleConnectTimeOut() {
            super.onBleConnectTimeOut();
            retryConnect();
        }

        @Override
        public void onDiscoverServerFailed() {
            super.onDiscoverServerFailed();
            retryConnect();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (ActivityUtils.isNull(getActivity())) {
                return;
            }
            // The return value shows only whether the write was accepted; the final result arrives
            // later in onWriteSuccess or onWriteFailed.
            boolean result = BleConnectionManager.getInstance().write("{\"ac\":\"start_setup\"}");
            if (!result){
                retryConnect();
            }
        }

        @Override
        public void onReadFailed(String errorCode, String errorMsg) {
            super.onReadFailed(errorCode, errorMsg);
        }

        @Override
        public void onWriteSuccess(String startData) {
            super.onWriteSuccess(startData);
            // startWifi opens fragments, so it is posted to the UI thread and skipped if the
            // activity is gone.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ActivityUtils.isNull(getActivity())) {
                        return;
                    }
                    startWifi();
                }
            });
        }
    }
}
