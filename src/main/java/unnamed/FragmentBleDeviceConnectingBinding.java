/*
 * Binding of fragment_ble_device_connecting: the connecting / success / failure animations, the status text
 * and the retry button with its label. No variables; BleDeviceConnectFragment drives the views.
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
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Holds the six views of fragment_ble_device_connecting: three animations, a status text, a retry
 * button and a retry label. FragmentBleDeviceConnectingBindingImpl passes them in, and callers
 * obtain instances only through the static inflate and bind methods.
 */
public abstract class FragmentBleDeviceConnectingBinding extends ViewDataBinding {
    /**
     * From slot 5 of the mapped views (id btn_retry).
     */
    @NonNull
    public final TaurusButton btnRetry;
    /**
     * From slot 1 (id lottie_connecting).
     */
    @NonNull
    public final SafeLottieAnimationView lottieConnecting;
    /**
     * From slot 3 (id lottie_fail).
     */
    @NonNull
    public final SafeLottieAnimationView lottieFail;
    /**
     * From slot 2 (id lottie_success).
     */
    @NonNull
    public final SafeLottieAnimationView lottieSuccess;
    /**
     * From slot 4 (id tv_connect_status).
     */
    @NonNull
    public final TaurusTextView tvConnectStatus;
    /**
     * From slot 6 (id tv_retry).
     */
    @NonNull
    public final TaurusTextView tvRetry;

    /**
     * The views arrive in alphabetical order of field name. FragmentBleDeviceConnectingBindingImpl
     * must keep the same order when it reads its slots, so a new view changes both classes.
     */
    protected FragmentBleDeviceConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton btnRetry, SafeLottieAnimationView lottieConnecting, SafeLottieAnimationView lottieFail, SafeLottieAnimationView lottieSuccess, TaurusTextView tvConnectStatus, TaurusTextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.lottieConnecting = lottieConnecting;
        this.lottieFail = lottieFail;
        this.lottieSuccess = lottieSuccess;
        this.tvConnectStatus = tvConnectStatus;
        this.tvRetry = tvRetry;
    }

    @NonNull
    public static FragmentBleDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBleDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id is fragment_ble_device_connecting. With
        // attachToRoot true the tree is added to root, and with false root only supplies layout
        // parameters.
        return (FragmentBleDeviceConnectingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_device_connecting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBleDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, for callers without a parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBleDeviceConnectingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root's layout parameters unresolved against any container.
        return (FragmentBleDeviceConnectingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ble_device_connecting, null, false, component);
    }

    public static FragmentBleDeviceConnectingBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from fragment_ble_device_connecting.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBleDeviceConnectingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be that layout's root, or the cast to this type cannot succeed.
        return (FragmentBleDeviceConnectingBinding) bind(component, view, R.layout.fragment_ble_device_connecting);
    }
}
