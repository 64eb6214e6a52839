/*
 * Renders one Bluetooth audio device row: name, connection state text with an optional online
 * icon, a progress spinner, and for bonded devices a "more" button that opens a disconnect dialog.
 * setDevice must be called first, since it inflates the row and finds the views the other methods
 * use. startConnect shows the connecting look right away, and stopConnect redraws the row from the
 * stored device.
 */
package com.sysato.taurus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.AudioDevice;
import com.sysato.taurus.ui.course.dialog.AudioDeviceDisconnectDialog;

/*** 蓝牙音频设备列表的item<br>
 *
 */
public class BluetoothAudioItemView extends RelativeLayout {
    private TextView stateText;
    /**
     * Kept for inflating the row and for building the disconnect dialog.
     */
    private Context context;
    private ProgressBar progressBar;
    private AudioDevice device;
    private View moreView;

    public BluetoothAudioItemView(Context context) {
        super(context);
        this.context = context;
    }

    public BluetoothAudioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BluetoothAudioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Inflates into this view and attaches, then draws the initial state; setConnectState,
     * startConnect and stopConnect all need the views found here.
     */
    public void setDevice(AudioDevice device) {
        this.device = device;
        LayoutInflater.from(context).inflate(R.layout.item_bluetooth_audio, this, true);
        progressBar = findViewById(R.id.progress_circular);
        TextView name = findViewById(R.id.tv_name);
        moreView = findViewById(R.id.fl_more);
        stateText = findViewById(R.id.tv_device_state);
        name.setText(device.name);
        setConnectState(this.device);
    }

    /**
     * Both branches draw the state the same way and differ only in the more button. connecting()
     * is checked before connected(), so a device reporting both shows as connecting.
     */
    public void setConnectState(final AudioDevice device) {
        if (device.bonded) {
            moreView.setVisibility(View.VISIBLE);
            // The listener captures the device passed to this call, so the dialog opens for the
            // device the row last drew.
            moreView.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick() {
                    showUnbindButton(device);
                }
            });
            if (device.connecting()) {//连接中
                progressBar.setVisibility(View.VISIBLE);
                stateText.setText(R.string.connecting);
                stateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (device.connected()) {
                progressBar.setVisibility(View.GONE);
                stateText.setText(R.string.connected);
                stateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.online, 0, 0, 0);
            } else {//未连接
                progressBar.setVisibility(View.GONE);
                stateText.setText(R.string.not_connected);
                stateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            moreView.setVisibility(View.GONE);
            if (device.connecting()) {//连接中
                progressBar.setVisibility(View.VISIBLE);
                stateText.setText(R.string.connecting);
                stateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (device.connected()) {
                progressBar.setVisibility(View.GONE);
                stateText.setText(R.string.connected);
                stateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.online, 0, 0, 0);
            } else {//未连接
                progressBar.setVisibility(View.GONE);
                stateText.setText(R.string.not_connected);
                stateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    private void showUnbindButton(AudioDevice device){
        new  AudioDeviceDisconnectDialog(context,device).show();
    }

    /**
     * Shows the connecting text and spinner without reading the device, before its state changes.
     */
    public void startConnect() {
        progressBar.setVisibility(View.VISIBLE);
        stateText.setText(R.string.connecting);
    }

    /**
     * Redraws from the stored device object, so any change made to its fields since setDevice
     * shows up here.
     */
    public void stopConnect() {
        setConnectState(device);
    }

}
