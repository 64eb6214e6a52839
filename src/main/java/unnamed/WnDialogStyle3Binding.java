/*
 * Declares the views of the dialog_wn_style3 layout and a MedalRewardDialog variable. The views
 * are a medal image, a confirm button, and title, content, sub-content and redirect texts. Static
 * inflate and bind factories create or attach that layout through ViewDataBinding and cast the
 * result to this type. The non-deprecated overloads pass DataBindingUtil's default component. A
 * subclass maps the views and passes them to the constructor.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.dialog.wndialog.style.MedalRewardDialog;

public abstract class WnDialogStyle3Binding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton confirmButton;

    @NonNull
    public final android.widget.ImageView medalImage;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView contentText;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView redirectText;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView subContentText;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView titleText;


    /**
     * The variable's type is MedalRewardDialog, not a style-numbered dialog class. getDialog
     * returns it, and it is null until setDialog runs.
     */
    protected MedalRewardDialog dialog;

    /**
     * The parameter order is fixed, and subclasses must pass each view in this order.
     */
    protected WnDialogStyle3Binding(Object bindingComponent, View root, int localFieldCount
        , @NonNull  com.sysato.taurus_common.widget.TaurusButton confirmButton
        , @NonNull  android.widget.ImageView medalImage
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView contentText
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView redirectText
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView subContentText
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.medalImage = medalImage;
        this.contentText = contentText;
        this.redirectText = redirectText;
        this.subContentText = subContentText;
        this.titleText = titleText;
    }

    /**
     * Implementations choose whether storing the dialog schedules a rebind.
     */
    public abstract void setDialog(@Nullable MedalRewardDialog dialog);
    @Nullable
    public MedalRewardDialog getDialog() {
        return dialog;
    }

    @NonNull
    public static WnDialogStyle3Binding inflate(@NonNull android.view.LayoutInflater inflate) {
        // Inflates with a null parent and attachToRoot false by way of the component overload.
        return inflate(inflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WnDialogStyle3Binding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WnDialogStyle3Binding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All the inflate overloads load dialog_wn_style3, and only this one can attach the result
        // to a parent.
        return (WnDialogStyle3Binding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.dialog_wn_style3, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WnDialogStyle3Binding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable Object component) {
        return (WnDialogStyle3Binding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.dialog_wn_style3, null, false, component);
    }

    @NonNull
    public static WnDialogStyle3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WnDialogStyle3Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating; the view should come from dialog_wn_style3.
        return (WnDialogStyle3Binding)bind(component, view, com.sysato.taurus_common.R.layout.dialog_wn_style3);
    }

}
