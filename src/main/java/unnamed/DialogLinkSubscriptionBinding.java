/*
 * Gives typed access to six views of the dialog_link_subscription layout: two buttons, a title, a
 * tip text and two plain views. It also provides the usual inflate and bind factories for that
 * layout. The public overloads fill in DataBindingUtil's default component and forward to
 * deprecated overloads. Those call ViewDataBinding directly and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogLinkSubscriptionBinding extends ViewDataBinding {
    public final TaurusButton btnCreateNew;
    public final TaurusButton btnLink;
    /**
     * This field is typed as a plain View, so anything beyond View methods needs a cast;
     * viewBottomGap is the same.
     */
    public final View imgTips;
    public final CommonBottomDialogTitle titleView;
    public final TaurusTextView tvTitleTips;
    public final View viewBottomGap;

    /**
     * localFieldCount and i go straight to ViewDataBinding. The view references must arrive in
     * exactly this order: both buttons share a type, so swapping them would still compile.
     */
    protected DialogLinkSubscriptionBinding(Object localFieldCount, View view, int i, TaurusButton btnCreateNew, TaurusButton btnLink, View imgTips, CommonBottomDialogTitle titleView, TaurusTextView tvTitleTips, View viewBottomGap) {
        super(localFieldCount, view, i);
        this.btnCreateNew = btnCreateNew;
        this.btnLink = btnLink;
        this.imgTips = imgTips;
        this.titleView = titleView;
        this.tvTitleTips = tvTitleTips;
        this.viewBottomGap = viewBottomGap;
    }

    public static DialogLinkSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLinkSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, Object component) {
        return (DialogLinkSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_link_subscription, group, attachToParent, component);
    }

    public static DialogLinkSubscriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLinkSubscriptionBinding inflate(LayoutInflater inflater, Object component) {
        // This matches inflate(inflater, null, false, component): there is no parent and the root
        // is never attached.
        return (DialogLinkSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_link_subscription, null, false, component);
    }

    public static DialogLinkSubscriptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLinkSubscriptionBinding bind(View view, Object component) {
        // ViewDataBinding uses the layout id to build the matching binding for a view that is
        // already inflated.
        return (DialogLinkSubscriptionBinding) bind(component, view, R.layout.dialog_link_subscription);
    }
}
