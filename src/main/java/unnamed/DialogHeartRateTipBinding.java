/*
 * Exposes the dialog_heart_rate_tip layout's title and tip views as typed fields. Its static
 * factories either inflate that layout or attach to a view that is already inflated. Each public
 * overload passes DataBindingUtil's default component to a deprecated overload that takes an
 * explicit component. Those deprecated overloads call ViewDataBinding and cast the result to this
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogHeartRateTipBinding extends ViewDataBinding {
    public final CommonBottomDialogTitle titleView;
    public final TaurusTextView tipTextView;

    /**
     * Subclasses pass in the view references found in the layout. They are stored once, because
     * the fields are final.
     */
    protected DialogHeartRateTipBinding(Object localFieldCount, View view, int i, CommonBottomDialogTitle titleView, TaurusTextView tipTextView) {
        super(localFieldCount, view, i);
        this.titleView = titleView;
        this.tipTextView = tipTextView;
    }

    /**
     * attachToParent decides whether the inflated root is added to group at once or only takes its
     * layout parameters from it.
     */
    public static DialogHeartRateTipBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHeartRateTipBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, Object component) {
        return (DialogHeartRateTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_heart_rate_tip, group, attachToParent, component);
    }

    public static DialogHeartRateTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHeartRateTipBinding inflate(LayoutInflater inflater, Object component) {
        // There is no parent, so the root comes back detached and the caller must add it to a view
        // hierarchy.
        return (DialogHeartRateTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_heart_rate_tip, null, false, component);
    }

    public static DialogHeartRateTipBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogHeartRateTipBinding bind(View view, Object component) {
        // The layout id lets ViewDataBinding create the matching binding for a view that already
        // exists.
        return (DialogHeartRateTipBinding) bind(component, view, R.layout.dialog_heart_rate_tip);
    }
}
