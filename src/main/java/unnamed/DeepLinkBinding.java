/*
 * Declares the binding type for the activity_flutter_native_deep_link layout, which exposes no
 * view fields, only a BaseViewModel slot. The inflate overloads build the view tree from that
 * layout, and bind(View) wraps a view already inflated from it. The shorter overloads pass
 * DataBindingUtil's default component to the longer ones. Those end in ViewDataBinding calls that
 * create the concrete subclass.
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

public abstract class DeepLinkBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel stores a value; getViewModel returns it as it is.
     */
    protected BaseViewModel viewModel;

    /**
     * Passes the subclass's count of observable fields straight through; DeepLinkBindingImpl uses
     * 0.
     */
    protected DeepLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DeepLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the binding component as a parameter to allow using external DataBindingComponent
     *
     * @param bindingComponent The DataBindingComponent to use for creating binders for data
     *                         binding layouts. This can either be a projects top level extension
     *                         of DataBindingComponent, or null
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     * without passing a bindingComponent. Use only
     * {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @NonNull
    public static DeepLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flutter_native_deep_link, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the binding component as a parameter to allow using external DataBindingComponent
     *
     * @param bindingComponent The DataBindingComponent to use for creating binders for data
     *                         binding layouts. This can either be a projects top level extension
     *                         of DataBindingComponent, or null
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     * without passing a bindingComponent. Use only
     * {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @NonNull
    public static DeepLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flutter_native_deep_link, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_flutter_native_deep_link; the result is cast to
     * DeepLinkBinding.
     */
    public static DeepLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the binding component as a parameter to allow using external DataBindingComponent
     *
     * @param bindingComponent The DataBindingComponent to use for creating binders for data
     *                         binding layouts. This can either be a projects top level extension
     *                         of DataBindingComponent, or null
     * @deprecated use {@link #bind(View view)} instead
     * without passing a bindingComponent. Use only
     * {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    public static DeepLinkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bind(Object, View, int) returns the binding for this view and layout id as a general
        // ViewDataBinding, hence the cast.
        return (DeepLinkBinding) bind(bindingComponent, view, R.layout.activity_flutter_native_deep_link);
    }
}
