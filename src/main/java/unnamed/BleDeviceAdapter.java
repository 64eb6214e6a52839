/*
 * Shows scanned BLE devices in a RecyclerView, with each item one third of the screen wide. It
 * marks which devices are supported and forwards clicks on supported ones to a listener. Devices
 * enter through the addDevice overloads, which skip duplicates, and leave through clearDevice.
 * Each change triggers a full refresh, but only while a context is set. Binding chooses labels
 * from the device's model, isBle and isUninitializedNetwork.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.BleScanDevice;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceAdapter extends RecyclerView.Adapter<BleDeviceAdapter.DeviceViewHolder> {
    /**
     * May be null, and while it is, list changes skip notifyDataSetChanged. It must be set before
     * views are created, because inflation, screen size and label strings all read it.
     */
    private Context context;
    private OnDeviceClickListener clickListener = null;
    /**
     * getDatas hands out this same list, so edits made through it show on screen only after the
     * next notify.
     */
    private List<BleScanDevice> devices = new ArrayList<>();

    public interface OnDeviceClickListener {
        void onDeviceClick(int i, BleScanDevice bleScanDevice);
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final View deviceLayout;
        final TextView nameText;
        final TextView newFlagText;
        final TextView unsupportedText;
        final View backgroundView;

        DeviceViewHolder(View headView) {
            super(headView);
            this.deviceLayout = headView.findViewById(R.id.layout_device);
            this.nameText = headView.findViewById(R.id.tv_device_name);
            this.newFlagText = headView.findViewById(R.id.tv_new_flag);
            this.unsupportedText = headView.findViewById(R.id.tv_un_support);
            this.backgroundView = headView.findViewById(R.id.img_bg);
        }
    }

    public BleDeviceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inserts at index and shifts later items; an index below zero or above the current size makes
     * ArrayList throw IndexOutOfBoundsException. A device already present by equals is ignored,
     * and then no refresh is sent.
     */
    public void addDevice(BleScanDevice device, int index, boolean allowNotify) {
        if (!this.devices.contains(device)) {
            this.devices.add(index, device);
            if (this.context != null) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends to the end, with the same duplicate and null-context rules as the indexed overload.
     */
    public void addDevice(final BleScanDevice device, final boolean allowNotify) {
        if (!this.devices.contains(device)) {
            this.devices.add(device);
            if (this.context != null) {
                notifyDataSetChanged();
            }
        }
    }

    public void clearDevice() {
        this.devices.clear();
        if (this.context != null) {
            notifyDataSetChanged();
        }
    }

    public void setClickListener(OnDeviceClickListener listener) {
        this.clickListener = listener;
    }

    public List<BleScanDevice> getDatas() {
        return this.devices;
    }

    /**
     * Attaching a context later does not refresh anything by itself, so devices added while it was
     * null appear only after the next change or an explicit notify.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View headView = LayoutInflater.from(this.context).inflate(R.layout.item_device_gallery, parent, false);
        // -2 is WRAP_CONTENT; only the height keeps it, because the width is replaced below, for
        // example 1080 / 3 = 360 pixels on a 1080-pixel-wide screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // each item takes a third of the screen width
        layoutParams.width = ScreenUtils.getScreenSize(this.context).x / 3;
        headView.setLayoutParams(layoutParams);
        return new DeviceViewHolder(headView);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, final int position) {
        final BleScanDevice device = this.devices.get(position);
        holder.nameText.setText(device.deviceName);
        holder.backgroundView.setBackgroundResource(device.isMini ? R.mipmap.ic_slim_mini : R.mipmap.icon_virgo_large);
        LogUtils.i("onBindViewHolder device.getDeviceName() " + device.getDeviceName() + ",deviceName=" + device.deviceName);
        boolean isDeviceModelSupported = false;
        // Only model "us", compared ignoring case, counts as supported; any other model, including
        // null, goes to the unsupported branch.
        if ("us".equalsIgnoreCase(device.model)) {
            isDeviceModelSupported = true;
            // A supported non-BLE device hides the flag but keeps its space.
            holder.newFlagText.setVisibility(!device.isBle() ? View.INVISIBLE : View.VISIBLE);
            holder.unsupportedText.setVisibility(View.GONE);
            if (device.isBle()) {
                // A BLE device whose network is not yet set up is tagged as new; any other BLE
                // device is tagged as Wi-Fi disconnected, with its own color and background.
                if (device.isUninitializedNetwork) {
                    holder.newFlagText.setText(this.context.getString(R.string.new_tag));
                    holder.newFlagText.setTextColor(this.context.getResources().getColor(R.color.color_374D9D));
                    holder.newFlagText.setBackgroundResource(R.drawable.bg_button_deebfb);
                } else {
                    holder.newFlagText.setText(this.context.getString(R.string.wifi_disconnect));
                    holder.newFlagText.setTextColor(this.context.getResources().getColor(R.color.color_B3B3B3));
                    holder.newFlagText.setBackgroundResource(R.drawable.bg_button_f4f5fa);
                }
            }
        } else {
            holder.newFlagText.setVisibility(View.GONE);
            holder.unsupportedText.setVisibility(View.VISIBLE);
        }
        // Copied into a final local because the anonymous listener can only capture effectively
        // final variables, and isDeviceModelSupported is reassigned above.
        final boolean isSupported = isDeviceModelSupported;
        holder.deviceLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // A click on an unsupported device only shows a toast; a click on a supported one
                // reaches the listener if one is set and is dropped otherwise.
                if (!isSupported) {
                    ToastUtils.showToast(R.string.unsupported_device);
                } else if (BleDeviceAdapter.this.clickListener != null) {
                    BleDeviceAdapter.this.clickListener.onDeviceClick(position, device);
                }
            }
        });
    }

    /**
     * Counts the shared list, so edits made through getDatas change the count before any refresh
     * is sent.
     */
    @Override
    public int getItemCount() {
        return this.devices.size();
    }
}
