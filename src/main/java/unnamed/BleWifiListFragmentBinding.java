/*
 * Declares the twenty view fields and the view-model slot for the fragment_ble_wifi_list layout,
 * plus the static factories that produce a binding for it. The fields include the password input
 * and its show-password frame and icon, the current and selected network rows, and the next
 * button. The concrete subclass fills them through the protected constructor and implements
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.fragment.BleWifiOpenViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class BleWifiListFragmentBinding extends ViewDataBinding {
    @NonNull
     public final TaurusButton btnNext;
    @NonNull
     public final EditText editPassword;
    @NonNull
     public final FrameLayout flShowPassword;
    @NonNull
     public final ImageView img5g;
    @NonNull
     public final ImageView imgIc5g;
    @NonNull
     public final ImageView imgIcArrow;
    @NonNull
     public final ImageView imgIcWifi;
    @NonNull
     public final ImageView imgWifi;
    @NonNull
     public final ImageView ivShowPassword;
    @NonNull
     public final RelativeLayout layoutTitle;
    @NonNull
     public final RelativeLayout layoutWifi;
    @NonNull
     public final LinearLayout llPassword;
    @NonNull
     public final RelativeLayout rlCurrentWifi;
    @NonNull
     public final TaurusTextView tvCurrentWifiName;
    @NonNull
     public final TaurusTextView tvMacAddress;
    @NonNull
     public final TaurusTextView tvNowWifiName;
    @NonNull
     public final TaurusTextView tvTipNetwork;
    @NonNull
     public final TaurusTextView tvTips;
    @NonNull
     public final TaurusTextView tvTitle;
    @NonNull
     public final View vLine;
    /**
     * Assigned only by the subclass's setViewModel. getViewModel hands it back as is, which is
     * null before any assignment.
     */
    protected BleWifiOpenViewModel viewModel;

    protected BleWifiListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton btnNext, EditText editPassword, FrameLayout flShowPassword, ImageView img5g, ImageView imgIc5g, ImageView imgIcArrow, ImageView imgIcWifi, ImageView imgWifi, ImageView ivShowPassword, RelativeLayout layoutTitle, RelativeLayout layoutWifi, LinearLayout llPassword, RelativeLayout rlCurrentWifi, TaurusTextView tvCurrentWifiName, TaurusTextView tvMacAddress, TaurusTextView tvNowWifiName, TaurusTextView tvTipNetwork, TaurusTextView tvTips, TaurusTextView tvTitle, View vLine) {
        // Every view argument is stored as given with no null check. The fields are final and keep
        // those instances for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.editPassword = editPassword;
        this.flShowPassword = flShowPassword;
        this.img5g = img5g;
        this.imgIc5g = imgIc5g;
        this.imgIcArrow = imgIcArrow;
        this.imgIcWifi = imgIcWifi;
        this.imgWifi = imgWifi;
        this.ivShowPassword = ivShowPassword;
        this.layoutTitle = layoutTitle;
        this.layoutWifi = layoutWifi;
        this.llPassword = llPassword;
        this.rlCurrentWifi = rlCurrentWifi;
        this.tvCurrentWifiName = tvCurrentWifiName;
        this.tvMacAddress = tvMacAddress;
        this.tvNowWifiName = tvNowWifiName;
        this.tvTipNetwork = tvTipNetwork;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    public abstract void setViewModel(@Nullable BleWifiOpenViewModel viewModel);

    @Nullable
    public BleWifiOpenViewModel getViewModel() {
        // Returns the last view model passed to setViewModel, or null if none was set.
        return viewModel;
    }

    @NonNull
    public static BleWifiListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static BleWifiListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.fragment_ble_wifi_list through inflateInternal. attachToRoot decides
        // whether the new view is added to root or root only supplies layout params.
        return (BleWifiListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_wifi_list, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static BleWifiListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static BleWifiListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the returned root has no parent layout params until the caller adds
        // it to a container.
        return (BleWifiListFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_wifi_list, null, false, bindingComponent);
    }
    
    public static BleWifiListFragmentBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static BleWifiListFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create for the view. The cast then
        // assumes that binding is of this type.
        return (BleWifiListFragmentBinding)bind(bindingComponent, view, R.layout.fragment_ble_wifi_list);
    }
}
