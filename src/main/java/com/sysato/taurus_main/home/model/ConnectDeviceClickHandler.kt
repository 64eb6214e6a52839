/*
 * Click callback for the header's device status icon that runs the view model's
 * connectDeviceCommand.
 */
package com.sysato.taurus_main.home.model

import android.view.View

class ConnectDeviceClickHandler(private val viewModel: HomeViewModel) : (View) -> Unit {
    override fun invoke(p1: View) {
        viewModel.connectDeviceCommand.execute()
    }
}
