/*
 * Declares the view fields and the view-model slot for the fragment_ble_wifi_open layout, along
 * with the inflate and bind factories. The fields cover an animation view, an open button, a
 * not-found indicator and the title and tip texts. The concrete subclass supplies the views
 * through the protected constructor and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.fragment.BleWifiOpenViewModel;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class BleWifiOpenFragmentBinding extends ViewDataBinding {
    @NonNull
     public final SafeLottieAnimationView connectingAnimation;
    @NonNull
     public final TaurusButton btnBleOpen;
    @NonNull
     public final View imgDeviceNotFound;
    @NonNull
     public final RelativeLayout layoutAnni;
    @NonNull
     public final RelativeLayout layoutTitle;
    @NonNull
     public final TaurusTextView tvTips;
    @NonNull
     public final TaurusTextView tvTitle;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel. It is null until the first
     * assignment.
     */
    protected BleWifiOpenViewModel viewModel;

    protected BleWifiOpenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SafeLottieAnimationView connectingAnimation, TaurusButton btnBleOpen, View imgDeviceNotFound, RelativeLayout layoutAnni, RelativeLayout layoutTitle, TaurusTextView tvTips, TaurusTextView tvTitle) {
        // The field count goes to ViewDataBinding to size its observable tracking. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.connectingAnimation = connectingAnimation;
        this.btnBleOpen = btnBleOpen;
        this.imgDeviceNotFound = imgDeviceNotFound;
        this.layoutAnni = layoutAnni;
        this.layoutTitle = layoutTitle;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable BleWifiOpenViewModel viewModel);

    @Nullable
    public BleWifiOpenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BleWifiOpenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static BleWifiOpenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_ble_wifi_open through inflateInternal. With attachToRoot
        // false, root only supplies layout params.
        return (BleWifiOpenFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_wifi_open, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static BleWifiOpenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static BleWifiOpenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the caller must place the returned root in a container.
        return (BleWifiOpenFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_wifi_open, null, false, bindingComponent);
    }
    
    public static BleWifiOpenFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static BleWifiOpenFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding created for the view, which is then cast to this type.
        return (BleWifiOpenFragmentBinding)bind(bindingComponent, view, R.layout.fragment_ble_wifi_open);
    }
}
