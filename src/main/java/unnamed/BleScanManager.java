/*
 * Runs one BLE scan at a time for a fixed duration and collects the devices it sees. startScan
 * always stops the previous scan first. scan then checks the runtime permissions needed above API
 * R, starts the system scanner with one shared callback and arms a timer. Each accepted result is
 * stored and reported through onDeviceFound. When the timer fires, the listener gets a copy of
 * everything collected, and stopScan resets the listener, timer, scanner and list.
 */
package unnamed;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sysato.bluetooth.ble.BleDevice;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseFragment;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 * ble 扫描管理类
 */
public class BleScanManager {

    private BleScanCallback scanListener;
    private BluetoothAdapter adapter;
    private BluetoothLeScanner scanner;
    /**
     * Defaults to 30000 ms. The overload that takes a duration overwrites this value, so later
     * calls without one reuse the last duration given.
     */
    private long scanDurationMs = 30 * 1000;
    /**
     * Every accepted result is appended without checking for an existing entry, so with
     * CALLBACK_TYPE_ALL_MATCHES the same device can appear many times.
     */
    private List<BleScanDevice> scannedDevices = new ArrayList<>();
    private Disposable timeoutDisposable;
    /**
     * Created on the first scan and kept, so stopScan passes the scanner the same callback object
     * the scan was started with.
     */
    private ScanCallback scanCallback;

    private BleScanManager() {
    }

    public static BleScanManager getInstance() {
        return InstanceHolder.instance;
    }

    public void startScan(BaseFragment<?, ?> fragment, BleScanCallback scanListener) {
        stopScan();
        scan(fragment, scanListener);
    }

    public void startScan(BaseFragment<?, ?> fragment, BleScanCallback scanListener, long scanDurationMs) {
        stopScan();
        this.scanDurationMs = scanDurationMs;
        scan(fragment, scanListener);
    }

    /**
     * On API levels above R, both permissions are checked against the current activity. The first
     * missing one triggers a request for both, and the method returns without scanning.
     */
    private void scan(BaseFragment<?, ?> fragment, BleScanCallback scanListener) {
        //Android 12特殊处理
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            String[] scanPermissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT};
            for (String permission : scanPermissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(AppManager.getAppManager().currentActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，需要请求
                    fragment.setOnRequestPermissionResultListener((requestCode, permissions, grantResults) -> {
                        if (requestCode != 12345) {
                            return;
                        }
                        for (int result : grantResults) {
                            if (result != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                        }
                        fragment.setOnRequestPermissionResultListener(null);
                        // 权限已经授权
                        scan(fragment, scanListener);
                    });
                    fragment.requestPermissions(scanPermissions, 12345);
                    return;
                }
            }
        }

        // The listener is stored only after the permission check passes; the stopScan in startScan
        // has already cleared the previous one.
        this.scanListener = scanListener;
        if (scanCallback == null) {
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    // Results without a device, a scan record, a non-empty name or manufacturer
                    // data are dropped before logging or storing.
                    if (result == null || result.getDevice() == null ||
                            result.getScanRecord() == null ||
                            StringUtils.isEmpty(result.getDevice().getName()) ||
                            result.getScanRecord().getManufacturerSpecificData() == null) {
                        return;
                    }

                    PageTracker.INSTANCE.log("BleScanResult: {" +
                            "DeviceName: " + result.getDevice().getName() +
                            "  ScanRecordManufacturerSpecificData: " + result.getScanRecord().getManufacturerSpecificData()
                            + "}");

                    BleScanDevice bleDevice = new BleScanDevice();
                    bleDevice.bleDevice = new BleDevice(result.getDevice(), result);
                    scannedDevices.add(bleDevice);
                    if (BleScanManager.this.scanListener != null) {
                        BleScanManager.this.scanListener.onDeviceFound(bleDevice);
                    }
                }

                @Override
                public void onBatchScanResults(List<ScanResult> results) {
                    super.onBatchScanResults(results);
                }

                @Override
                public void onScanFailed(int errorCode) {
                    super.onScanFailed(errorCode);
                    // Failures are only logged. The timeout still fires later and reports whatever
                    // was collected.
                    PageTracker.INSTANCE.log("BleScanFailed: errorCode" + errorCode);
                }
            };
        }


        // Adapter and scanner are fetched together while either is null, so a scanner missing on
        // an earlier call, such as when Bluetooth was off, is fetched again on a later scan.
        if (adapter == null || scanner == null) {
            adapter = BluetoothAdapter.getDefaultAdapter();
            scanner = adapter != null ? adapter.getBluetoothLeScanner() : null;
        }

        ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
        settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }

        // With no scanner nothing is started, but the timeout below is still set, so the listener
        // receives onCompleted with an empty list once the duration ends.
        if (adapter != null && scanner != null) {
            PageTracker.INSTANCE.log("BleScanReady: mBluetoothAdapter is not null and mBluetoothLeScanner is not null");
            scanner.startScan(null, settingsBuilder.build(), scanCallback);
        }
        setTimeOut();

    }

    private void disposeTimeOut() {
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
    }

    private void setTimeOut() {
        disposeTimeOut();
        // An error from the timer ends the scan the same way as normal expiry.
        timeoutDisposable = Observable.timer(scanDurationMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        if (scanListener != null) {
                            // A copy is passed because stopScan, called right after, clears
                            // scannedDevices.
                            scanListener.onCompleted(new ArrayList<>(scannedDevices));
                        }
                        stopScan();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (scanListener != null) {
                            scanListener.onCompleted(new ArrayList<>(scannedDevices));
                        }
                        stopScan();
                    }
                });
    }


    /**
     * The listener is cleared first, so no onDeviceFound or onCompleted reaches the caller after
     * this returns. cancelDiscovery covers classic discovery apart from the LE scan. The list is
     * cleared outside the try, so a failure to stop still empties it.
     */
    public void stopScan() {
        scanListener = null;
        disposeTimeOut();
        try {
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        scannedDevices.clear();
    }

    private static class InstanceHolder {
        private static final BleScanManager instance = new BleScanManager();
    }

}
