/*
 * Holds the single titleView reference for the dialog_reset_wifi layout, plus the static factories
 * that inflate that layout or wrap a tree already inflated. Overloads without a component fetch
 * DataBindingUtil's default one and forward to the deprecated forms, which pass
 * R.layout.dialog_reset_wifi to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;

public abstract class DialogResetWifiBinding extends ViewDataBinding {
    public final CommonBottomDialogTitle titleView;

    /**
     * titleView is the view with id title_view, which DialogResetWifiBindingImpl takes from slot
     * 1.
     */
    protected DialogResetWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonBottomDialogTitle titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public static DialogResetWifiBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
        // The new tree takes root's layout params; it is added to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogResetWifiBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogResetWifiBinding>inflateInternal(inflater, R.layout.dialog_reset_wifi, root, attachToRoot, component);
    }

    public static DialogResetWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogResetWifiBinding inflate(LayoutInflater inflater,
        Object component) {
        // The root is null and attachToRoot is false, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<DialogResetWifiBinding>inflateInternal(inflater, R.layout.dialog_reset_wifi, null, false, component);
    }

    public static DialogResetWifiBinding bind(View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogResetWifiBinding bind(View v, Object component) {
        // v is expected to be the root of an inflated dialog_reset_wifi tree; the library picks
        // the binding class from the layout id, and the result is cast.
        return (DialogResetWifiBinding)bind(component, v, R.layout.dialog_reset_wifi);
    }
}
