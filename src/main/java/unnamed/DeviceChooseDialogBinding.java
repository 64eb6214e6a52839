/*
 * Exposes the layout dialog_device_choose as a binding with eight public view fields: a save
 * button, two image views, a title, two tip text views and two plain background Views. The binding
 * has no variables. Static factories either inflate the layout or bind a view already inflated
 * from it. The overloads without a component add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, which call inflateInternal or bind with the layout id and cast the
 * result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DeviceChooseDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TaurusButton btnSave;
    @NonNull
    public final ImageView ivMirror;
    @NonNull
    public final ImageView ivMobile;
    @NonNull
    public final CommonBottomDialogTitle titleView;
    @NonNull
    public final TaurusTextView tvMirrorTip;
    @NonNull
    public final TaurusTextView tvMobileTip;
    /**
     * The two background fields are typed only as View, so only base View methods can be called on
     * them without a cast.
     */
    @NonNull
    public final View viewMirrorBg;
    @NonNull
    public final View viewMobileBg;

    /**
     * The subclass supplies every view already found and cast. This constructor only stores them,
     * so each field is final and set exactly once.
     */
    protected DeviceChooseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TaurusButton btnSave
        , ImageView ivMirror
        , ImageView ivMobile
        , CommonBottomDialogTitle titleView
        , TaurusTextView tvMirrorTip
        , TaurusTextView tvMobileTip
        , View viewMirrorBg
        , View viewMobileBg
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.ivMirror = ivMirror;
        this.ivMobile = ivMobile;
        this.titleView = titleView;
        this.tvMirrorTip = tvMirrorTip;
        this.tvMobileTip = tvMobileTip;
        this.viewMirrorBg = viewMirrorBg;
        this.viewMobileBg = viewMobileBg;
    }

    @NonNull
    public static DeviceChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component. attachToRoot decides whether the inflated root is added to
        // root or only takes it as its parent for inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal building the binding class registered for
        // dialog_device_choose.
        return (DeviceChooseDialogBinding)inflateInternal(inflater, R.layout.dialog_device_choose, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceChooseDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and must be added by
        // the caller.
        return (DeviceChooseDialogBinding)inflateInternal(inflater, R.layout.dialog_device_choose, null, false, component);
    }
    @NonNull
    public static DeviceChooseDialogBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from dialog_device_choose, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DeviceChooseDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // ClassCastException results if the view's binding is of another class.
        return (DeviceChooseDialogBinding)bind(component, view, R.layout.dialog_device_choose);
    }
}
