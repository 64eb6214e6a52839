/*
 * Runs device discovery for the Bluetooth setup flow and hands the device the user picks to the
 * connect step. Setup checks that Bluetooth, location services and the location permission are
 * available, then starts BLE, Wi-Fi UDP and NSD scans at the same time. All three scans feed one
 * gallery adapter, which drops entries with the same deviceIdHash and keeps the page dots and
 * device count in step. Picking a device checks Wi-Fi and Bluetooth, then resolves NSD details or
 * a subscription as needed before opening BleDeviceConnectFragment. The selected device is kept in
 * mChoiceDevice, and the subscription chooser is kept in mChoiceSubDialog so later dialogs and
 * activity results can reach them.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.ui.ble.BleEventReporter;
import com.sysato.taurus.ui.ble.BleSetupContentActivity;
import com.sysato.taurus.ui.ble.ScanHelperDialog;
import com.sysato.taurus.ui.device.ActiveSubscriptionActivity;
import com.sysato.taurus.ui.device.AmazonWebActivity;
import com.sysato.taurus.ui.device.ChoiceSubscriptionDialog;
import com.sysato.taurus.ui.device.LinkSubscriptionDialog;
import com.sysato.taurus.ui.device.PaymentMethodWebActivity;
import com.sysato.taurus.ui.household.HouseHoldMembersManagerActivity;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.DevMode;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.data.SubscriptionManager;
import com.sysato.taurus_common.datasource.entity.UserSubscription;
import com.sysato.taurus_common.dialog.CommonDialog;
import com.sysato.taurus_common.dialog.DialogMenu;
import com.sysato.taurus_common.dialog.DialogType;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.LogUtils;
import com.sysato.utils.StringUtils;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mmkv.MMKV;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import unnamed.BaseLoadingDialog;
import unnamed.BleDeviceAdapter;
import unnamed.BleDeviceUtils;
import unnamed.BleScanCallback;
import unnamed.BleScanFragmentBinding;
import unnamed.BleScanManager;
import unnamed.AppSettingsNavigator;
import unnamed.JsonParser;
import unnamed.ListUtils;
import unnamed.LocationUtils;
import unnamed.LoginAwareSubscriber;
import unnamed.NsdScanManager;
import io.reactivex.functions.Consumer;
import unnamed.WifiDeviceScanner;
import unnamed.WifiUtils;

/**
 * Each step is a fragment inside the host setup activity; openFragment swaps to the next screen
 * (enable Bluetooth, location, not found, connect). The host must be BleSetupContentActivity,
 * because checkUserSub casts getActivity() to it.
 */
@SuppressWarnings("unchecked")
public class BleScanFragment extends BaseLazyFragment<BleScanFragmentBinding, BleWifiOpenViewModel> {
    /**
     * Created once in initGallery and read by every scan callback, so initGallery must run before
     * any scan starts.
     */
    private BleDeviceAdapter mGalleryAdapter;
    private BleEventReporter mBaseConnectEventListener;

    /**
     * Request code for the system Bluetooth-enable prompt; onActivityResult matches it to resume
     * the setup checks.
     */
    private static final int REQUEST_ENABLE_BT = 5001;
    /**
     * Request code for ActiveSubscriptionActivity; an OK result finishes the host activity with
     * RESULT_OK.
     */
    private static final int REQUEST_ACTIVE_CONNECT = 3001;

    /**
     * Holds the live permission request so a repeated request can dispose of the earlier one
     * first.
     */
    private Disposable mLocationDisposable;

    /**
     * Sets up the gallery before any check, so that adapter callbacks and counts have a target.
     * The checks run in a fixed order: Bluetooth on, then location services, then the runtime
     * permission. Each failed check routes to its own fragment and stops, and scanning starts only
     * from the permission grant.
     */
    @Override
    public void initData() {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNull(activity)) {
            return;
        }
        mBaseConnectEventListener = new BleEventReporter();
        initGallery();
        if (!BleDeviceUtils.isOpenBluetooth(activity)) {
            openFragment(new BleOpenFragment(), null);
            return;
        }


        if (LocationUtils.needGpsOpen(activity)) {
            ToastUtils.showToast(R.string.toast_required_location_permission);
            openFragment(new BleLocationFragment(), null);
            return;
        }
        requestLocationPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Wi-Fi and NSD results go through here; BLE results skip it and log their own event with the
     * device name instead.
     */
    private void handleSearchedDevice(BleScanDevice bleScanDevice, BleEventReporter baseConnectEventListener) {
        baseConnectEventListener.onEvent("DeviceFound", JsonParser.getParser().toJson(bleScanDevice));
        addDevice(bleScanDevice);
    }

    /**
     * Each NSD hit is tagged "NSD". choiceDevice and checkDeviceType use that tag to resolve the
     * service before connecting. The completion callback is left empty, so NSD never triggers the
     * not-found screen.
     */
    private void startNsdScan() {
        LogUtils.d("startNsdScan start");
        NsdScanManager.getInstance().startNsdScan(new BleScanCallback() {
            @Override
            public void onDeviceFound(BleScanDevice bleScanDevice) {
                bleScanDevice.type = "NSD";
                handleSearchedDevice(bleScanDevice, mBaseConnectEventListener);
            }

            @Override
            public void onCompleted(List<BleScanDevice> foundedList) {
            }
        });
    }

