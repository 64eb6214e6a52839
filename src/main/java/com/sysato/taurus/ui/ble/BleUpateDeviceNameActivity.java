/*
 * Screen for renaming the connected device. initData reads the current name from the
 * DeviceListInfo extra and closes the screen when it is missing. Each edit re-validates the text,
 * enables Save only for a valid name that differs from the original, and trims the text to the
 * 20-byte limit. Save sends the name to the device over the socket, and on success updates the
 * cached connected device and closes.
 */
package com.sysato.taurus.ui.ble;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sysato.socket.bean.BaseRes;
import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.log.PageTracker;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.data.DeviceConnectHelper;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.socket.SocketManager;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.utils.StringUtils;

import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityBleUpdateDeviceNameBinding;
import unnamed.DataCallback;
import unnamed.ValidationUtils;
import kotlin.jvm.functions.Function1;

public class BleUpateDeviceNameActivity extends BaseActivity<ActivityBleUpdateDeviceNameBinding, BleViewModel> {
    /**
     * The limit is counted in encoded bytes, not characters.
     */
    public static final int MAX_BLUETOOTH_NAME_BYTE_LENGTH = 20;
    /**
     * The name shown when the screen opened. Save stays disabled while the text equals it.
     */
    private String mOriginUserName;
    private DeviceListInfo mDeviceListInfo;

    @Override
    public void initData() {
        mDeviceListInfo = (DeviceListInfo) getIntent().getSerializableExtra("KeyExtras");
        if (mDeviceListInfo == null || StringUtils.isEmpty(mDeviceListInfo.deviceName)) {
            finish();
            return;
        }
        mOriginUserName = mDeviceListInfo.deviceName;
        binding.deviceName.setText(mOriginUserName);
        if (!StringUtils.isEmpty(mOriginUserName)) {
            // The cursor is placed after the last character so typing appends to the existing
            // name.
            if (mOriginUserName.length() > 0) {
                binding.deviceName.setSelection(mOriginUserName.length());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.mRightBtnTxt.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                complete();
            }
        });
        // Save starts disabled and grey until an edit produces a valid, changed name.
        binding.titleBar.mRightBtnTxt.setEnabled(false);
        binding.titleBar.mRightBtnTxt.setTextColor(getColor(R.color.color_B3B3B3));
    }

    @Override
    public void initViewObservable() {
        binding.deviceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable disables Save; every other value goes through setInputLimit.
                if (s != null) {
                    setInputLimit(s);
                } else {
                    binding.titleBar.mRightBtnTxt.setEnabled(false);
                    binding.titleBar.mRightBtnTxt.setTextColor(getColor(R.color.color_B3B3B3));
                }

            }
        });
        binding.clearButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                binding.deviceName.setText("");
            }
        });
    }


    private void complete() {
        // Surrounding whitespace is trimmed before the empty check and before sending, so the
        // stored name never starts or ends with spaces.
        String name = binding.deviceName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.input_device_name_tips);
            return;
        }
        showDialog();
        JSONObject json = new JSONObject();
        try {
            // The payload is {"btName": name}. put only throws for invalid keys or values, so a
            // String name always ends up in the JSON.
            json.put("btName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PageTracker.INSTANCE.track("click_save", new Function1<Map<String, String>, Unit>() {
            @Override
            public Unit invoke(Map<String, String> params) {
                params.put("alias_name", name);
                return null;
            }
        });
        SocketManager.startSendData("set_device_info", json.toString(), new DataCallback() {
            @Override
            public void onSucc(BaseRes baseRes) {
                dismissDialog();
                // A socket reply can arrive successfully yet still report failure. In that case
                // the device's own errorMsg is shown, or the generic failure text when errorMsg is
                // empty.
                if (baseRes.isSucc()) {
                    DeviceListInfo deviceListInfo = DeviceConnectHelper.getInstance().getConnectedDevice();
                    if (deviceListInfo != null) {
                        // The new name is written into the shared DeviceListInfo and stored again,
                        // so other screens reading the connected device see it.
                        deviceListInfo.deviceName = name;
                    }
                    DeviceConnectHelper.getInstance().setConnectedDevice(deviceListInfo);
                    // DeviceManageActivity reads the new name under "KeyExtras" in onActivityResult.
                    setResult(RESULT_OK, new Intent().putExtra("KeyExtras", name));
                    BleUpateDeviceNameActivity.this.finish();
                } else {
                    String tips = getString(R.string.toast_change_device_name_failed);
                    ToastUtils.showToast(StringUtils.isEmpty(baseRes.errorMsg) ? tips : baseRes.errorMsg);
                }
            }

            @Override
            public void onError(String s, String s1) {
                dismissDialog();
                ToastUtils.showToast(R.string.toast_change_device_name_failed);
            }
        });
    }

    /**
     * Called on every edit. The validity checks and Save state use the untrimmed text; the byte
     * check then cuts characters off the end.
     */
    private void setInputLimit(Editable s) {
        String value = s.toString();
        boolean validName = ValidationUtils.isValidUserNickName(value);
        boolean saveEnabled = validName && !mOriginUserName.equals(value);
        binding.titleBar.mRightBtnTxt.setEnabled(saveEnabled);
        binding.titleBar.mRightBtnTxt.setTextColor(getColor(saveEnabled ? R.color.color_374D9D : R.color.color_B3B3B3));
        binding.tip.setVisibility(!TextUtils.isEmpty(value) && !validName ? View.VISIBLE : View.GONE);

        int length = value.getBytes().length; // 获取字符串长度(字节为单位)
        if (length > MAX_BLUETOOTH_NAME_BYTE_LENGTH) {
            // Characters are removed from the end, wherever the cursor was, until the text fits.
            // setText fires afterTextChanged again, but the text then fits, so the nested call
            // does not cut. For example, 7 three-byte UTF-8 characters are 21 bytes; one cut
            // leaves 6 characters, 18 bytes, which passes. A single toast is shown.
            int end = value.length() - 1;
            while (end > 0 && value.substring(0, end).getBytes().length > MAX_BLUETOOTH_NAME_BYTE_LENGTH) {
                end--;
            }
            CharSequence cutSequence = s.subSequence(0, end); // 截取超过限制的部分

            binding.deviceName.setText(cutSequence); // 设置文本为截断后的内容

            int textLen = cutSequence.toString().getBytes().length;
            // The cut text fits the limit here, so the selection is placed at its end.
            if(textLen <= MAX_BLUETOOTH_NAME_BYTE_LENGTH) {// only move the cursor once the cut text fits the limit
                binding.deviceName.setSelection(cutSequence.length());
            }

            ToastUtils.showToast(R.string.sysato_device_name_length_max_limit_tips); // 弹出提示
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ble_update_device_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public String pageName() {
        // Page name used by PageTracker events from this screen, such as click_save.
        return "device_alias_detail";
    }
}
