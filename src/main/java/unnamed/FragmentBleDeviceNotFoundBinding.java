/*
 * Binding of fragment_ble_device_not_found: the last connected device text, "try again" and the scan help link.
 * No variables; BleDeviceNotFoundFragment wires the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Holds the three views of fragment_ble_device_not_found. FragmentBleDeviceNotFoundBindingImpl
 * passes them in, and callers create instances only through the static inflate and bind methods.
 */
public abstract class FragmentBleDeviceNotFoundBinding extends ViewDataBinding {
    /**
     * From slot 3 of the mapped views (id btn_scan_help).
     */
    @NonNull
    public final TaurusButton btnScanHelp;
    /**
     * From slot 2 (id btn_try_again).
     */
    @NonNull
    public final TaurusButton btnTryAgain;
    /**
     * From slot 1 (id tv_last_connect_device).
     */
    @NonNull
    public final TaurusTextView tvLastConnectDevice;

    /**
     * The views arrive in alphabetical order of field name, the order
     * FragmentBleDeviceNotFoundBindingImpl uses when it reads its slots, so both must change
     * together.
     */
    protected FragmentBleDeviceNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton btnScanHelp, TaurusButton btnTryAgain, TaurusTextView tvLastConnectDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScanHelp = btnScanHelp;
        this.btnTryAgain = btnTryAgain;
        this.tvLastConnectDevice = tvLastConnectDevice;
    }

    @NonNull
    public static FragmentBleDeviceNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBleDeviceNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id is fragment_ble_device_not_found. With attachToRoot
        // false, root only lends layout parameters.
        return (FragmentBleDeviceNotFoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_device_not_found, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBleDeviceNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, for callers that attach the tree themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBleDeviceNotFoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout parameters are not resolved against a container.
        return (FragmentBleDeviceNotFoundBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_device_not_found, null, false, component);
    }

    public static FragmentBleDeviceNotFoundBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from this layout, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBleDeviceNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_ble_device_not_found tree, or the cast fails.
        return (FragmentBleDeviceNotFoundBinding) bind(component, view, R.layout.fragment_ble_device_not_found);
    }
}
