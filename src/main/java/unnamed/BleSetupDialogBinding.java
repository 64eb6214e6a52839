/*
 * Binding of dialog_ble_setup (device setup progress): close button, device version, the scrolling list of setup
 * steps, progress and error animations, the status text and the action button. No variables.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Abstract holder for the thirteen id'd views of dialog_ble_setup, kept as public final fields.
 * BleSetupDialogBindingImpl finds them in the inflated tree and passes them up through the
 * constructor, and the static inflate and bind methods below return that subclass cast to this
 * type.
 */
public abstract class BleSetupDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final LinearLayout btnAction;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final LinearLayout layoutError;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final LinearLayout layoutSetupItems;
    @NonNull
    public final SafeLottieAnimationView lottieError;
    @NonNull
    public final SafeLottieAnimationView lottieProgress;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TaurusTextView tvAction;
    @NonNull
    public final TaurusTextView tvDeviceVersion;
    @NonNull
    public final TaurusTextView tvProgress;
    @NonNull
    public final TaurusTextView tvStatus;

    /**
     * Views arrive in alphabetical field order, not layout order. The subclass picks each one from
     * a slot of its bindings array, so changing the order here needs the same change in
     * BleSetupDialogBindingImpl's super call. _localFieldCount is how many observable fields the
     * binding watches, and the subclass passes 0.
     */
    protected BleSetupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIcon, LinearLayout btnAction, ImageView btnClose, LinearLayout layoutError, LinearLayout layoutProgress, LinearLayout layoutSetupItems, SafeLottieAnimationView lottieError, SafeLottieAnimationView lottieProgress, ScrollView scrollView, TaurusTextView tvAction, TaurusTextView tvDeviceVersion, TaurusTextView tvProgress, TaurusTextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.btnAction = btnAction;
        this.btnClose = btnClose;
        this.layoutError = layoutError;
        this.layoutProgress = layoutProgress;
        this.layoutSetupItems = layoutSetupItems;
        this.lottieError = lottieError;
        this.lottieProgress = lottieProgress;
        this.scrollView = scrollView;
        this.tvAction = tvAction;
        this.tvDeviceVersion = tvDeviceVersion;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
    }

    /**
     * Uses the default binding component held by DataBindingUtil. When attachToRoot is false, root
     * only supplies layout params and the returned root view is not added to it.
     */
    @NonNull
    public static BleSetupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates dialog_ble_setup and returns the binding that the library maps to
     * that layout id. The cast holds only while that mapping points at BleSetupDialogBindingImpl;
     * otherwise it throws ClassCastException.
     */
    @NonNull
    @Deprecated
    public static BleSetupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BleSetupDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ble_setup, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container until
     * something adds it.
     */
    @NonNull
    public static BleSetupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BleSetupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attach flag are fixed here, which is how the parent-less
        // overload above reaches inflateInternal.
        return (BleSetupDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ble_setup, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; it must be the root of dialog_ble_setup for the
     * library to pick this binding class.
     */
    public static BleSetupDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BleSetupDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build for the view. The result
        // is cast like the inflate results.
        return (BleSetupDialogBinding) bind(component, view, R.layout.dialog_ble_setup);
    }
}
