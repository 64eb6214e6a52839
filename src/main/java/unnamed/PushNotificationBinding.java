/*
 * Declares the typed view handles and the view-model slot for the push-notification screen, along
 * with static factories for the activity_push_notification layout. A subclass passes the six final
 * views in through the constructor and implements setViewModel to store the model and schedule a
 * rebind. inflate builds a new view tree from the layout, and bind attaches a binding to a tree
 * built earlier. The overloads without a component argument delegate to the ones that take one,
 * using DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.NotificationViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

// 通知提醒 activity
public abstract class PushNotificationBinding extends ViewDataBinding {


    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TaurusTitleBar titleBar;

    @NonNull
    public final TaurusTextView openNotificationText;

    @NonNull
    public final TaurusTextView notificationTipText;

    @NonNull
    public final TaurusTextView openNotificationTipText;

    /**
     * Bindable so that a replacement can be announced by property id. Only subclasses assign it,
     * from setViewModel.
     */
    @Bindable
    protected NotificationViewModel viewModel;

    /**
     * The base class uses _localFieldCount to size its table of observed fields. Each view
     * argument is stored once and never reassigned.
     */
    protected PushNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imageView,
                                      ConstraintLayout container,
                                      TaurusTitleBar titleBar,
                                      TaurusTextView openNotificationText,
                                      TaurusTextView notificationTipText,
                                      TaurusTextView openNotificationTipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.titleBar = titleBar;
        this.openNotificationText = openNotificationText;
        this.notificationTipText = notificationTipText;
        this.openNotificationTipText = openNotificationTipText;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    /**
     * Gives back the model last passed to setViewModel, or null if none has been set yet.
     */
    @Nullable
    public NotificationViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot false, root only provides layout parameters and the inflated view stays
     * detached from it.
     */
    @NonNull
    public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_notification,
                root, attachToRoot, component);

    }

    /**
     * Equivalent to inflating with a null parent and attachToRoot false, so the result carries no
     * parent layout parameters.
     */
    @NonNull
    public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The null root and false attach flag are fixed here, so the caller adds the returned root
     * view wherever it is needed.
     */
    @Deprecated
    @NonNull
    public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_notification, null, false, component);
    }

    @NonNull
    public static PushNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having come from activity_push_notification, since bind selects
     * the binding class by that layout id.
     */
    @Deprecated
    @NonNull
    public static PushNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (PushNotificationBinding) bind(component, view, R.layout.activity_push_notification);
    }

}
