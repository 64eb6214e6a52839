/*
 * Holds no state of its own and only passes the Application to BaseViewModel.
 */
package com.sysato.taurus.ui.ble;

import android.app.Application;

import com.sysato.taurus_base.base.BaseViewModel;

public class BleViewModel extends BaseViewModel{

    public BleViewModel(Application application) {
        super(application);
    }
}
