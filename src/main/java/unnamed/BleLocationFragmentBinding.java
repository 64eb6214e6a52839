/*
 * Binding of fragment_ble_gps_no_open (the "turn location on" step of device setup): the open-GPS button,
 * plus the BleWifiOpenViewModel variable.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.fragment.BleWifiOpenViewModel;
import com.sysato.taurus_common.widget.TaurusButton;

public abstract class BleLocationFragmentBinding extends ViewDataBinding {
    /**
     * Set once from the bindings array and never reassigned, so it is the same view for the
     * binding's whole life.
     */
    @NonNull
    public final TaurusButton btnOpenGps;

    @Bindable
    protected BleWifiOpenViewModel mViewModel;

    /**
     * The subclass passes the button it found in slot 1; the base only stores it.
     */
    protected BleLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton btnOpenGps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOpenGps = btnOpenGps;
    }

    /**
     * Left abstract so the implementation can store the model, set its dirty bit and schedule a
     * rebind in one step.
     */
    public abstract void setViewModel(@Nullable BleWifiOpenViewModel viewModel);

    @Nullable
    public BleWifiOpenViewModel getViewModel() {
        // Returns the last value given to setViewModel, or null before the first call.
        return mViewModel;
    }

    @NonNull
    public static BleLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BleLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return (BleLocationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_gps_no_open, root, attachToRoot, component);
    }

    @NonNull
    public static BleLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BleLocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout_ attributes are not applied until the view
        // is added to a container.
        return (BleLocationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_gps_no_open, null, false, component);
    }

    public static BleLocationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BleLocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (BleLocationFragmentBinding) bind(component, view, R.layout.fragment_ble_gps_no_open);
    }
}
