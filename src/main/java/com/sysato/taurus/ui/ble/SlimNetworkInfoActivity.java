/*
 * Shows the Wi-Fi details of the device from a JSON string passed as "KeyExtras": network name,
 * signal level and strength, link speed, band, IP, netmask, gateway and an optional MAC. The user
 * can also open a reset-connection dialog or long-press to copy the MAC.
 */
package com.sysato.taurus.ui.ble;

import android.os.Bundle;
import android.view.View;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ClipboardUtils;

import org.json.JSONObject;

import unnamed.SlimNetworkBinding;

public class SlimNetworkInfoActivity extends BaseActivity<SlimNetworkBinding, BaseViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_slim_network;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public String pageName() {
        return "wifi_info_detail";
    }

    @Override
    public void initData() {
        // Every field except "mac" is read with a throwing getter, so a missing key, a null extra
        // or malformed JSON lands in the catch and closes the page.
        String result = (String) getIntent().getSerializableExtra("KeyExtras");
        try {
            JSONObject wifiInfo = new JSONObject(result);
            binding.wifiNameText.setText(wifiInfo.getString("ssid"));
            int rssiLevel = wifiInfo.getInt("rssiLevel");
            String level = getString(R.string.weak);
            // Levels 1 to 3 map to weak, medium and strong, and any other value keeps the weak
            // default.
            switch (rssiLevel) {
                case 1:
                    level = getString(R.string.weak);
                    break;
                case 2:
                    level = getString(R.string.medium);
                    break;
                case 3:
                    level = getString(R.string.strong);
                    break;
            }
            binding.wifiSignalLevelText.setText(String.format(getString(R.string.wifi_level), level, wifiInfo.getInt("rssi")));
            binding.wifiNameText.setText(wifiInfo.getString("ssid"));
            binding.wifiSpeedText.setText(getString(R.string.wifi_trans_speed, wifiInfo.getString("linkSpeed")));
            int frequency = wifiInfo.getInt("frequency");
            // Frequencies of 5000 or more are shown as the 5G band, so 5180 gives "5G" and 2437
            // gives "2.4G".
            binding.wifiFrequencyText.setText(frequency >= 5000 ? "5G" : "2.4G");
            binding.ipAddressText.setText(wifiInfo.getString("ip"));
            binding.childIpText.setText(wifiInfo.getString("netmask"));
            binding.routeText.setText(wifiInfo.getString("gateway"));
            // The MAC is optional; without it the view keeps its layout text.
            if (wifiInfo.has("mac")) {
                binding.macAddressText.setText(wifiInfo.getString("mac"));
            }
        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }
    }

    @Override
    public void initViewObservable() {
        binding.changeWifiButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                ResetConnectionDialog dialog = new ResetConnectionDialog(SlimNetworkInfoActivity.this);
                dialog.create();
                dialog.show();
                PageTracker.INSTANCE.track("click_reset_connection", null);
            }
        });
        binding.deviceMacLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Copies whatever the MAC view currently shows, which is the layout text when no
                // MAC was sent.
                ClipboardUtils.Companion.copyText(SlimNetworkInfoActivity.this, binding.macAddressText.getText().toString());
                return true;
            }
        });
    }
}
