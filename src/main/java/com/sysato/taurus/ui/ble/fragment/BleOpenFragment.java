/*
 * A screen for when Bluetooth is off: its debounced button asks the system to enable Bluetooth,
 * first obtaining BLUETOOTH_CONNECT on newer platforms through a one-shot permission listener that
 * retries the click. After Bluetooth is turned on, the flow branches on location: if GPS needs
 * opening it hands over to BleLocationFragment, otherwise it requests fine and coarse location and
 * goes to BleScanFragment on grant or BleLocationFragment on denial. The live permission
 * subscription is kept in mLocationDisposable and replaced on each request.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.AppManager;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import unnamed.BleOpenFragmentBinding;
import unnamed.LocationUtils;
import io.reactivex.functions.Consumer;
public class BleOpenFragment extends BaseLazyFragment<BleOpenFragmentBinding, BleWifiOpenViewModel> {

    /**
     * Subscription of the latest combined location request; disposed before a new one so two
     * accept callbacks never race.
     */
    private Disposable mLocationDisposable;

    /**
     * 请求打开蓝牙
     */
    private static final int REQUEST_ENABLE_BT = 1001;

    @Override
    public void initData() {
        binding.btnBleOpen.setOnClickListener(new DebouncedClickListener() {
            // Runs twice on the newer-platform path: once to ask for BLUETOOTH_CONNECT and once
            // more from the listener after it is granted.
            @Override
            protected void onDebouncedClick() {
                //判断蓝牙连接权限
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(AppManager.getAppManager().currentActivity(),
                        Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    //请求监听
                    setOnRequestPermissionResultListener((int requestCode, String[] permissions, int[] grantResults) -> {
                        // Only the response to the 12345 request below is handled; other
                        // permission results pass through untouched.
                        if (requestCode != 12345) {
                            return;
                        }
                        // A single denied entry aborts the retry, and the listener stays
                        // installed.
                        for (int grant : grantResults) {
                            //限权失败
                            if (grant != PackageManager.PERMISSION_GRANTED) {
                                // No toast is shown on denial; the user must tap the button again.
                                return;
                            }
                        }

                        //移除监听
                        setOnRequestPermissionResultListener(null);
                        //再来一次
                        onDebouncedClick();
                    });
                    // The request code here must match the one the listener filters on.
                    requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 12345);
                } else {
                    // Reached on older platforms or once BLUETOOTH_CONNECT is held, and opens the
                    // system dialog that asks to turn Bluetooth on.
                    final Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_ENABLE_BT);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //请求打开蓝牙
        if (REQUEST_ENABLE_BT == requestCode) {
            // Any other result, such as the user declining the dialog, only shows the
            // Bluetooth-not-open toast.
            if (resultCode == Activity.RESULT_OK) { //打开蓝牙成功
                FragmentActivity fragmentActivity = getActivity();
                // The activity may be gone when the dialog returns, and the GPS check needs it.
                if (ActivityUtils.isNull(fragmentActivity)) {
                    return;
                }
                // With GPS still needing opening, location permissions are not asked here;
                // BleLocationFragment asks for them after the user returns from settings.
                if (LocationUtils.needGpsOpen(fragmentActivity)) {
                    ToastUtils.showToast(R.string.toast_required_location_permission);
                    openFragment(new BleLocationFragment(), null);
                } else {
                    requestLocationPermissions();
                }
            } else {
                ToastUtils.showToast(R.string.bluetooth_not_open);
            }
        }
    }

    private void requestLocationPermissions() {
        if (mLocationDisposable != null && !mLocationDisposable.isDisposed()) {
            mLocationDisposable.dispose();
        }
        final RxPermissions rxPermissions = new RxPermissions(this);
        mLocationDisposable = rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // On grant this goes straight to scanning, without the GPS and
                        // location-enabled checks that BleLocationFragment makes.
                        if (permission.granted) { //完全同意
                            openFragment(new BleScanFragment(), null);
                        } else if (permission.shouldShowRequestPermissionRationale) { //拒绝
                            // Denial, with or without never-ask-again, routes to
                            // BleLocationFragment, whose settings round trip asks for the
                            // permissions again.
                            ToastUtils.showToast(R.string.toast_required_location_permission);
                            openFragment(new BleLocationFragment(), null);
                        } else { //拒绝并且不再询问
                            ToastUtils.showToast(R.string.toast_required_location_permission);
                            openFragment(new BleLocationFragment(), null);
                        }
                    }
                });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout shown while Bluetooth is off.
        return R.layout.fragment_ble_not_open;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
