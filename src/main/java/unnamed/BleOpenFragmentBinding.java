/*
 * Binding of fragment_ble_not_open (the "turn Bluetooth on" step): the title row, tips text and image, and the
 * open button; the view model is stored by BleOpenFragmentBindingImpl.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.fragment.BleWifiOpenViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Callers hold this type; the concrete subclass fills the view fields from its bindings array and
 * supplies setViewModel.
 */
public abstract class BleOpenFragmentBinding extends ViewDataBinding {
    /**
     * Each of these five view fields is final and set once in the constructor, so it refers to the
     * same view for the binding's life.
     */
    @NonNull
    public final TaurusButton btnBleOpen;
    @NonNull
    public final ImageView imgTips;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final TaurusTextView tvTips;
    @NonNull
    public final TaurusTextView tvTitle;

    @Bindable
    protected BleWifiOpenViewModel viewModel;

    /**
     * Views arrive by position in this order, so the subclass must pass its slots as button, tips
     * image, title layout, tips text, title text.
     */
    protected BleOpenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton btnBleOpen, ImageView imgTips, RelativeLayout layoutTitle, TaurusTextView tvTips, TaurusTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBleOpen = btnBleOpen;
        this.imgTips = imgTips;
        this.layoutTitle = layoutTitle;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract so the subclass can store the model, mark it dirty and request a rebind together.
     */
    public abstract void setViewModel(@Nullable BleWifiOpenViewModel viewModel);

    @Nullable
    public BleWifiOpenViewModel getViewModel() {
        // Null until setViewModel has been called.
        return viewModel;
    }

    @NonNull
    public static BleOpenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BleOpenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_ble_not_open; attachToRoot decides whether the view is added to root
        // or root only supplies layout parameters.
        return (BleOpenFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_not_open, root, attachToRoot, component);
    }

    @NonNull
    public static BleOpenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BleOpenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root's layout_ attributes are not applied until the view is added to a
        // container.
        return (BleOpenFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_not_open, null, false, component);
    }

    public static BleOpenFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BleOpenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from fragment_ble_not_open; the layout id tells bind
        // which binding to build.
        return (BleOpenFragmentBinding) bind(component, view, R.layout.fragment_ble_not_open);
    }
}
