/*
 * Abstract binding for the system notification row. It holds final references to the row's views,
 * among them a SwipeRevealLayout root, a lower FrameLayout and an upper ConstraintLayout, plus the
 * MessageAlertViewModel bound to them. A subclass supplies the mapped views through the
 * constructor and implements setViewModel. Every static inflate and bind overload resolves to
 * ViewDataBinding with R.layout.item_system_notification, using DataBindingUtil's default
 * component when none is given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public abstract class SystemNotificationItemBinding extends ViewDataBinding {
    public final android.widget.ImageView btnDelete;
    public final com.sysato.taurus_common.widget.TaurusTextView btnFollow;
    public final com.sysato.taurus_common.widget.TaurusTextView btnFollowing;
    public final com.sysato.taurus_common.widget.TaurusTextView contentText;
    public final android.widget.ImageView icUser;
    public final android.widget.ImageView ivTitle;
    public final com.sysato.taurus_common.widget.TaurusTextView lowerBody;
    public final com.chauthai.swipereveallayout.SwipeRevealLayout root;
    public final com.sysato.taurus_common.widget.TaurusTextView sendTime;
    public final android.widget.FrameLayout swipeLower;
    public final androidx.constraintlayout.widget.ConstraintLayout swipeUpper;
    public final com.sysato.taurus_common.widget.TaurusTextView titleText;
    /**
     * Protected so the subclass's setViewModel can store into it. getViewModel returns whatever
     * was last stored, or null before any call.
     */
    protected com.sysato.taurus.ui.personal.message.fragment.MessageAlertViewModel mViewModel;
    protected SystemNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnDelete
        , com.sysato.taurus_common.widget.TaurusTextView btnFollow
        , com.sysato.taurus_common.widget.TaurusTextView btnFollowing
        , com.sysato.taurus_common.widget.TaurusTextView contentText
        , android.widget.ImageView icUser
        , android.widget.ImageView ivTitle
        , com.sysato.taurus_common.widget.TaurusTextView lowerBody
        , com.chauthai.swipereveallayout.SwipeRevealLayout root
        , com.sysato.taurus_common.widget.TaurusTextView sendTime
        , android.widget.FrameLayout swipeLower
        , androidx.constraintlayout.widget.ConstraintLayout swipeUpper
        , com.sysato.taurus_common.widget.TaurusTextView titleText
    ) {
        // _localFieldCount is passed to ViewDataBinding for tracking observable fields;
        // SwipeNotificationItemBinding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnFollow = btnFollow;
        this.btnFollowing = btnFollowing;
        this.contentText = contentText;
        this.icUser = icUser;
        this.ivTitle = ivTitle;
        this.lowerBody = lowerBody;
        this.root = root;
        this.sendTime = sendTime;
        this.swipeLower = swipeLower;
        this.swipeUpper = swipeUpper;
        this.titleText = titleText;
    }
    public abstract void setViewModel(com.sysato.taurus.ui.personal.message.fragment.MessageAlertViewModel ViewModel);
    public com.sysato.taurus.ui.personal.message.fragment.MessageAlertViewModel getViewModel() {
        return mViewModel;
    }
    public static SystemNotificationItemBinding inflate(android.view.LayoutInflater inflater) {
        // The no-parent overload inflates the layout unattached, with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SystemNotificationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SystemNotificationItemBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot,Object bindingComponent) {
        // The cast fails with ClassCastException if the layout maps to a binding of another type.
        return (SystemNotificationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_system_notification, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static SystemNotificationItemBinding inflate(android.view.LayoutInflater inflater,Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the returned row belongs to no parent
        // yet.
        return (SystemNotificationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_system_notification, null, false, bindingComponent);
    }
    public static SystemNotificationItemBinding bind(android.view.View view) {
        // For a view already inflated from this layout; the cast below assumes that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SystemNotificationItemBinding bind(android.view.View view,Object bindingComponent) {
        // Resolves through ViewDataBinding's bind with the layout id, so a view from another
        // layout fails the cast.
        return (SystemNotificationItemBinding)bind(bindingComponent, view, R.layout.item_system_notification);
    }
}
