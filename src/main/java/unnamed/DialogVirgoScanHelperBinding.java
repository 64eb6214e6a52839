/*
 * Holds three view references for the dialog_virgo_scan_helper layout: titleView, tvDeviceName and
 * virgoTipContent. It also provides static factories that inflate that layout or wrap a tree
 * already inflated. Overloads without a component fetch DataBindingUtil's default one and forward
 * to the deprecated forms, which pass R.layout.dialog_virgo_scan_helper to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogVirgoScanHelperBinding extends ViewDataBinding {
    public final CommonBottomDialogTitle titleView;
    public final TaurusTextView tvDeviceName;
    public final LinearLayout virgoTipContent;

    /**
     * Arguments follow field name order: titleView from slot 1, tvDeviceName from slot 3,
     * virgoTipContent from slot 2 of the Impl's array.
     */
    protected DialogVirgoScanHelperBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CommonBottomDialogTitle titleView, TaurusTextView tvDeviceName,
        LinearLayout virgoTipContent) {
        // Sets up the superclass first, so the root and component are held before the fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.tvDeviceName = tvDeviceName;
        this.virgoTipContent = virgoTipContent;
    }

    public static DialogVirgoScanHelperBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
        // Inflates using the default component; root supplies layout params, and the tree is
        // attached only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVirgoScanHelperBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogVirgoScanHelperBinding>inflateInternal(inflater, R.layout.dialog_virgo_scan_helper, root, attachToRoot, component);
    }

    public static DialogVirgoScanHelperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVirgoScanHelperBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<DialogVirgoScanHelperBinding>inflateInternal(inflater, R.layout.dialog_virgo_scan_helper, null, false, component);
    }

    public static DialogVirgoScanHelperBinding bind(View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVirgoScanHelperBinding bind(View v, Object component) {
        // v is expected to be the root of a dialog_virgo_scan_helper tree; the library matches the
        // layout id to a binding class, and the result is cast.
        return (DialogVirgoScanHelperBinding)bind(component, v, R.layout.dialog_virgo_scan_helper);
    }
}
