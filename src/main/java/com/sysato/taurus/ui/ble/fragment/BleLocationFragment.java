/*
 * A screen for when location is off: its debounced button opens the system location settings, and
 * when that screen returns it asks for fine and coarse location together. Only if both are
 * granted, GPS no longer needs opening and location is enabled does it move on to BleScanFragment;
 * every other outcome leaves the user here, mostly with a toast. The one live permission request
 * is held in mLocationDisposable so that a repeated return from settings replaces it rather than
 * stacking callbacks.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import unnamed.BleLocationFragmentBinding;
import unnamed.LocationUtils;
import io.reactivex.functions.Consumer;
public class BleLocationFragment extends BaseLazyFragment<BleLocationFragmentBinding, BleWifiOpenViewModel> {

    /**
     * 请求打开GPS
     */
    private static final int REQUEST_DEVICE_GPS = 1014;

    /**
     * Subscription of the latest combined location request; disposed before each new request so
     * only one accept callback is pending.
     */
    private Disposable mLocationDisposable;

    @Override
    protected void onLazyCreate() {
        super.onLazyCreate();

        // Attached in onLazyCreate, so the listener exists only once the lazy view and binding
        // have been created.
        binding.btnOpenGps.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The settings screen is opened for a result only so that onActivityResult runs
                // when the user comes back; the result code is never read.
                startActivityForResult(intent, REQUEST_DEVICE_GPS);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentActivity fragmentActivity = getActivity();
        // The fragment may have been detached by the time the settings screen returns, and the
        // later checks need a live activity.
        if (ActivityUtils.isNull(fragmentActivity)) {
            return;
        }

        // Any return from the settings screen, whatever its result code, triggers the permission
        // request.
        if (REQUEST_DEVICE_GPS == requestCode) { //打开GPS
            requestLocationPermissions();
        }
    }

    private void requestLocationPermissions() {
        if (mLocationDisposable != null && !mLocationDisposable.isDisposed()) {
            mLocationDisposable.dispose();
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission for both location permissions: granted only
        // when both are granted, rationale true when any was denied without never-ask-again.
        mLocationDisposable = rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) { //完全同意
                            FragmentActivity fragmentActivity = getActivity();
                            if (ActivityUtils.isNull(fragmentActivity)) {
                                return;
                            }
                            // Even with permission granted, nothing moves forward while GPS still
                            // needs opening; the user stays here to try the button again.
                            if (LocationUtils.needGpsOpen(fragmentActivity)) { //Gps未打开
                                ToastUtils.showToast(R.string.toast_required_location_permission);
                                return;
                            } else {
                                // When GPS does not need opening but location is not enabled,
                                // neither a toast nor navigation happens.
                                if (LocationUtils.isLocationEnabled(fragmentActivity)) {
                                    openFragment(new BleScanFragment(), null);
                                }
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) { //拒绝
                            // Both denial branches show the same toast and stay on this screen.
                            ToastUtils.showToast(R.string.toast_required_location_permission);
                        } else { //拒绝并且不再询问
                            ToastUtils.showToast(R.string.toast_required_location_permission);
                        }
                    }
                });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ble_gps_no_open;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
