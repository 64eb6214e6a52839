/*
 * Holds typed references to six views of the dialog_switch_device layout: a save button, a scroll
 * container, a title, two tip texts and a gap view. It also provides static factories that inflate
 * that layout or wrap an existing tree. Overloads without a component fetch DataBindingUtil's
 * default one and forward to the deprecated forms, which hand R.layout.dialog_switch_device to
 * ViewDataBinding. DialogSwitchDeviceBindingImpl locates the views and passes them in once, so
 * every field is final.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogSwitchDeviceBinding extends ViewDataBinding {
    public final TaurusButton btnSave;
    public final NestedScrollView layoutLiveContainer;
    public final CommonBottomDialogTitle layoutTitle;
    public final TaurusTextView tvTips;
    public final TaurusTextView tvTips2;
    public final View viewBottomGap;

    /**
     * Parameters follow field name order, not layout order: btnSave comes from slot 2 and
     * layoutTitle from slot 1. tvTips and tvTips2 share a type, so passing them swapped would
     * compile but bind each field to the other text view.
     */
    protected DialogSwitchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TaurusButton btnSave, NestedScrollView layoutLiveContainer,
        CommonBottomDialogTitle layoutTitle, TaurusTextView tvTips, TaurusTextView tvTips2,
        View viewBottomGap) {
        // The superclass is set up before any field is assigned so that the root view and the
        // component are recorded first.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.layoutLiveContainer = layoutLiveContainer;
        this.layoutTitle = layoutTitle;
        this.tvTips = tvTips;
        this.tvTips2 = tvTips2;
        this.viewBottomGap = viewBottomGap;
    }

    public static DialogSwitchDeviceBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
        // Inflates using the default component; root supplies layout params, and the tree is added
        // to root only if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSwitchDeviceBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogSwitchDeviceBinding>inflateInternal(inflater, R.layout.dialog_switch_device, root, attachToRoot, component);
    }

    public static DialogSwitchDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSwitchDeviceBinding inflate(LayoutInflater inflater,
        Object component) {
        // The root is null and attachToRoot is false, so the root view comes back unattached and
        // without parent layout params.
        return ViewDataBinding.<DialogSwitchDeviceBinding>inflateInternal(inflater, R.layout.dialog_switch_device, null, false, component);
    }

    public static DialogSwitchDeviceBinding bind(View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSwitchDeviceBinding bind(View v, Object component) {
        // v is expected to be the root of a dialog_switch_device tree; the library chooses the
        // binding class from the layout id, and the result is cast.
        return (DialogSwitchDeviceBinding)bind(component, v, R.layout.dialog_switch_device);
    }
}
