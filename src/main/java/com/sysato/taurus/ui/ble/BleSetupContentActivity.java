/*
 * Setup screen that leads the user into Bluetooth device scanning, picking one of three fragments
 * for its single container. With Bluetooth off it shows BleOpenFragment. With Bluetooth on and GPS
 * still needed it shows BleLocationFragment. Otherwise it asks for location permission and shows
 * BleScanFragment only when that permission is granted. When the activity finishes, it stops every
 * scan and connection attempt it may have started.
 */
package com.sysato.taurus.ui.ble;

import android.Manifest;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.fragment.BleLocationFragment;
import com.sysato.taurus.ui.ble.fragment.BleOpenFragment;
import com.sysato.taurus.ui.ble.fragment.BleScanFragment;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_base.utils.StatusBarUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.entity.UserSubscription;
import com.sysato.taurus_common.socket.connect.SocketConnectManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.Disposable;

import java.util.UUID;

import me.jessyan.autosize.internal.CustomAdapt;

import unnamed.BleConnectionManager;
import unnamed.BleScanManager;
import unnamed.NsdScanManager;
import unnamed.WifiDeviceScanner;
import unnamed.BleDeviceUtils;
import unnamed.LocationUtils;
import io.reactivex.functions.Consumer;
@Route(path = "/taurus/BleSetupContentActivity")
public class BleSetupContentActivity extends RxAppCompatActivity implements CustomAdapt {
    /**
     * Static, so fragments and helpers can read it without a reference to this activity. It is
     * replaced on every onCreate with a random UUID joined by "-" to the current epoch
     * milliseconds, so it always identifies the most recently created setup session.
     */
    public static String sessionId;
    private UserSubscription userSubscription;
    private Disposable permissionSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sessionId = UUID.randomUUID() + "-" + System.currentTimeMillis();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        initData();
    }

    public void initData() {
        // The UserSubscription passed under "KeyExtras" may be null; getUserSub returns it
        // unchanged.
        userSubscription = (UserSubscription) getIntent().getSerializableExtra("KeyExtras");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_FFFFFF), 0);
        StatusBarUtils.setDarkMode(this);
        setContentView(R.layout.activity_container);
        if (BleDeviceUtils.isOpenBluetooth(this)) {
            if (LocationUtils.needGpsOpen(this)) {
                ToastUtils.showToast(R.string.toast_required_location_permission);
                setFragment(new BleLocationFragment());
            } else {
                requestLocationPermissions();
            }
        } else {
            setFragment(new BleOpenFragment());
        }
    }

    /**
     * Replaces whatever fragment the container holds. commitAllowingStateLoss keeps a commit that
     * arrives after the state is saved, such as from the permission callback, from throwing.
     */
    private void setFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.commitAllowingStateLoss();
    }

    private void requestLocationPermissions() {
        //申请位置权限
        if (permissionSubscription != null && !permissionSubscription.isDisposed()) {
            permissionSubscription.dispose();
        }
        // requestEachCombined merges both location permissions into one Permission result, so
        // granted is true only when both are granted.
        permissionSubscription = new RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            setFragment(new BleScanFragment());
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtils.showToast(R.string.toast_required_location_permission);
                            setFragment(new BleLocationFragment());
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.showToast(R.string.toast_required_location_permission);
                            setFragment(new BleLocationFragment());
                        }
                    }
                });
    }

    /**
     * Teardown order: pending UI-thread callbacks are cleared first so that queued scan or connect
     * steps do not restart work, then the BLE connection and the Wi-Fi, NSD and BLE scans are
     * stopped. The socket is closed and the connected device cleared only when a device is still
     * marked as connecting.
     */
    private void stopAllScanConnect() {
        ThreadUtils.clearMsgAndCallback();
        BleConnectionManager.getInstance().stopConnect();
        WifiDeviceScanner.getInstance().stopScan();
        NsdScanManager.getInstance().stopScan();
        BleScanManager.getInstance().stopScan();
        if (DeviceConnectHelper.getInstance().getConnectingDevice() != null) {
            PageTracker.INSTANCE.log("DeviceManageActivity onDestroy disconnect");
            SocketConnectManager.getInstance().getClient().disconnect();
            DeviceConnectHelper.getInstance().setConnectedDevice(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Teardown runs only when the activity is finishing, not on a plain pause such as a
        // permission dialog or switching apps.
        if (isFinishing()) {
            stopAllScanConnect();
        }
    }

    @Override
    public float getSizeInDp() {
        return 812.f;
    }

    @Override
    public boolean isBaseOnWidth() {
        // Screen adaptation scales against a design height of 812 dp rather than against the
        // width.
        return false;
    }

    public UserSubscription getUserSub() {
        return userSubscription;
    }
}
