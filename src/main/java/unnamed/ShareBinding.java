/*
 * Declares the binding type for the activity_flutter_share layout, which has no view fields and
 * holds a single BaseViewModel. The static inflate methods create the layout's views and
 * bind(View) attaches a binding to views that already exist. Each short overload supplies
 * DataBindingUtil's default component and delegates. Every path ends in ViewDataBinding calls that
 * produce the concrete subclass for this layout.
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

public abstract class ShareBinding extends ViewDataBinding {

    /**
     * Remains null until a subclass's setViewModel assigns it; getViewModel hands it back
     * unchanged.
     */
    protected BaseViewModel viewModel;

    /**
     * The local field count comes from the subclass; ShareBindingImpl passes 0 because it observes
     * no fields.
     */
    protected ShareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flutter_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_flutter_share, null, false, bindingComponent);
    }

    /**
     * Expects a view inflated from activity_flutter_share, since the result is cast to
     * ShareBinding.
     */
    public static ShareBinding bind(@NonNull View view) {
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
    public static ShareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The generic ViewDataBinding.bind result is narrowed to ShareBinding by this cast.
        return (ShareBinding) bind(bindingComponent, view, R.layout.activity_flutter_share);
    }
}
