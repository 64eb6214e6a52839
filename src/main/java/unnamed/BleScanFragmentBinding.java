/*
 * Declares the public view fields and the view-model slot for the fragment_ble_scan layout, plus
 * static factories that inflate or bind that layout. The concrete subclass fills the fields
 * through the protected constructor and implements setViewModel. Callers reach views as typed
 * fields instead of looking them up by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.fragment.BleWifiOpenViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class BleScanFragmentBinding extends ViewDataBinding {
    @NonNull
     public final RelativeLayout layoutAnni;
    @NonNull
     public final LinearLayout deviceIndexLayout;
    @NonNull
     public final RelativeLayout layoutTitle;
    @NonNull
     public final RecyclerView deviceGalleryView;
    @NonNull
     public final Group deviceListLayout;
    @NonNull
     public final Group emptyLayout;
    @NonNull
     public final LinearLayout cannotFindDeviceView;
    @NonNull
     public final TaurusTextView deviceCountText;
    @NonNull
     public final TaurusTextView tvSlimTips;
    @NonNull
     public final TaurusTextView tvTips;
    @NonNull
     public final TaurusTextView tvTitle;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel. It stays null
     * until a view model is assigned.
     */
    protected BleWifiOpenViewModel viewModel;

    protected BleScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutAnni, LinearLayout deviceIndexLayout, RelativeLayout layoutTitle, RecyclerView deviceGalleryView, Group deviceListLayout, Group emptyLayout, LinearLayout cannotFindDeviceView, TaurusTextView deviceCountText, TaurusTextView tvSlimTips, TaurusTextView tvTips, TaurusTextView tvTitle) {
        // The local field count sizes ViewDataBinding's observable-field tracking. The subclass
        // passes 0, so no observable fields are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutAnni = layoutAnni;
        this.deviceIndexLayout = deviceIndexLayout;
        this.layoutTitle = layoutTitle;
        this.deviceGalleryView = deviceGalleryView;
        this.deviceListLayout = deviceListLayout;
        this.emptyLayout = emptyLayout;
        this.cannotFindDeviceView = cannotFindDeviceView;
        this.deviceCountText = deviceCountText;
        this.tvSlimTips = tvSlimTips;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable BleWifiOpenViewModel viewModel);

    @Nullable
    public BleWifiOpenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BleScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless the app
        // installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static BleScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_ble_scan and returns the binding created for
        // it. With attachToRoot false, root only supplies layout params and the caller adds the
        // view itself.
        return (BleScanFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_scan, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static BleScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form, but with no parent, so the root view gets no parent
        // layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    @Deprecated
    public static BleScanFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false mean the caller must add the returned root to a
        // container.
        return (BleScanFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_scan, null, false, bindingComponent);
    }
    
    public static BleScanFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_ble_scan instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static BleScanFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding class is created for the view. The cast then narrows
        // the result to this type, so the view must come from this layout.
        return (BleScanFragmentBinding)bind(bindingComponent, view, R.layout.fragment_ble_scan);
    }
}
