/*
 * Shows the device-not-found page: "try again" returns to scanning and the help button opens the
 * scan help dialog. When a last-connected device name and a last Wi-Fi SSID are both stored, and
 * the phone is now on a different network, it shows a hint naming that last device.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.ScanHelperDialog;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseFragment;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ActivityUtils;

import unnamed.BleDeviceUtils;
import unnamed.FragmentBleDeviceNotFoundBinding;
import unnamed.WifiUtils;

/**
 * < description > 未找到设备
 */
public class BleDeviceNotFoundFragment extends BaseFragment<FragmentBleDeviceNotFoundBinding, BleWifiOpenViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return R.layout.fragment_ble_device_not_found;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        binding.btnTryAgain.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // Tracked with no extra parameters before going back to the scan page.
                PageTracker.INSTANCE.track("click_try_again_button", null);
                openFragment(new BleScanFragment(), null);
            }
        });
        binding.btnScanHelp.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                FragmentActivity activity = getActivity();
                // The dialog needs a live activity, so the tap is ignored once the fragment is
                // detached.
                if (ActivityUtils.isNull(activity)) {
                    return;
                }
                ScanHelperDialog scanHelperDialog = new ScanHelperDialog(activity);
                scanHelperDialog.create();
                scanHelperDialog.show();
            }
        });

        String blueDeviceName = BleDeviceUtils.getLastConnectedDeviceName();
        String connectedWiFiSSID = WifiUtils.getLastConnectedWiFiSSID();
        // The hint appears only when both stored values are non-empty and the current Wi-Fi info
        // is available; otherwise the layout's default text stays.
        if (!TextUtils.isEmpty(blueDeviceName) && !TextUtils.isEmpty(connectedWiFiSSID)){
            WifiInfo nowWifiInfo = WifiUtils.getNowWifiInfo();
            if (nowWifiInfo != null){
                // WifiInfo returns the SSID wrapped in quotes, so they are stripped before
                // comparing with the stored SSID. Example: "Home" in quotes becomes Home, and the
                // hint is shown only if the stored value is not Home.
                String nowConnectWiFiSSID = nowWifiInfo.getSSID().replaceAll("\"", "");
                if (!connectedWiFiSSID.equals(nowConnectWiFiSSID)){
                    binding.tvLastConnectDevice.setText(String.format(getContext().getString(R.string.last_connect_device), blueDeviceName));
                }
            }
        }
    }

    @Override
    public String pageName() {
        return "device_discovery";
    }
}
