/*
 * Gives typed access to the common_base_dialog layout: a title text view and two view stubs, one
 * for content and one for a bottom area. Each stub is wrapped in a ViewStubProxy so it can be
 * inflated later. Instances come from the static inflate and bind methods through the data-binding
 * library, which builds the concrete subclass and passes the located views to the protected
 * constructor. Overloads without a component forward with the library's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus_common.R;

/**
 * Binding for the common_base_dialog layout.
 */
public abstract class CommonBaseDialogBinding extends ViewDataBinding {

    // views
    public final com.sysato.taurus_common.widget.TaurusTextView tvTitle;
    
    /**
     * Holds the stub until it is inflated; afterwards the proxy gives access to the inflated view
     * and any binding it has.
     */
    public final ViewStubProxy vsBottomContainer;
    
    public final ViewStubProxy vsContentContainer;
    

    /**
     * The two proxies share a type, so bottom and content must be passed in this order.
     */
    protected CommonBaseDialogBinding(@Nullable Object bindingComponent, @NonNull View root,
          int localFieldCount, @NonNull com.sysato.taurus_common.widget.TaurusTextView tvTitle,
          @NonNull ViewStubProxy vsBottomContainer, @NonNull ViewStubProxy vsContentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.vsBottomContainer = vsBottomContainer;
        this.vsContentContainer = vsContentContainer;
    }

    @NonNull
    public static CommonBaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static CommonBaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return (CommonBaseDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_base_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonBaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static CommonBaseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The result is returned detached; the caller adds it.
        return (CommonBaseDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_base_dialog, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from common_base_dialog.
     */
    public static CommonBaseDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link #bind(View)}
     */
    @Deprecated
    public static CommonBaseDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes a common_base_dialog view.
        return (CommonBaseDialogBinding)bind(bindingComponent, view, R.layout.common_base_dialog);
    }
}
