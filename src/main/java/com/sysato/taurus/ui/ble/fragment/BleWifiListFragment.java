/*
 * Runs the Wi-Fi step of setting up a BLE device: it shows the network the phone is on or one
 * picked from nearby networks, takes its password, and passes SSID, BSSID, security, password and
 * token to BleSetupDialog. Nearby networks live in mWifiMap, keyed by SSID and built from
 * WifiManager scan results. A connectivity receiver, registered in onCreate and unregistered in
 * onDestroy, refreshes that map and the current-network row. On Next, sendWifiInfo picks the
 * network, checks the password, fills mWifiConnectInfo and checks that Wi-Fi and Bluetooth are on.
 * It then opens the setup dialog at once if BleConnectionManager is already connected, or else
 * scans for and connects to the chosen device first.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.entity.WifiEntityInfo;
import com.sysato.taurus.ui.ble.BleEventReporter;
import com.sysato.taurus.ui.ble.ChangeWifiDialog;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus.widget.WifiItemView;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ClipboardUtils;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.datasource.entity.WifiConnect;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.taurus_common.socket.ConnectInfoFactory;
import com.sysato.utils.StringUtils;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppSettingsNavigator;
import unnamed.BleConnectionManager;
import unnamed.BleDeviceUtils;
import unnamed.BleScanCallback;
import unnamed.BleScanManager;
import unnamed.AppPaths;
import unnamed.BleWifiListFragmentBinding;
import unnamed.KeyboardUtils;
import unnamed.LocationUtils;
import unnamed.WifiUtils;

public class BleWifiListFragment extends BaseLazyFragment<BleWifiListFragmentBinding, BleWifiOpenViewModel> {

    /**
     * Request code for the system Bluetooth-enable prompt started in checkBleWifi; it only tags
     * that request's result.
     */
    private static final int REQUEST_ENABLE_BT = 0x044C;
    private WifiManager mWifiManager;
    /**
     * The network picked in the popup, or the one sendWifiInfo found by the shown name; once set,
     * later sends reuse it without looking it up again until setNowWifiInfo clears it.
     */
    private WifiEntityInfo mSelectWifi;
    /**
     * One entry per SSID, so a network broadcast by several access points is listed once;
     * initWifiMap and setNowWifiInfo rebuild and patch it.
     */
    private Hashtable<String, WifiEntityInfo> mWifiMap = new Hashtable<>();
    private PopupWindow mPopupWindow;
    /**
     * A single payload object that setNowWifiInfo and sendWifiInfo change in place and that
     * goSetupDialog hands to BleSetupDialog.
     */
    private WifiConnect mWifiConnectInfo = new WifiConnect();
    /**
     * True means the password is masked; initListener applies it to the view at startup and the
     * eye button flips it.
     */
    private boolean mIsHidePassword = true;
    /**
     * Device picked on the previous screen, read from the "KeyExtras" argument; the scan matches
     * its deviceIdHash, and this class writes its bleDevice and avc.
     */
    private BleScanDevice mChoiceDevice;
    /**
     * Set once the scan finds the target so onCompleted skips the failure toast; connectBle sets
     * it back to false before each scan.
     */
    private boolean mIsScanBleSucc = false;
    /**
     * MAC taken from the device's read reply; a long press on the MAC label copies it.
     */
    private String mMacAddrs = null;

    /**
     * Kept so setNowWifiInfo can skip refreshing while the setup dialog is visible.
     */
    private BleSetupDialog mSetupFragment = null;
    /**
     * Created lazily by sendConnectEvent and used only to report named events.
     */
    private BleWifiConnectCallback mConnectEventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (ActivityUtils.isNotNull(activity)) {
            // WifiManager comes from the application context rather than from the activity itself.
            mWifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); // wifi 状态变化
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION); // wifi 扫描结果有效
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION); // wifi 状态变化
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); // 网络状态变化
            // Only registered when an activity is present; onDestroy unregisters it through
            // getContext.
            activity.registerReceiver(mWifiReceiver, filter); // 注册监听网络变化
            // Sets the callback before reading, so the device's reply reaches onReadSuccess, which
            // fills in the MAC label.
            startReadBle();// 读取 ble 信息，获取设备的 MAC 地址
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs a page view each time the layout is inflated.
        PageTracker.INSTANCE.log("page_config_wifi");
        return R.layout.fragment_ble_wifi_list;
    }

    /**
     * Rebuilds the map from the cached scan results. startScan only asks for a new scan, so
     * getScanResults returns what the last finished scan left behind.
     */
    private void initWifiMap(WifiInfo wifiInfo) {
        mWifiMap.clear();
        mWifiManager.startScan();
        List<ScanResult> scanResults = mWifiManager.getScanResults();
        for (ScanResult scanResult : scanResults) {
            // Hidden or incomplete entries with no SSID or BSSID are left out.
            if (StringUtils.isEmpty(scanResult.BSSID) || StringUtils.isEmpty(scanResult.SSID)) {
                continue;
            }
            // For a duplicate SSID, the first entry stays unless the SSID is the connected one and
            // its BSSID differs from the connected BSSID. In that case the newer result is patched
            // with the connected BSSID, frequency and RSSI, and it replaces the entry. Example:
            // connected to "Home" at BSSID A, results
            // "Home"/B and then "Home"/C; B is stored first, B≠A, so the entry becomes C's result
            // rewritten to BSSID A.
            if (mWifiMap.containsKey(scanResult.SSID)) {
                WifiEntityInfo storedWifi = mWifiMap.get(scanResult.SSID);
                if (storedWifi != null && wifiInfo != null && storedWifi.bssid != null && scanResult.SSID.equals(wifiInfo.getSSID().replaceAll("\"", "")) && !storedWifi.bssid.equalsIgnoreCase(wifiInfo.getBSSID())) {
                    scanResult.BSSID = wifiInfo.getBSSID();
                    scanResult.frequency = wifiInfo.getFrequency();
                    scanResult.level = wifiInfo.getRssi();
                    storedWifi = new WifiEntityInfo(scanResult);
                    mWifiMap.put(scanResult.SSID, storedWifi);
                }
            } else {
                WifiEntityInfo wifi = new WifiEntityInfo(scanResult);
                mWifiMap.put(scanResult.SSID, wifi);
            }
        }
    }

    /**
     * Loads the cached results, and if none are usable, asks for another scan and shows a
     * searching dialog.
     */
    private void initWifiList() {
        initWifiMap(WifiUtils.getNowWifiInfo(mWifiManager));
        if (mWifiMap.size() == 0) {
            mWifiManager.startScan();
            showDialog(getString(R.string.searching_for_wifi));
            // After 4000 ms, shows a toast if the map is still empty and closes the dialog.
            // Nothing here refills the map when a scan ends; inside that window it only changes
            // through setNowWifiInfo on a connectivity broadcast.
            ThreadUtils.postToUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task can run after the fragment is detached; onDestroyView also
                    // clears pending posts.
                    if (ActivityUtils.isNull(getActivity())) {
                        return;
                    }
                    if (mWifiMap.size() == 0) {
                        ToastUtils.showToast(R.string.toast_get_slim_wifi_info_error);
                    }
                    dismissDialog();
                }
            }, 4000);
        }
    }

    private void initListener() {
        binding.btnNext.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // Next needs at least one of the two name labels to be non-empty. setNowWifiInfo
                // fills both, and a popup pick fills tvNowWifiName.
                if (StringUtils.isEmpty(binding.tvNowWifiName.getText().toString()) && StringUtils.isEmpty(binding.tvCurrentWifiName.getText().toString())) {
                    ToastUtils.showToast(R.string.toast_slect_wifi_first);
                } else {
                    sendWifiInfo(binding.editPassword.getText().toString());
                }
                // Tracked on every tap, rejected ones included.
                PageTracker.INSTANCE.track("click_connect_button", null);
            }
        });
        binding.layoutWifi.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // The popup is created once and reused; the isShowing check stops a second list
                // from opening over the first.
                if (mPopupWindow == null) {
                    mPopupWindow = new PopupWindow(getContext());
                }
                if (mPopupWindow.isShowing()) {
                    return;
                }
                showWifiList();
            }
        });
        // Sets the starting mask state and eye icon to match mIsHidePassword.
        if (mIsHidePassword) {
            binding.ivShowPassword.setBackgroundResource(R.mipmap.wifi_key_eye_close);
            binding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.ivShowPassword.setBackgroundResource(R.mipmap.wifi_key_eye_open);
            binding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        binding.flShowPassword.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                if (mIsHidePassword) {
                    mIsHidePassword = false;
                    binding.ivShowPassword.setBackgroundResource(R.mipmap.wifi_key_eye_open);
                    binding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mIsHidePassword = true;
                    binding.ivShowPassword.setBackgroundResource(R.mipmap.wifi_key_eye_close);
                    binding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation can move the cursor, so it is put back after the
                // last character.
                setSelectionLast();
            }
        });
        binding.rlCurrentWifi.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                PageTracker.INSTANCE.track("CLICK_WIFI_FIELD", null);
                // The current-network row opens ChangeWifiDialog instead of the nearby-network
                // popup.
                new ChangeWifiDialog(getContext()).show();
            }
        });
        binding.tvMacAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press is consumed even before a MAC has arrived, so nothing else handles
                // it.
                if (StringUtils.isEmpty(mMacAddrs)) {
                    return true;
                }
                ClipboardUtils.Companion.copyText(getContext(), mMacAddrs);
                return true;
            }
        });
    }

    /**
     * An empty password is skipped; otherwise setSelection(length) puts the cursor at the end.
     */
    private void setSelectionLast() {
        String pwd = binding.editPassword.getText().toString();
        if (!StringUtils.isEmpty(pwd)) {
            binding.editPassword.setSelection(pwd.length());
        }
    }

    @Override
    public String pageName() {
        return "network_setting";
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The chosen device must be read before a send, because connectBle compares scan hits
            // against its deviceIdHash.
            mChoiceDevice = arguments.getParcelable("KeyExtras");
        }
        initWifiList();
        initListener();
    }

    /**
     * 检测 WIFI 和 蓝牙 连接
     */
    private boolean checkBleWifi(Context context) {
        // Checks run in a fixed order: Wi-Fi enabled, Wi-Fi connected, Bluetooth enabled. The
        // first one that fails shows its dialog and returns false, so at most one dialog appears
        // per call.
        if (!WifiUtils.isOpenWifi()) {
            new CommonDialog.Builder(context)
                    .setTitle(R.string.wifi_open_tips)
                    .setContentImg(R.mipmap.icon_dialog_wifi)
                    .setPositiveButton(R.string.common_go_setting, new DialogMenu.DialogClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            WifiUtils.openWifi(getActivity(), 1006);
                        }
                    }).show();
            return false;
        } else if (!WifiUtils.hasConnected()) {
            new CommonDialog.Builder(context)
                    .setTitle(R.string.wifi_connected_tips)
                    .setContentImg(R.mipmap.icon_dialog_wifi)
                    .setPositiveButton(R.string.common_go_setting, new DialogMenu.DialogClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            AppSettingsNavigator.goWifiSetting(context);
                        }
                    }).show();
            return false;
        } else if (!BleDeviceUtils.isOpenBluetooth(context)) {
            new CommonDialog.Builder(context)
                    .setTitle(R.string.ble_open_tips)
                    .setContentImg(R.mipmap.dialog_bluetooth)
                    .setPositiveButton(R.string.resetting, new DialogMenu.DialogClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            Activity activity = getActivity();
                            if (ActivityUtils.isNotNull(activity)) {
                                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                // The result goes back to the activity with REQUEST_ENABLE_BT;
                                // this method has already returned false, so the current send
                                // stops here.
                                activity.startActivityForResult(intent, REQUEST_ENABLE_BT);
                            }
                        }
                    }).show();
            return false;
        }
        return true;
    }

    private void sendWifiInfo(String password) {
        KeyboardUtils.hideOnEditView(getContext(), binding.editPassword);
        // Finds the network by the current-network label first, then by the picked-name label.
        if (mSelectWifi == null) {
            String wifiName = binding.tvCurrentWifiName.getText().toString();
            mSelectWifi = mWifiMap.get(wifiName);
            if (mSelectWifi == null) {
                mSelectWifi = mWifiMap.get(binding.tvNowWifiName.getText().toString());
            }
            if (mSelectWifi == null) {
                // If networks are known but none matches the name, shows a toast and gives up
                // instead of rescanning.
                if (mWifiMap.size() > 0) {
                    ToastUtils.showToast("未发现 Wi-Fi : " + wifiName);
                    return;
                }
                // With an empty map, reloads the cached scan results and reports BleWifiGetFail.
                // It retries only if the reload found networks. The retry cannot recurse again,
                // because a map with entries either matches or hits the toast-and-return branch
                // above.
                initWifiList();
                sendConnectEvent("BleWifiGetFail");
                if (mWifiMap.size() > 0) {
                    sendWifiInfo(password);
                } else {
                    binding.tvNowWifiName.setText("");
                    ToastUtils.showToast(R.string.choice_wifi_tips);
                }
                return;
            }
        }
        // The password check runs only when WifiUtils gives a positive length and the network
        // needs a password. Example: if it gives 8, an empty entry shows the generic prompt, five
        // characters show the length prompt with 8, and eight or more pass.
        int lenth = WifiUtils.getPasswordLenth(mSelectWifi.mScanResult);
        // 有密码
        if (lenth > 0 && WifiUtils.isNeedPassword(mSelectWifi.mScanResult)) {
            if (password.length() < lenth) {
                if (password.length() == 0) {
                    ToastUtils.showToast(R.string.wifi_pwd_tips);
                } else {
                    ToastUtils.showToast(getString(R.string.wifi_pwd_length_tips, lenth));
                }
                sendConnectEvent("BleWifiPwdError");
                return;
            }
        }
        // Reported before the Wi-Fi and Bluetooth checks, so an attempt is recorded even if those
        // checks then stop it.
        sendConnectEvent("BleWifiSendPwd");
        mWifiConnectInfo.security = WifiUtils.getSecurity(mSelectWifi.mScanResult);
        // These fields replace the SSID and BSSID that setNowWifiInfo wrote earlier with the
        // chosen entry's values.
        mWifiConnectInfo.bssid = mSelectWifi.bssid;
        mWifiConnectInfo.ssid = mSelectWifi.ssid;
        mWifiConnectInfo.password = password;
        mWifiConnectInfo.tk = ConnectInfoFactory.getTokenNoEncrypt();
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNull(activity)) {
            ToastUtils.showToast("出现异常,请关闭后重试");
            return;
        }
        if (!checkBleWifi(activity)) {
            return;
        }
        // An existing link is reused directly; otherwise connectBle scans and connects, and the
        // setup dialog opens from onServicesDiscovered.
        if (BleConnectionManager.getInstance().isConnected()) {// 如果已经连接过，则通讯传输
            goSetupDialog();
        } else {//如果未连接过，则重新连接
            connectBle();
        }
    }

    private void goSetupDialog() {
        // 解除连接监听
        BleConnectionManager.getInstance().setBleClientEventListener(null);
        BleConnectionManager.getInstance().disposableAllTimer();
        mSetupFragment = BleSetupDialog.getInstance(mChoiceDevice, mWifiConnectInfo)
                .setOnBleDisconnect(new BleSetupDialog.BleDisconnectListener() {
            @Override
            public void onBleDisConnect() {
                openFragment(new BleScanFragment(), null);
            }
        });
        // Shown through the child fragment manager with the class name as tag; setNowWifiInfo
        // checks its visibility.
        mSetupFragment.show(getChildFragmentManager(), getClass().getSimpleName());
    }

    private void connectBle() {
        // The loading dialog stays up until goSetup, deviceBleDisconnect, a scan that ends without
        // a match, or a connectivity broadcast closes it.
        showDialog(getString(R.string.common_loading));
        mIsScanBleSucc = false;
        PageTracker.INSTANCE.log("connectBle start scan");
        BleScanManager.getInstance().startScan(this, new BleScanCallback() {

            @Override
            public void onDeviceFound(BleScanDevice scanDevice) {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }
                BleDevice device = scanDevice.bleDevice;
                if (device == null) {
                    return;
                }
                if (device.scanResult == null) {
                    return;
                }
                // Skips advertisements that BleDeviceUtils does not accept before comparing
                // hashes.
                if (!BleDeviceUtils.isVirgoDevice(device.scanResult.getScanRecord())) {
                    return;
                }
                int deviceHashCode = BleDeviceUtils.getVirgoDeviceHashCod(device);
                String name = device.device == null ? "" : device.device.getName();
                PageTracker.INSTANCE.log("connectBle onDeviceFound " + name+",tager device is "+mChoiceDevice.deviceIdHash);
                // A match stops the scan before connecting, so later hits cannot start a second
                // connection.
                if (deviceHashCode == mChoiceDevice.deviceIdHash) {
                    mIsScanBleSucc = true;
                    BleScanManager.getInstance().stopScan();
                    PageTracker.INSTANCE.log("connectBle start connect");
                    mChoiceDevice.bleDevice = device;
                    // Each attempt gets a new callback; its results lead to goSetup or
                    // deviceBleDisconnect.
                    BleConnectionManager.getInstance().connect(device.device, AppPaths.charUuid2a2b, AppPaths.charUuid3a0e, AppPaths.charUuid3a2b, new BleWifiConnectCallback());
                }
            }

            @Override
            public void onCompleted(List<BleScanDevice> dataList) {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }
                // Only a scan with no match shows the failure toast here; after a match, the
                // connection callback closes the dialog.
                if (!mIsScanBleSucc) {
                    ToastUtils.showToast(R.string.toast_device_connect_failed);
                    dismissDialog();
                }
                PageTracker.INSTANCE.log("connectBle ble scan onCompleted isSucc=" + mIsScanBleSucc);
            }
        });
    }

    private BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered for four actions, but only the connectivity change is
            // handled.
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            if (!WifiUtils.checkNetConnected()) {
                return;
            }
            // When location must be turned on, moves to BleLocationFragment instead of reading the
            // current network.
            if (LocationUtils.needGpsOpen(getActivity())) {
                // 检测是否需要打开 GPS 定位权限
                openFragment(new BleLocationFragment(), null);
            } else {
                setNowWifiInfo();
            }
            // Runs on every connected broadcast, so it also closes the searching or loading dialog
            // early.
            dismissDialog();
        }
    };

    private void setNowWifiInfo() {
        if (ActivityUtils.isNull(getActivity())) { // 会出现上下文为空的情况
            return;
        }
        // 在 BleSetupDialog 展示的时候，不执行WiFi 信息的拉取的操作；
        if (mSetupFragment != null && mSetupFragment.isVisible()) {
            return;
        }
        WifiInfo wifiInfo = WifiUtils.getNowWifiInfo(mWifiManager);
        if (wifiInfo == null) {
            return;
        }
        // Android reports this placeholder SSID when the real name cannot be read.
        if ("<unknown ssid>".equalsIgnoreCase(wifiInfo.getSSID())) { // 获取 SSID 失败
            return;
        }
        // Shows the current-network row and hides the picker row.
        binding.rlCurrentWifi.setVisibility(View.VISIBLE);
        binding.layoutWifi.setVisibility(View.INVISIBLE);
        // getSSID returns the name in quotes, so the quotes are removed: "\"Home\"" becomes
        // "Home".
        mWifiConnectInfo.ssid = wifiInfo.getSSID().replaceAll("\"", "");
        binding.tvCurrentWifiName.setText(mWifiConnectInfo.ssid);
        binding.tvNowWifiName.setText(mWifiConnectInfo.ssid);
        mSelectWifi = null;
        binding.img5g.setVisibility(WifiUtils.isWifi5G(wifiInfo.getFrequency()) ? View.VISIBLE : View.GONE);
        binding.tvTips.setText(getString(R.string.current_connected_wifi));
        mWifiConnectInfo.bssid = wifiInfo.getBSSID();
        if (mWifiMap != null) {
            // Rebuilds the map with the connected network so its BSSID can be matched.
            initWifiMap(wifiInfo);
            for (Map.Entry<String, WifiEntityInfo> entry : mWifiMap.entrySet()) {
                WifiEntityInfo wifiEntityInfo = entry.getValue();
                if (wifiEntityInfo == null) {
                    continue;
                }
                // The SSID match is case-insensitive and sets whether the password row is shown
                // for the connected network.
                if (wifiEntityInfo.ssid.equalsIgnoreCase(mWifiConnectInfo.ssid)) {
                    if (!WifiUtils.isNeedPassword(wifiEntityInfo.mScanResult)) {
                        binding.llPassword.setVisibility(View.INVISIBLE);
                    } else {
                        binding.editPassword.setText("");
                        binding.llPassword.setVisibility(View.VISIBLE);
                    }
                    // 当前连接的 WiFi Name 和附近的 WiFi Name 动态匹配
                    if (wifiEntityInfo.mScanResult != null && !wifiEntityInfo.bssid.equalsIgnoreCase(wifiInfo.getBSSID())) {
                        wifiEntityInfo.mScanResult.BSSID = wifiInfo.getBSSID();
                        wifiEntityInfo.mScanResult.level = wifiInfo.getRssi();
                        wifiEntityInfo.mScanResult.frequency = wifiInfo.getFrequency();
                        wifiEntityInfo = new WifiEntityInfo(wifiEntityInfo.mScanResult);
                        mWifiMap.put(mWifiConnectInfo.ssid, wifiEntityInfo);
                    }
                }
            }
            // If the scan did not see the connected network, an entry built from WifiInfo is added
            // so sendWifiInfo can still find it.
            if (!mWifiMap.containsKey(mWifiConnectInfo.ssid)) {
                WifiEntityInfo wifi = new WifiEntityInfo(wifiInfo);
                mWifiMap.put(mWifiConnectInfo.ssid, wifi);
            }
        }
    }

    private void showWifiList() {
        Context context = getContext();
        // The list is rebuilt on every open, one item per map entry, in Hashtable iteration order.
        if (context != null && mWifiMap.size() > 0) {
            mPopupWindow.setBackgroundDrawable(null);
            KeyboardUtils.hideOnEditView(context, binding.editPassword);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_popu_wifi_list, null);
            LinearLayout layout = view.findViewById(R.id.layout_wifi_list);
            for (Map.Entry<String, WifiEntityInfo> entry : mWifiMap.entrySet()) {
                WifiEntityInfo wifiEntityInfo = entry.getValue();
                WifiItemView itemView = new WifiItemView(context);
                itemView.setData(WifiUtils.isWifi5G(wifiEntityInfo.frequency), wifiEntityInfo.ssid);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A pick sets mSelectWifi and the picked-name label only;
                        // tvCurrentWifiName keeps its old text.
                        mSelectWifi = wifiEntityInfo;
                        binding.tvNowWifiName.setText(mSelectWifi.ssid);
                        binding.imgIc5g.setVisibility(WifiUtils.isWifi5G(wifiEntityInfo.frequency) ? View.VISIBLE : View.GONE);
                        if (!WifiUtils.isNeedPassword(mSelectWifi.mScanResult)) {
                            binding.llPassword.setVisibility(View.INVISIBLE);
                        } else {
                            binding.editPassword.setText("");
                            binding.llPassword.setVisibility(View.VISIBLE);
                        }
                        mPopupWindow.dismiss();
                    }
                });
                layout.addView(itemView);
            }
            mPopupWindow.setContentView(view);
            // Fixed popup size of 229 by 222 dp, converted to pixels.
            mPopupWindow.setWidth(ScreenUtils.dp2px(context, 229));
            mPopupWindow.setHeight(ScreenUtils.dp2px(context, 222));
            // Outside touches plus focus let a tap outside the popup close it.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.showAsDropDown(binding.layoutWifi);
        } else {
            // With no networks, shows a toast and starts the empty-map rescan path.
            ToastUtils.showToast(R.string.toast_get_wifi_error);
            initWifiList();
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears posted callbacks, including the 4000 ms check, before BLE cleanup.
        ThreadUtils.clearMsgAndCallback();
        BleConnectionManager.getInstance().stopConnect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Context context = getContext();
        if (context != null) {
            context.unregisterReceiver(mWifiReceiver);
        }
    }

    /**
     * Each override calls super first so BleEventReporter still does its reporting, then passes
     * the result to the UI. All three failure callbacks end in deviceBleDisconnect.
     */
    class BleWifiConnectCallback extends BleEventReporter {

        @Override
        public void onDiscoverServerFailed() {
            super.onDiscoverServerFailed();
            deviceBleDisconnect();
        }

        @Override
        public void onBleConnectTimeOut() {
            super.onBleConnectTimeOut();
            deviceBleDisconnect();
        }

        @Override
        public void onBleConnectFailed() {
            super.onBleConnectFailed();
            deviceBleDisconnect();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            goSetup(); //连接成功，方可操作蓝牙进行配网
        }

        @Override
        public void onReadSuccess(String s) {
            super.onReadSuccess(s);
            try {
                // Only a JSON reply with a "mac" key is used; avc becomes -1 when the key is
                // missing.
                JSONObject object = new JSONObject(s);
                if (object.has("mac")) {
                    String mac = object.getString("mac");
                    mChoiceDevice.avc = object.optLong("avc", -1L);
                    // mChoiceDevice.avc is written on the callback thread, while the label update
                    // is posted to the UI thread.
                    ThreadUtils.postToUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ActivityUtils.isNull(getActivity())) {
                                return;
                            }
                            setMacAddress(mac);
                        }
                    });
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }

    private void goSetup() {
        // BLE callbacks can arrive off the main thread, so the dialog work is posted to it and
        // skipped if the fragment has lost its activity.
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }
                dismissDialog();
                goSetupDialog();
            }
        });
    }

    private void deviceBleDisconnect() {
        // Shows the connection-loss toast, closes the loading dialog and returns to the scan
        // screen with an empty Bundle.
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(getActivity())) {
                    return;
                }
                ToastUtils.showToast(R.string.slim_ble_connect_loss_error);
                dismissDialog();
                openFragment(new BleScanFragment(), new Bundle());
            }
        });
    }

    private void setMacAddress(final String mac) {
        mMacAddrs = mac;
        // The MAC is put into a localized format string for the label.
        binding.tvMacAddress.setText(String.format(getString(R.string.sysato_device_mac_address), mac));
    }

    private void startReadBle() {
        BleConnectionManager.getInstance().setBleClientEventListener(new BleWifiConnectCallback());
        BleConnectionManager.getInstance().read();
    }

    /**
     * 上报连接 WIFI 信息
     *
     * @param behaviour 上报行为
     */
    private void sendConnectEvent(String behaviour) {
        // One lazily created callback handles all event reports, separate from the instances used
        // for connections.
        if (mConnectEventListener == null) {
            mConnectEventListener = new BleWifiConnectCallback();
        }
        mConnectEventListener.onEvent(behaviour);
    }

}
