/*
 * View model for the Wi-Fi prompt screen. Its only action, backFinish, calls the base class
 * finish().
 */
package com.sysato.taurus.ui.ble.fragment;

import android.app.Application;

import com.sysato.taurus_base.base.BaseViewModel;

public class BleWifiOpenViewModel extends BaseViewModel {
    public BleWifiOpenViewModel(Application application) {
        super(application);
    }

    public void backFinish(){
        finish();
    }
}
