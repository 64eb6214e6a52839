/*
 * Declares the view handle for the layout_dialog_h5 layout and the static entry points that create
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id.
 * Overloads without a component fill in DataBindingUtil's default component, and bind attaches to
 * a view that is already inflated. The concrete subclass supplies the web view through the
 * protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

import wendu.dsbridge.DWebView;

public abstract class DialogH5Binding extends ViewDataBinding {



    /**
     * The DWebView from the layout, set once in the constructor and never replaced.
     */
    public final DWebView webView;











    protected DialogH5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , DWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    @NonNull
    public static DialogH5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and never attaches, so no container's layout params are applied
        // to the root.
        return (DialogH5Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_h5, null, false, bindingComponent);
    }
    @NonNull
    public static DialogH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogH5Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_dialog_h5, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static DialogH5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static DialogH5Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from layout_dialog_h5.
        return (DialogH5Binding)bind(bindingComponent, view, R.layout.layout_dialog_h5);
    }
}
