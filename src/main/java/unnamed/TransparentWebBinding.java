/*
 * Gives typed access to the activity_transparent_web layout, whose only bound view is the web
 * view, plus one view-model variable. The static inflate and bind methods obtain an instance
 * through the data-binding library, which builds the concrete subclass and passes the web view
 * into the protected constructor. Overloads without a component argument forward to the deprecated
 * ones with the library's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.R;

/**
 * Binding for the activity_transparent_web layout.
 */
public abstract class TransparentWebBinding extends ViewDataBinding {

    // views
    public final wendu.dsbridge.DWebView webView;
    

    // variables
    protected BaseViewModel mViewModel;

    /**
     * Stores the web view in a final field; the subclass supplies it already located.
     */
    protected TransparentWebBinding(@Nullable Object bindingComponent, @NonNull View root,
          int localFieldCount, @NonNull wendu.dsbridge.DWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
    /**
     * The implementation only stores the value; nothing is redrawn.
     */
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        // Null until setViewModel stores a value.
        return mViewModel;
    }

    @NonNull
    public static TransparentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static TransparentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the view itself.
        return (TransparentWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transparent_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TransparentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static TransparentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned view is detached.
        return (TransparentWebBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_transparent_web, null, false, bindingComponent);
    }
    public static TransparentWebBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static TransparentWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from activity_transparent_web.
        return (TransparentWebBinding)bind(bindingComponent, view, R.layout.activity_transparent_web);
    }

}
