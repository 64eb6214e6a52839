/*
 * Bottom-sheet help dialog shown when no device is found during scanning. It reads the last
 * connected device name and last Wi-Fi SSID. When the phone is now on a different network, it also
 * shows which device was connected last. The sheet is dismissible by back press, by touching
 * outside and by a debounced close button.
 */
package com.sysato.taurus.ui.ble;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseBottomSheetDialog;
import com.sysato.taurus_base.utils.ScreenUtils;

import unnamed.BleDeviceUtils;
import unnamed.DialogVirgoScanHelperBinding;
import unnamed.NavigationBarUtils;
import unnamed.WifiUtils;

/**
 * 扫帮助弹窗
 *
 */
public class ScanHelperDialog extends BaseBottomSheetDialog<DialogVirgoScanHelperBinding> {

    private Context context;

    public ScanHelperDialog(Context activity) {
        super(activity, R.style.BottomSheetDialogBg);
        this.context = activity;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_virgo_scan_helper;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        // The context is cast to Activity, so the dialog must be created with an Activity. The
        // navigation bar height is added to the existing bottom padding so the content is not
        // hidden behind the bar.
        if (NavigationBarUtils.checkHasNavigationBar((Activity) context)) {
            setMNavigationBarHeight(NavigationBarUtils.getNavigationBarHeight((Activity) context));
            int bottom = binding.virgoTipContent.getPaddingBottom();
            binding.virgoTipContent.setPadding(0, 0, 0, bottom + getMNavigationBarHeight());
        }

        binding.titleView.getMTitleView().setText(R.string.devices_not_found_tips);
        String deviceName = BleDeviceUtils.getLastConnectedDeviceName();
        String mWifiName = WifiUtils.getLastConnectedWiFiSSID();

        // The hint is skipped when either stored value is empty. Quotes are stripped from the
        // current SSID, since it comes back quoted, before it is compared with the saved name. The
        // hint shows only when the names differ.
        if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(mWifiName)) {
            //首先过滤WiFi名字是否相同
            if (!mWifiName.equals(WifiUtils.getNowWifiInfo().getSSID().replaceAll("\"", ""))) {
                binding.tvDeviceName.setVisibility(View.VISIBLE);
                binding.tvDeviceName.setText(String.format(getContext().getString(R.string.last_connect_device), deviceName));
            }
        }
        binding.titleView.getMCloseBtn().setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                dismissCurrentDialog();
            }
        });
    }

    @Override
    public int getHeight() {
        // Full screen height minus 60dp, matching ChangeWifiDialog.
        return ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(context, 60);
    }

    @Override
    public boolean cancelable() {
        // Together with touchCancel, this lets back and outside touches close the sheet.
        return true;
    }

    @Override
    public boolean touchCancel() {
        return true;
    }

}