    /**
     * Devices found over UDP are tagged "WIFI" and, when chosen, go straight to the subscription
     * check. On completion only a count event is reported, and no screen change happens.
     */
    private void startWifiScan() {
        WifiDeviceScanner.getInstance().searchMachineWifi(new BleScanCallback() {
            @Override
            public void onDeviceFound(BleScanDevice bleScanDevice) {
                bleScanDevice.type = "WIFI";
                handleSearchedDevice(bleScanDevice, mBaseConnectEventListener);
            }

            @Override
            public void onCompleted(List<BleScanDevice> foundedList) {
                if (ListUtils.isEmpty(foundedList)) {
                    mBaseConnectEventListener.onEvent("UdpScanNull");
                } else {
                    mBaseConnectEventListener.onEvent("UdpScanRes",
                            String.valueOf(foundedList.size()));
                }

            }
        });
    }

    /**
     * Keeps only results that carry a scanResult whose ScanRecord passes the BleDeviceUtils check;
     * everything else is dropped without logging.
     */
    private void startBleScan() {
        BleScanManager.getInstance().startScan(this, new BleScanCallback() {
            @Override
            public void onDeviceFound(BleScanDevice bleScanDevice) {
                BleDevice bleDevice = bleScanDevice.bleDevice;
                if (bleDevice != null) {
                    if (bleDevice.scanResult != null ) {
                        ScanRecord scanRecord = bleDevice.scanResult.getScanRecord();
                        if (BleDeviceUtils.isVirgoDevice(scanRecord)) {
                            // The hash becomes deviceIdHash, the key canAddDevice uses to merge
                            // this BLE entry with a Wi-Fi or NSD entry for the same machine.
                            int deviceHashCode = BleDeviceUtils.getVirgoDeviceHashCod(bleDevice);
                            bleScanDevice.type = "BLE";
                            bleScanDevice.deviceIdHash = deviceHashCode;
                            // choiceDevice uses this flag. A BLE device that is already networked
                            // asks for a reset confirmation before connecting.
                            bleScanDevice.isUninitializedNetwork
                                    = bleScanDevice.isUninitializedNetwork(scanRecord);
                            bleScanDevice.isMini = bleScanDevice.isMini(scanRecord);
                            mBaseConnectEventListener.onEvent("BleDeviceFound",
                                    "name=" + (bleDevice.device == null ? "" : bleDevice.device.getName()));
                            // A non-null model also keeps the device visible under the dev-mode
                            // filter in addDevice, which hides entries whose model is null.
                            bleScanDevice.model = "us";
                            addDevice(bleScanDevice);
                        }
                    }
                }
            }

            @Override
            public void onCompleted(List<BleScanDevice> foundedList) {
                // Checks the whole adapter rather than foundedList, so Wi-Fi or NSD devices found
                // before the BLE scan ends are enough to stay on this screen.
                if (mGalleryAdapter.getItemCount() == 0) {
                    mBaseConnectEventListener.onEvent("BleScanNull");
                    openFragment(new BleDeviceNotFoundFragment(), null);
                } else {
                    mBaseConnectEventListener.onEvent("BleScanRes",
                            String.valueOf(mGalleryAdapter.getItemCount()));
                }


            }
        });
    }

