/*
 * Binding of dialog_loading: the loading dialog's message text, which LoadingDialog fills.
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
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Holds the views of dialog_loading once they are found. DialogLoadingBindingImpl supplies them
 * through the constructor and runs the rebind logic. Callers get an instance only through the
 * static inflate and bind methods, which cast the library's result to this type.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the mapped views, the view whose id is message. It is set once and
     * cannot be replaced later.
     */
    @NonNull
    public final TaurusTextView message;

    /**
     * _localFieldCount is the number of observable fields the binding watches.
     * DialogLoadingBindingImpl passes 0, so nothing is observed.
     */
    protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusTextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is whatever was set process-wide, and it may be null
        // when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id passed is dialog_loading. With attachToRoot true
        // the inflated tree is added to root. With false, root only supplies layout parameters.
        return (DialogLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the layout's root layout
        // parameters are not resolved against any container.
        return (DialogLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
    }

    public static DialogLoadingBinding bind(@NonNull View view) {
        // Wraps a view tree that was already inflated from dialog_loading, instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dialog_loading, or the cast to this type cannot succeed.
        return (DialogLoadingBinding) bind(component, view, R.layout.dialog_loading);
    }
}
