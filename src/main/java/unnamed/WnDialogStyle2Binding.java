/*
 * Declares the title, content, two button texts, button container and divider views of the
 * dialog_wn_style2 layout, together with a WnDialogStyle2 dialog variable. Static inflate and bind
 * factories load or attach that layout through ViewDataBinding and cast the result to this type.
 * The short overloads fill in DataBindingUtil's default component. A subclass supplies the mapped
 * views to the constructor and implements setDialog.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.dialog.wndialog.style.WnDialogStyle2;

public abstract class WnDialogStyle2Binding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout llWnDialogBtnContainer;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvWnDialogContent;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvWnDialogLeftBtn;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvWnDialogRightBtn;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvWnDialogTitle;



    @NonNull
    public final View viewWnDialogBtnDivide;

    /**
     * Holds the last value given to setDialog, which getDialog returns; it is null until then.
     */
    protected WnDialogStyle2 dialog;

    /**
     * Views must be passed in this order. localFieldCount tells the base class how many observable
     * slots to allocate.
     */
    protected WnDialogStyle2Binding(Object bindingComponent, View root, int localFieldCount
        , @NonNull  android.widget.LinearLayout llWnDialogBtnContainer
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView tvWnDialogContent
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView tvWnDialogLeftBtn
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView tvWnDialogRightBtn
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView tvWnDialogTitle
        , @NonNull  View viewWnDialogBtnDivide
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llWnDialogBtnContainer = llWnDialogBtnContainer;
        this.tvWnDialogContent = tvWnDialogContent;
        this.tvWnDialogLeftBtn = tvWnDialogLeftBtn;
        this.tvWnDialogRightBtn = tvWnDialogRightBtn;
        this.tvWnDialogTitle = tvWnDialogTitle;
        this.viewWnDialogBtnDivide = viewWnDialogBtnDivide;
    }

    public abstract void setDialog(@Nullable WnDialogStyle2 dialog);
    @Nullable
    public WnDialogStyle2 getDialog() {
        return dialog;
    }

    @NonNull
    public static WnDialogStyle2Binding inflate(@NonNull android.view.LayoutInflater inflate) {
        // Delegates to the two-argument overload, which inflates with a null parent and
        // attachToRoot false.
        return inflate(inflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WnDialogStyle2Binding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WnDialogStyle2Binding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, always with the dialog_wn_style2
        // layout id.
        return (WnDialogStyle2Binding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.dialog_wn_style2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WnDialogStyle2Binding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable Object component) {
        return (WnDialogStyle2Binding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.dialog_wn_style2, null, false, component);
    }

    @NonNull
    public static WnDialogStyle2Binding bind(@NonNull View view) {
        // Wraps an existing view inflated from dialog_wn_style2 rather than creating a new
        // hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WnDialogStyle2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding found for this layout id is a WnDialogStyle2Binding.
        return (WnDialogStyle2Binding)bind(component, view, com.sysato.taurus_common.R.layout.dialog_wn_style2);
    }

}