    /**
     * Called from initData and again after the Bluetooth prompt returns, so the old subscription
     * is disposed first to avoid two callbacks for one request.
     */
    private void requestLocationPermissions() {
        if (mLocationDisposable != null && !mLocationDisposable.isDisposed()) {
            mLocationDisposable.dispose();
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits a single Permission that is granted only when both fine and
        // coarse location are granted.
        mLocationDisposable = rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission value) throws Exception {
                        if (value.granted) {
                            startScanMode();
                        } else {
                            // Both branches act the same: show a toast and open the location
                            // screen, whether or not the user chose never to be asked again.
                            if (value.shouldShowRequestPermissionRationale) {
                                // 用户拒绝了该权限
                                ToastUtils.showToast(R.string.toast_required_location_permission);
                                openFragment(new BleLocationFragment(), null);
                            } else {
                                // 用户选择了拒绝以后不再提醒
                                ToastUtils.showToast(R.string.toast_required_location_permission);
                                openFragment(new BleLocationFragment(), null);
                            }
                        }
                    }
                });
    }

    /**
     * Runs only after the permission is granted. BLE scanning needs Bluetooth on, but the UDP scan
     * always runs, and NSD runs only on API 24 (N) and later. The state receiver is registered
     * last, so Bluetooth turning on later can restart the BLE scan.
     */
    private void startScanMode() {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNull(activity)) return;
        if (!BleDeviceUtils.isOpenBluetooth(activity)) {
            openFragment(new BleOpenFragment(), null);
        } else {
            mBaseConnectEventListener.onEvent("BleStartScan");
            startBleScan();
        }

        mBaseConnectEventListener.onEvent("UdpStartScan");
        startWifiScan();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBaseConnectEventListener.onEvent("NsdStartScan");
            startNsdScan();
        } else {
            mBaseConnectEventListener.onEvent("NsdNotSupport");
        }
        registerBlueToothReceiver(activity);
    }

    /**
     * Unregisters the receiver and stops all three scanner singletons. Without this they would
     * outlive the view and keep calling addDevice, which writes into the destroyed binding.
     */
    @Override
    public void onDestroyView() {
        Context context = getContext();
        if (context != null && mBlueToothBroadcast != null) {
            context.unregisterReceiver(mBlueToothBroadcast);
        }
        super.onDestroyView();

        WifiDeviceScanner.getInstance().stopScan();
        NsdScanManager.getInstance()
                .stopScan();
        BleScanManager.getInstance().stopScan();
    }

    /**
     * Null until startScanMode runs, which is why onDestroyView checks it before unregistering.
     */
    private BroadcastReceiver mBlueToothBroadcast;

    /**
     * The filter lists several actions, but onReceive handles only ACTION_STATE_CHANGED and
     * ignores the rest. It is registered on the activity, so it must be unregistered against that
     * same context.
     */
    private void registerBlueToothReceiver(Activity activity) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");

        mBlueToothBroadcast = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case BluetoothAdapter.ACTION_STATE_CHANGED:
                            // 12 and 10 are BluetoothAdapter.STATE_ON and STATE_OFF; the
                            // missing-extra default of 0 matches neither and is ignored.
                            int blueToothState
                                    = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                            switch (blueToothState) {
                                case 12:
                                    mBaseConnectEventListener.onEvent("BleStateOn");
                                    // Bluetooth coming back on restarts only the BLE scan; Wi-Fi
                                    // and NSD scans are not restarted.
                                    startBleScan();
                                    break;
                                case 10:
                                    mBaseConnectEventListener.onEvent("BleStateOff");
                                    // Turning Bluetooth off leaves this screen only when nothing
                                    // was found, so devices already listed stay selectable.
                                    if (mGalleryAdapter.getItemCount() == 0) {
                                        openFragment(new BleOpenFragment(), null);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        activity.registerReceiver(mBlueToothBroadcast, filter);

    }

    /**
     * Builds the adapter only once, even if called again. Returns without doing anything when no
     * context is attached, which leaves mGalleryAdapter null.
     */
    private void initGallery() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (mGalleryAdapter == null) {
            mGalleryAdapter = new BleDeviceAdapter(context);
            mGalleryAdapter.setClickListener(new BleDeviceAdapter.OnDeviceClickListener() {
                @Override
                public void onDeviceClick(int position, BleScanDevice device) {
                    choiceDevice(device);
                }
            });
            // The gallery layout snaps one item to the center; ScaleItemTransformer shrinks and
            // fades the items on either side.
            GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(
                    RecyclerView.HORIZONTAL);
            galleryLayoutManager.attach(binding.deviceGalleryView);
            galleryLayoutManager.setItemTransformer(new ScaleItemTransformer());

            binding.deviceGalleryView.setAdapter(mGalleryAdapter);
            // The dot is updated only when scrolling settles, so it follows the item that snapped
            // to the center, not the positions passed during a fling.
            binding.deviceGalleryView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    int curIndex = galleryLayoutManager.getCurSelectedPosition();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        setDeviceIndex(curIndex);
                    }
                }
            });
            // The adapter is new and empty here, so the label starts with the zero-count plural.
            int deviceCount = mGalleryAdapter.getDatas().size();
            binding.deviceCountText.setText(getResources().getQuantityString(R.plurals.number_of_device_available,
                    deviceCount, deviceCount));

        }
    }

    /**
     * Returns true only when no listed device shares the hash. A match is passed to checkAddVirgo,
     * which always returns false, so duplicates are never added as new entries.
     */
    private boolean canAddDevice(BleScanDevice bleScanDevice) {
        List<BleScanDevice> deviceList = mGalleryAdapter.getDatas();
        for (int position = 0; position < deviceList.size(); position++) {
            BleScanDevice device = deviceList.get(position);

            if (bleScanDevice.deviceIdHash == device.deviceIdHash) {
                return checkAddVirgo(device, bleScanDevice, position);
            }

        }
        return true;
    }

    /**
     * Replaces the listed entry in place when either side is BLE, and marks the newcomer isExist.
     * When both are non-BLE, the first entry is kept and the newcomer is dropped. The list is
     * changed directly, without an adapter add, so the count and dots stay the same.
     */
    @SuppressWarnings("SameReturnValue")
    private boolean checkAddVirgo(BleScanDevice device, BleScanDevice targetDevice, int position) {
        if ((device.isBle() && !targetDevice.isBle())
                || (!device.isBle() && targetDevice.isBle())
                || (device.isBle() && targetDevice.isBle())) {
            targetDevice.isExist = true;
            List<BleScanDevice> deviceList = mGalleryAdapter.getDatas();
            deviceList.set(position, targetDevice);
        }
        return false;
    }

    /**
     * Index that keeps the list ordered by last connect time, newest first.
     */
    private int getAddDeviceIndex(BleScanDevice bleScanDevice) {
        // Inserts before the first entry with an older time. With times [300, 200, 100], a device
        // at 250 goes to index 1, one at 50 finds no older entry and goes to the end (3), and an
        // empty list gives 0.
        int index = 0;
        boolean isFound = false;
        if (!ListUtils.isEmpty(mGalleryAdapter.getDatas())) {
            List<BleScanDevice> dataList = mGalleryAdapter.getDatas();
            for (int i = 0; i < dataList.size(); i++) {
                if (bleScanDevice.lastConnectTime > dataList.get(i).lastConnectTime) {
                    index = i;
                    isFound = true;
                    break;
                }
            }
            return isFound ? index : mGalleryAdapter.getDatas().size();
        }
        return index;
    }

    /**
     * Reports how many devices are listed at the moment the page is logged.
     */
    @Override
    public Map<String, String> pageLogParams() {
        Map<String, String> params = new HashMap<>();
        params.put("quantity", mGalleryAdapter.getDatas().size() + "");
        return params;
    }

    /**
     * Every scan source funnels through here. Entries with no name are rejected first, then
     * dev-mode filtering applies, then duplicates are merged, and the count label and dots change
     * only when a new entry is really added.
     */
    private void addDevice(BleScanDevice bleScanDevice) {
        if (bleScanDevice == null) return;
        if (StringUtils.isEmpty(bleScanDevice.getDeviceName())) {
            return;
        }
        // 筛选中国设备（隐藏测试用）
        if (DevMode.forDev()) {
            boolean flagHideChinaDevice = MMKV.defaultMMKV()
                    .decodeBool("FLAG_HIDE_CHINA_DEVICES", false);
            if (flagHideChinaDevice && bleScanDevice.model == null) {
                return;
            }
        }
        // Copies the computed name into the field so that the JSON logs and the adapter see the
        // same value.
        bleScanDevice.deviceName = bleScanDevice.getDeviceName();
        LogUtils.i("onBindViewHolder addDevice = " + bleScanDevice.getDeviceName());
        Context context = getContext();
        // The first accepted device swaps the empty layout for the list; later devices leave
        // visibility alone.
        if (binding.deviceListLayout.getVisibility() == View.GONE) {
            binding.deviceListLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }

        if (canAddDevice(bleScanDevice)) {
            // Entries flagged isExist are placed in last-connect-time order using
            // getAddDeviceIndex; all others go through the adapter's two-argument add.
            if (bleScanDevice.isExist) {
                mGalleryAdapter.addDevice(bleScanDevice, getAddDeviceIndex(bleScanDevice), true);
            } else {
                mGalleryAdapter.addDevice(bleScanDevice, false);
            }
            if (context != null) {
                int deviceCount = mGalleryAdapter.getDatas().size();
                binding.deviceCountText
                        .setText(getResources().getQuantityString(R.plurals.number_of_device_available,
                                deviceCount, deviceCount));
                // The first device gets the selected dot and each later one a plain dot, so there
                // is one dot per added entry and the first starts highlighted.
                if (deviceCount <= 1) {
                    addDeviceIndexView(true);
                } else {
                    addDeviceIndexView(false);
                }
            }
        }
    }

    /**
     * Adds one 6dp dot. setMargins takes pixels, so the gap is 6px, not 6dp. The dot row stays
     * hidden until there are at least two devices.
     */
    private void addDeviceIndexView(boolean isFirst) {
        Context context = getContext();
        if (context == null) return;
        View childView = new View(context);
        int wh = ScreenUtils.dp2px(context, 6);
        if (isFirst) {
            childView.setBackgroundResource(R.drawable.bg_device_index_oval_selected);
        } else {
            childView.setBackgroundResource(R.drawable.bg_device_index_oval);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wh, wh);
        params.setMargins(6, 0, 0, 0);
        binding.deviceIndexLayout.addView(childView, params);
        int deviceCount = mGalleryAdapter.getDatas().size();
        binding.deviceIndexLayout.setVisibility(deviceCount <= 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Resolves the service stored in bleScanDevice.nsdInfo to get the host address and TXT
     * attributes. Both outcomes check for an activity first, and every failure ends in
     * showParseFailedDialog, which posts itself to the UI thread.
     */
    private void parseNsdInfo(BleScanDevice bleScanDevice) {
        NsdManager nsdManager = (NsdManager)
                AppContextHolder.getContext().getSystemService(Context.NSD_SERVICE);
        if (nsdManager == null) {
            return;
        }
        NsdManager.ResolveListener resolveListener = new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                FragmentActivity activity = getActivity();
                if (ActivityUtils.isNotNull(activity)) {
                    showParseFailedDialog();
                }
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                FragmentActivity activity = getActivity();
                if (ActivityUtils.isNotNull(activity)) {
                    // "id" and a host are required. The "addr" and "ct" attributes are optional
                    // here, but checkNsdInfo needs at least one of them.
                    if (serviceInfo == null ||
                            serviceInfo.getHost() == null ||
                            serviceInfo.getAttributes() == null ||
                            serviceInfo.getAttributes().get("id") == null) {
                        showParseFailedDialog();
                        return;
                    }
                    // TXT attribute values are byte arrays, so each one is turned into a String
                    // with the platform default charset.
                    String ip = serviceInfo.getHost().getHostAddress();
                    String addr = null;
                    if (serviceInfo.getAttributes().get("addr") != null) {
                        //SLIM:ABCDEF
                        addr = new String(serviceInfo.getAttributes().get("addr"));
                    }
                    String token = null;
                    if (serviceInfo.getAttributes().get("ct") != null) {
                        token = new String(serviceInfo.getAttributes().get("ct"));
                    }
                    String deviceId = new String(serviceInfo.getAttributes().get("id"));
                    if (StringUtils.isEmpty(ip) || StringUtils.isEmpty(deviceId)) {
                        showParseFailedDialog();
                        return;
                    }
                    // Rejects a result whose address is the phone's own, which would mean the
                    // service resolved to this device rather than the machine.
                    if (checkNsdResolvedResult(ip)) {
                        checkNsdInfo(bleScanDevice, ip, deviceId, addr, token);
                    } else {
                        showParseFailedDialog();
                    }
                }
            }
        };
        nsdManager.resolveService(bleScanDevice.nsdInfo, resolveListener);
    }

    /**
     * Posted to the UI thread so it can be called from resolve callbacks. Retry replaces this
     * fragment with a new BleScanFragment, which repeats every check and scan from the start.
     */
    private void showParseFailedDialog() {
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentActivity activity = getActivity();
                if (ActivityUtils.isNull(activity)) return;
                new CommonDialog.Builder(activity)
                        .setDialogType(DialogType.TAURUS_SINGLE_DIALOG)
                        .setTitle(R.string.toast_parse_failed_retry)
                        .setPositiveButton(R.string.retry, new DialogMenu.DialogClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {

                                openFragment(new BleScanFragment(), null);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Fills the Wi-Fi fields of the chosen device from the resolved service, then runs the
     * subscription check. Missing both serial and token shows a toast and stops, with no retry
     * dialog.
     */
    private void checkNsdInfo(BleScanDevice bleScanDevice, String ip, String deviceId, String addr, String token) {
        if (bleScanDevice == null) {
            showParseFailedDialog();
            return;
        }
        if (bleScanDevice.wifiDevice == null) {
            showParseFailedDialog();
            return;
        }
        if (addr == null && token == null) {
            ToastUtils.showToast("error sn or ct is null");
            return;
        }

        bleScanDevice.wifiDevice.deviceIp = ip;
        bleScanDevice.wifiDevice.deviceId = deviceId;


        if (null != addr) {
            // The "SLIM:" prefix is removed from both serial and token. It has no regex
            // metacharacters, so replaceAll matches it literally and also removes any repeat.
            bleScanDevice.wifiDevice.deviceSn = addr.replaceAll("SLIM:", "");
        }
        if (null != token) {
            bleScanDevice.wifiDevice.ct = token.replaceAll("SLIM:", "");
        }
        checkUserSub(bleScanDevice);

    }

    /**
     * Returns true only when the address differs from both the DHCP address and the Wi-Fi info
     * address; a null address from either source counts as different.
     */
    private boolean checkNsdResolvedResult(String ip) {
        WifiManager wifiManager = (WifiManager) AppContextHolder.getContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String appAddress = WifiUtils.getDhcpInfoIpAddress(wifiManager);
        String ipAddress = WifiUtils.getWifiInfoIpAddress(wifiManager);
        return (appAddress == null || !appAddress.equalsIgnoreCase(ip))
                && (ipAddress == null || !ipAddress.equalsIgnoreCase(ip));
    }

    /**
     * Kept so switchSubDevice can close the chooser after connecting and onActivityResult can
     * refresh its list.
     */
    private ChoiceSubscriptionDialog mChoiceSubDialog;
    /**
     * Set in choiceDevice. showLinkSubDialog and goActiveSubPage read the device from here rather
     * than from a parameter, so they rely on that assignment.
     */
    private BleScanDevice mChoiceDevice;

    /**
     * BLE devices connect without a subscription step, NSD devices are resolved first, and all
     * others (Wi-Fi) go straight to the subscription check.
     */
    private void checkDeviceType(BleScanDevice bleScanDevice) {
        if (bleScanDevice.isBle()) {
            goConnect(bleScanDevice);
        } else if (bleScanDevice.isNsd()) {
            parseNsdInfo(bleScanDevice);
        } else {
            checkUserSub(bleScanDevice);
        }
    }

    /**
     * Switches to the given subscription if it is not selected yet, then either shows the
     * link dialog (isTips) or connects to the device.
     */
    final void switchSubDevice(boolean isTips, BleScanDevice bleScanDevice,
                                 UserSubscription sub, List<UserSubscription> datas) {
        // An unselected subscription is switched on the server first, with the device's ct, and
        // only on success does the flow continue. An already selected one continues at once; both
        // paths then do the same thing.
        if (!sub.selected) {
            CommonRepository.INSTANCE.switchSubscription(sub.subscription, sub.deviceSn,
                    bleScanDevice.wifiDevice.ct, new LoginAwareSubscriber<Void>(viewModel) {
                        @Override
                        public void onSuccess(Void unused) {
                            if (isTips) {
                                showLinkSubDialog(getActivity(), (ArrayList<UserSubscription>) datas, sub);
                            } else {
                                bleScanDevice.wifiDevice.deviceSn = sub.deviceSn;
                                bleScanDevice.wifiDevice.subscription = sub.subscription;
                                goConnect(bleScanDevice);
                                dismissChoiceSubDialogIfNeed();
                            }
                        }
                    });
        } else {
            if (isTips) {
                showLinkSubDialog(getActivity(), (ArrayList<UserSubscription>) datas, sub);
            } else {
                bleScanDevice.wifiDevice.deviceSn = sub.deviceSn;
                bleScanDevice.wifiDevice.subscription = sub.subscription;
                goConnect(bleScanDevice);
                dismissChoiceSubDialogIfNeed();
            }
        }
    }

    /**
     * Clears the field after dismissing, so a later onActivityResult will not refresh a dialog
     * that has already closed.
     */
    private void dismissChoiceSubDialogIfNeed() {
        if (mChoiceSubDialog != null && mChoiceSubDialog.isShow()) {
            mChoiceSubDialog.dismiss();
            mChoiceSubDialog = null;
        }
    }

    /**
     * Shows a loading dialog for the network call and dismisses it on both success and error. An
     * empty list shows a toast and stops; a non-empty list is cached in SubscriptionManager before
     * it is evaluated.
     */
    private void startCheckUserSub(BleScanDevice bleScanDevice) {
        ThreadUtils.postToUiThread(() -> {
            BaseLoadingDialog loadingDialog = new BaseLoadingDialog(getContext());
            loadingDialog.show();
            CommonRepository.INSTANCE.getSubList(new LoginAwareSubscriber<List<UserSubscription>>() {
                @Override
                public void onSuccess(List<UserSubscription> datas) {
                    super.onSuccess(datas);
                    loadingDialog.dismiss();
                    if (datas == null || datas.size() == 0) {
                        ToastUtils.showToast("Failed to fetch subscription list");
                    } else {
                        SubscriptionManager.getInstance().setSubList(datas);
                        _startCheckUserSub(bleScanDevice, datas);
                    }
                }

                @Override
                public void onError(String errCode, String msg) {
                    super.onError(errCode, msg);
                    loadingDialog.dismiss();
                }
            });
        });
    }

    /**
     * With one subscription, the states are checked one after another. Expired or unactivated
     * opens the chooser. Activated with no bound device is switched and connected. Activated and
     * bound to this device ID connects directly, without switching. Activated and bound elsewhere
     * is switched, then shows the link dialog. The device ID comparison ignores case.
     */
    private void _startCheckUserSub(BleScanDevice bleScanDevice, List<UserSubscription> datas) {
        if (!ListUtils.isEmpty(datas)) {
            if (datas.size() == 1) {
                UserSubscription sub = datas.get(0);
                if (sub.isExpired()) {
                    choiceUserSub(getActivity(), datas, bleScanDevice);
                }
                // 已经激活
                if (sub.isActivated()) {
                    if (null == sub.deviceId) {
                        switchSubDevice(false, bleScanDevice, sub, datas);
                    } else {
                        if (sub.deviceId.equalsIgnoreCase(bleScanDevice.wifiDevice.deviceId)) {
                            bleScanDevice.wifiDevice.deviceSn = sub.deviceSn;
                            bleScanDevice.wifiDevice.subscription = sub.subscription;
                            goConnect(bleScanDevice);
                        } else {
                            switchSubDevice(true, bleScanDevice, sub, datas);
                        }
                    }
                }
                if (sub.isUnActivated()) {
                    choiceUserSub(getActivity(), datas, bleScanDevice);
                }
            } else {
                // First pass: every subscription that is both selected and activated is processed,
                // with no break. A null device ID or a matching one connects; a different one
                // shows the link dialog.
                boolean isSubSelected = false; // 记录是否有激活设备,有就不showDialog
                for (final UserSubscription sub : datas) {
                    if (sub.selected && sub.isActivated()) {
                        if (sub.deviceId == null) {
                            switchSubDevice(false, bleScanDevice, sub, datas);
                        } else {
                            if (sub.deviceId.equalsIgnoreCase(bleScanDevice.wifiDevice.deviceId)) {
                                switchSubDevice(false, bleScanDevice, sub, datas);
                            } else {
                                switchSubDevice(true, bleScanDevice, sub, datas);
                            }
                        }
                        isSubSelected = true;
                    }
                }
                if (!isSubSelected) {
                    // Second pass, used only when nothing was selected: the first activated
                    // subscription is used and the loop stops. Unlike the first pass, a null
                    // device ID here leads to the link dialog rather than a direct connect.
                    for (final UserSubscription sub : datas) {
                        if (sub.isActivated()) {
                            if (sub.deviceId == null) {
                                switchSubDevice(true, bleScanDevice, sub, datas);
                            } else {
                                if (sub.deviceId.equalsIgnoreCase(bleScanDevice.wifiDevice.deviceId)) {
                                    switchSubDevice(false, bleScanDevice, sub, datas);
                                } else {
                                    switchSubDevice(true, bleScanDevice, sub, datas);
                                }
                            }
                            isSubSelected = true;
                            break;
                        }
                    }
                }
                // No activated subscription at all, so the user picks from the full list.
                if (!isSubSelected) {
                    //进入列表选择
                    choiceUserSub(getActivity(), datas, bleScanDevice);
                }

            }
        } else {
            // Reached only when the list is empty; startCheckUserSub already filters empty lists
            // before calling here.
            DeviceConnectHelper.getInstance().showUserSubUnActiveTips(getActivity(), null);
        }
    }

    /**
     * A subscription already held by the host activity is used without any network call; otherwise
     * the list is fetched. The cast requires the host to be BleSetupContentActivity.
     */
    private void checkUserSub(BleScanDevice bleScanDevice) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNull(activity)) return;
        UserSubscription userSubscription =
                ((BleSetupContentActivity) activity).getUserSub();
        if (userSubscription != null) {
            bleScanDevice.wifiDevice.subscription = userSubscription.subscription;
            goConnect(bleScanDevice);
        } else {
            startCheckUserSub(bleScanDevice);
        }

    }

        ///选择关联subscription
    private void showLinkSubDialog(Activity activity, ArrayList<UserSubscription> datas,
                               UserSubscription sub) {
        // Posted to the UI thread because it is reached from the subscription switch callback.
        // Choosing a subscription in the dialog sets it on mChoiceDevice and connects; the other
        // action opens household member management.
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils.isNull(activity)) {
                    return;
                }
                LinkSubscriptionDialog linkSubDialog = new LinkSubscriptionDialog(activity,
                        mChoiceDevice.wifiDevice.deviceSn,
                        new LinkSubscriptionDialog.OnLinkClickListener() {
                            @Override
                            public void onLinkClick(UserSubscription sub) {
                                mChoiceDevice.wifiDevice.subscription = sub.subscription;
                                goConnect(mChoiceDevice);
                            }

                            @Override
                            public void onViewLinkClick() {
                                startActivity(HouseHoldMembersManagerActivity.class);
                            }
                        });
                linkSubDialog.setSubList(datas);
                linkSubDialog.setChoiceSub(sub);
                new XPopup.Builder(activity)
                        .isDestroyOnDismiss(true)
                        .asCustom(linkSubDialog)
                        .show();
            }
        });
    }

    ///激活sub
    final void goActiveSubPage(Activity activity, UserSubscription sub) {
        // Copies serial, token and device ID from mChoiceDevice into the subscription before
        // launching activation, so the activation page has the device it should bind to.
        sub.deviceSn = mChoiceDevice.wifiDevice.deviceSn;
        sub.ct = mChoiceDevice.wifiDevice.ct;
        sub.deviceId = mChoiceDevice.wifiDevice.deviceId;
        Intent memberActiveIntent = new Intent(activity,
                ActiveSubscriptionActivity.class);
        memberActiveIntent.putExtra("KeyExtras", sub);
        startActivityForResult(memberActiveIntent, REQUEST_ACTIVE_CONNECT);
    }

    //多个Sub选择
    private void choiceUserSub(final Activity activity, final List<UserSubscription> datas,
                               final BleScanDevice bleScanDevice) {
        // Opens the subscription chooser and keeps it in mChoiceSubDialog. An activated choice
        // gets isTips when its bound device ID differs from this device's ID, and a null or empty
        // ID means no tips.
        ThreadUtils.postToUiThread(() -> {
            if (ActivityUtils.isNull(activity)) return;
            mChoiceSubDialog = new ChoiceSubscriptionDialog(activity,
                    sub -> {
                        if (sub.isActivated()) {
                            boolean isTips = false;
                            if (sub.deviceId != null) {
                                if (!StringUtils.isEmpty(sub.deviceId)
                                        && !sub.deviceId.equalsIgnoreCase(bleScanDevice.wifiDevice.deviceId)) {
                                    isTips = true;
                                }
                            }
                            switchSubDevice(isTips, bleScanDevice, sub, datas);
                        } else {
                            // For a subscription that is not activated: the payment page runs
                            // first, and only on success does the next web page open. If that
                            // second page passes, the subscription is switched and the device
                            // connects; if it does not, the activation page opens. Each lambda
                            // returns Unit.INSTANCE because these are Kotlin function types.
                            PaymentMethodWebActivity.Companion.start(activity, sub.subscription, isSuccess -> {
                                        if (isSuccess) {
                                            AmazonWebActivity.Companion.start(activity,
                                                    sub.subscription, bleScanDevice.wifiDevice.deviceSn, isPassed -> {
                                                        //激活成功
                                                        if (isPassed) {
                                                            switchSubDevice(false, bleScanDevice, sub, datas);
                                                        } else {
                                                            goActiveSubPage(activity, sub);
                                                        }
                                                        return Unit.INSTANCE;
                                                    });
                                        }
                                        return Unit.INSTANCE;
                                    });
                        }
                    }, false);
            new XPopup.Builder(activity)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(mChoiceSubDialog)
                    .show();
        });
    }


    /**
     * Gates run in this order: Wi-Fi enabled, Wi-Fi connected, Bluetooth on. Each failure shows a
     * dialog and stops. The first gate's button asks to turn Wi-Fi on; the second's opens Wi-Fi
     * settings.
     */
    private void choiceDevice(BleScanDevice bleScanDevice) {
        Context context = getContext();
        if (!WifiUtils.isOpenWifi()) {
            showOpenWifiDialog(R.string.common_wifi_open_tips, dialog -> WifiUtils.openWifi(getActivity(),
                    1006));
            return;
        }
        if (!WifiUtils.hasConnected()) {
            showOpenWifiDialog(R.string.common_wifi_open_tips, dialog -> AppSettingsNavigator.goWifiSetting(context));
            return;
        }
        if (!BleDeviceUtils.isOpenBluetooth(context)) {
            showOpenBleDialog(context);
            return;
        }
        // A BLE device that is already networked goes through a reset confirmation that connects
        // directly. This path skips the tracking event and does not set mChoiceDevice.
        if (bleScanDevice.isBle() && !bleScanDevice.isUninitializedNetwork) {
            new CommonDialog.Builder(getActivity())
                    .setContent(R.string.device_inited_tips)
                    .setPositiveButton(R.string.resetting, dialog -> goConnect(bleScanDevice))
                    .show();
            return;
        }
        PageTracker.INSTANCE.track("click_pair_with_device",null);
        mChoiceDevice = bleScanDevice;
        checkDeviceType(mChoiceDevice);
    }


    /**
     * Logs the full device as JSON, then opens the connect fragment with the device as a
     * Parcelable under "KeyExtras". Posting to the UI thread lets subscription and dialog
     * callbacks call it.
     */
    private void goConnect(BleScanDevice bleScanDevice) {
        PageTracker.INSTANCE.log("点击发起连接, deviceInfo="+ JsonParser.getParser().toJson(bleScanDevice));
        ThreadUtils.postToUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putParcelable("KeyExtras", bleScanDevice);
                openFragment(new BleDeviceConnectFragment(), bundle);
            }
        });

    }

    /**
     * The enable request is started from the host activity with REQUEST_ENABLE_BT.
     */
    private void showOpenBleDialog(Context context) {
        new CommonDialog.Builder(context)
                .setDialogType(DialogType.TAURUS_UP_DOWN)
                .setTitle(R.string.common_ble_open_tips)
                .setContentImg(R.mipmap.dialog_bluetooth)
                .setPositiveButton(R.string.go_open_ble, dialog -> {
                    FragmentActivity activity = getActivity();
                    if (ActivityUtils.isNotNull(activity)) {
                        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        activity.startActivityForResult(intent, REQUEST_ENABLE_BT);
                    }
                })
                .show();
    }

    /**
     * The positive button runs whatever action the caller passes in, so one dialog serves both the
     * enable-Wi-Fi and Wi-Fi-settings cases.
     */
    private void showOpenWifiDialog(int resDes, DialogMenu.DialogClickListener
            dialogClickListener) {
        new CommonDialog.Builder(getActivity())
                .setTitle(resDes)
                .setTitle(R.string.common_wifi_open_tips)
                .setContentImg(R.mipmap.icon_dialog_wifi)
                .setPositiveButton(R.string.go_setting, dialogClickListener)
                .show();
    }

    /**
     * Highlights the dot at the given gallery position and clears the rest; an index outside the
     * dot count leaves every dot plain.
     */
    private void setDeviceIndex(int index) {
        int childCount = binding.deviceIndexLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i == index) {
                binding.deviceIndexLayout.getChildAt(i).setBackgroundResource(R.drawable.bg_device_index_oval_selected);
            } else {
                binding.deviceIndexLayout.getChildAt(i).setBackgroundResource(R.drawable.bg_device_index_oval);
            }
        }
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK. A Bluetooth refusal goes back to the enable
     * screen. Acceptance repeats the location and permission steps from initData, and a new
     * permission grant restarts the scans.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isNull(activity)) return;
        if (REQUEST_ENABLE_BT == requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                ToastUtils.showToast(R.string.bluetooth_not_open);
                openFragment(new BleOpenFragment(), null);
            } else {
                if (LocationUtils.needGpsOpen(getActivity())) {
                    ToastUtils.showToast(R.string.toast_required_location_permission);
                    openFragment(new BleLocationFragment(), null);
                    return;
                }
                requestLocationPermissions();
            }
        }
        // A successful activation finishes the host activity with RESULT_OK. Any other result,
        // including every other request code, refreshes the chooser if it is still held, so
        // changes made in the web pages appear there.
        if (REQUEST_ACTIVE_CONNECT == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // 激活成功，尝试设备绑定
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                if (mChoiceSubDialog != null) {
                    mChoiceSubDialog.refreshSubData();
                }
            }
        } else {
            if (mChoiceSubDialog != null) {
                mChoiceSubDialog.refreshSubData();
            }
        }
    }

    @Override
    public void initViewObservable() {
        // The debounce stops quick repeat taps from opening more than one help dialog; each
        // opening is tracked.
        binding.cannotFindDeviceView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                FragmentActivity activity = getActivity();
                if (ActivityUtils.isNull(activity)) return;
                ScanHelperDialog scanHelperDialog =
                        new ScanHelperDialog(activity);
                scanHelperDialog.create();
                scanHelperDialog.show();
                PageTracker.INSTANCE.track("click_cannot_find_device_button", null);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ble_scan;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public String pageName() {
        return "device_discovery";
    }

    /**
     * Shrinks and fades gallery items by their distance from the center. An offsetRatio of 0 gives
     * scale 1 and alpha 1, and an offsetRatio of 1 gives scale 0.6 and alpha 0.5.
     */
    public static class ScaleItemTransformer implements GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View child, float offsetRatio) {
            // The pivot is placed at the center, so items shrink toward their middle instead of
            // their top-left corner.
            child.setPivotX(child.getWidth() / (float) 2);
            child.setPivotY(child.getHeight() / (float) 2);
            final float scale = 1 - Math.abs(offsetRatio) * 0.4f;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(1 - Math.abs(offsetRatio) * 0.5f);
        }
    }

}
