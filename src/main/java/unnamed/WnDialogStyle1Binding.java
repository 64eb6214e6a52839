/*
 * Declares the view fields and the dialog variable for the dialog_wn_style1 layout, plus static
 * factories that inflate that layout or bind an already inflated view and cast the result to this
 * type. Each public convenience factory passes DataBindingUtil's default component to a deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or bind with the layout id. A
 * subclass maps the views from the layout and assigns them once in the constructor, and the dialog
 * is held for the subclass's setDialog.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.dialog.wndialog.style.WnDialogStyle1;

public abstract class WnDialogStyle1Binding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusButton confirmButton;

    @NonNull
    public final android.widget.ImageView ivWnDialogClose;

    @NonNull
    public final android.widget.ImageView ivWnDialogPic;

    @NonNull
    public final android.widget.LinearLayout llWnDialogCountDown;

    @NonNull
    public final android.widget.FrameLayout rlBtnContainer;

    @NonNull
    public final com.sysato.taurus_common.widget.CountDownTextView tvWnDialogCountDown;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvWnDialogCountDownTip;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvWnDialogSubContent;

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView tvWnDialogTitle;



    @NonNull
    public final View viewBottomGap;

    @NonNull
    public final View countDownDivideView;

    /**
     * Holds the value passed to setDialog; getDialog returns it, and it is null until set.
     */
    protected WnDialogStyle1 dialog;

    /**
     * Subclasses pass the views in this parameter order, which need not follow the layout's slot
     * order. localFieldCount is the number of observable fields the subclass watches.
     */
    protected WnDialogStyle1Binding(Object bindingComponent, View root, int localFieldCount
        , @NonNull  com.sysato.taurus_common.widget.TaurusButton confirmButton
        , @NonNull  android.widget.ImageView ivWnDialogClose
        , @NonNull  android.widget.ImageView ivWnDialogPic
        , @NonNull  android.widget.LinearLayout llWnDialogCountDown
        , @NonNull  android.widget.FrameLayout rlBtnContainer
        , @NonNull  com.sysato.taurus_common.widget.CountDownTextView tvWnDialogCountDown
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView tvWnDialogCountDownTip
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView tvWnDialogSubContent
        , @NonNull  com.sysato.taurus_common.widget.TaurusTextView tvWnDialogTitle
        , @NonNull  View viewBottomGap
        , @NonNull  View countDownDivideView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.ivWnDialogClose = ivWnDialogClose;
        this.ivWnDialogPic = ivWnDialogPic;
        this.llWnDialogCountDown = llWnDialogCountDown;
        this.rlBtnContainer = rlBtnContainer;
        this.tvWnDialogCountDown = tvWnDialogCountDown;
        this.tvWnDialogCountDownTip = tvWnDialogCountDownTip;
        this.tvWnDialogSubContent = tvWnDialogSubContent;
        this.tvWnDialogTitle = tvWnDialogTitle;
        this.viewBottomGap = viewBottomGap;
        this.countDownDivideView = countDownDivideView;
    }

    /**
     * Implementations decide whether setting the dialog schedules a rebind.
     */
    public abstract void setDialog(@Nullable WnDialogStyle1 dialog);
    @Nullable
    public WnDialogStyle1 getDialog() {
        return dialog;
    }

    @NonNull
    public static WnDialogStyle1Binding inflate(@NonNull android.view.LayoutInflater inflate) {
        // This goes through the component overload, which inflates with a null parent and
        // attachToRoot false, so nothing is attached.
        return inflate(inflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WnDialogStyle1Binding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached to root only when attachToRoot is true, and root may be null.
        return inflate(inflate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WnDialogStyle1Binding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WnDialogStyle1Binding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.dialog_wn_style1, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WnDialogStyle1Binding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable Object component) {
        return (WnDialogStyle1Binding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.dialog_wn_style1, null, false, component);
    }

    @NonNull
    public static WnDialogStyle1Binding bind(@NonNull View view) {
        // Binds a view already inflated from dialog_wn_style1 instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WnDialogStyle1Binding bind(@NonNull View view, @Nullable Object component) {
        return (WnDialogStyle1Binding)bind(component, view, com.sysato.taurus_common.R.layout.dialog_wn_style1);
    }

}
