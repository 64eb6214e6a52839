/*
 * Shows a prompt to turn on Wi-Fi and acts on a single button. A tap asks the system WifiManager
 * to enable Wi-Fi and then reads back whether it is on. If it is, a dialog shows for 2.5 seconds,
 * and then this fragment's own arguments go on to a new BleWifiListFragment. Otherwise a toast
 * asks the user to turn Wi-Fi on.
 */
package com.sysato.taurus.ui.ble.fragment;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseLazyFragment;
import com.sysato.taurus_base.utils.ActivityUtils;
import com.sysato.taurus_base.utils.ThreadUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.utils.AppContextHolder;

import unnamed.BleWifiOpenFragmentBinding;

public class BleWifiOpenFragment extends BaseLazyFragment<BleWifiOpenFragmentBinding, BleWifiOpenViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_ble_wifi_open;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The arguments are read once here, and the same Bundle is later passed on to the list
        // screen.
        Bundle bundle = getArguments();
        final WifiManager wifiManager = (WifiManager) AppContextHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        binding.btnBleOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiManager.setWifiEnabled(true);
                // The state is read straight after the enable request. If Wi-Fi is not on yet, the
                // toast branch runs and the user has to tap again.
                if (wifiManager.isWifiEnabled()) {
                    showDialog("");
                    ThreadUtils.postToUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed task can run after the fragment has left its activity,
                            // so it returns before touching the dialog or opening a fragment.
                            if (ActivityUtils.isNull(getActivity())) {
                                return;
                            }
                            dismissDialog();
                            openFragment(new BleWifiListFragment(), bundle);
                        }
                    }, 2500L);
                } else {
                    ToastUtils.showToast(R.string.toast_open_wifi);
                }
            }
        });
    }
}
