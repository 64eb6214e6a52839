/*
 * Exposes typed references to the connect-device screen's button, image, title and sub name, plus
 * a base view model slot. Static inflate and bind entry points are tied to the
 * activity_connect_device layout. The concrete subclass implements setViewModel and the binding
 * pass.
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
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ActivityConnectDeviceBinding extends ViewDataBinding {
    @NonNull
    public final TaurusButton button;
    @NonNull
    public final View image;
    @NonNull
    public final TaurusTextView subName;
    @NonNull
    public final TaurusTextView title;

    /**
     * The last model passed to setViewModel. It is null until set and is returned unchanged by
     * getViewModel.
     */
    protected BaseViewModel mViewModel;

    /**
     * Parameters arrive as button, image, title, subName, which is not the field declaration
     * order. A subclass must pass views in this parameter order; title and subName share a type,
     * so swapping them would still compile.
     */
    protected ActivityConnectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton button, View image, TaurusTextView title, TaurusTextView subName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.image = image;
        this.title = title;
        this.subName = subName;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_connect_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent view, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConnectDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_connect_device, null, false, component);
    }

    public static ActivityConnectDeviceBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConnectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the superclass bind with the layout id and casts the result.
        return (ActivityConnectDeviceBinding) bind(component, view, R.layout.activity_connect_device);
    }
}
