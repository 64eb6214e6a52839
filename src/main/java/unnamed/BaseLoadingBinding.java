/*
 * Binding of base_loading, the blocking loading dialog's content. It has no bound views or variables.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysato.taurus_base.R;

/**
 * Callers hold this abstract type; inflation returns an instance of a concrete subclass such as
 * BaseLoadingBindingImpl.
 */
public abstract class BaseLoadingBinding extends ViewDataBinding {

    /**
     * _localFieldCount is how many observable fields the subclass tracks; BaseLoadingBindingImpl
     * passes 0.
     */
    protected BaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default DataBindingComponent, which stays null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot true adds the view to root, while false only uses
        // root to build its layout parameters.
        return (BaseLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_loading, root, attachToRoot, component);
    }

    @NonNull
    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout_ attributes on the root of base_loading are not turned
        // into layout parameters here.
        return (BaseLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_loading, null, false, component);
    }

    public static BaseLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from base_loading; the layout id tells bind which
        // binding to build.
        return (BaseLoadingBinding) bind(component, view, R.layout.base_loading);
    }
}
