/*
 * Declares the typed view handles and the view-model slot for the privacy-rights screen, plus
 * static helpers that build a binding for the activity_privacy_rights layout. A subclass fills the
 * six final view fields through the constructor and decides how setViewModel triggers a rebind.
 * inflate creates a new view tree, while bind wraps a tree that already exists. The short forms of
 * each supply DataBindingUtil's default component and route to the overload that takes an explicit
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.model.PersonalSettingsViewModel;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

// 隐私权
public abstract class PrivacyRightsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout anonymousModeLayout; // 匿名模式

    @NonNull
    public final RelativeLayout skeletonAgreementLayout; // 骨骼协议

    @NonNull
    public final SwitchButton showActivitiesSwitch;

    @NonNull
    public final SwitchButton skeletonSwitch; // 开启骨骼

    @NonNull
    public final TaurusTitleBar titleBar;

    @NonNull
    public final TaurusTextView agreementText;

    /**
     * Marked bindable so that changes to it can be announced under its property id. Only
     * subclasses write it, from setViewModel.
     */
    @Bindable
    protected PersonalSettingsViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register
     * through updateRegistration. The view arguments arrive already cast from the mapped view
     * array.
     */
    protected PrivacyRightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   RelativeLayout anonymousModeLayout,
                                   RelativeLayout skeletonAgreementLayout,
                                   SwitchButton showActivitiesSwitch,
                                   SwitchButton skeletonSwitch,
                                   TaurusTitleBar titleBar,
                                   TaurusTextView agreementText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anonymousModeLayout = anonymousModeLayout;
        this.skeletonAgreementLayout = skeletonAgreementLayout;
        this.showActivitiesSwitch = showActivitiesSwitch;
        this.skeletonSwitch = skeletonSwitch;
        this.titleBar = titleBar;
        this.agreementText = agreementText;
    }

    public abstract void setViewModel(@Nullable PersonalSettingsViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, which may be null before a view model is set.
     */
    @Nullable
    public PersonalSettingsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with root as the parent. When attachToRoot is false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static PrivacyRightsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacyRightsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root,
                                               boolean attachToRoot,
                                               @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_rights,
                root, attachToRoot, component);

    }

    /**
     * Inflates with no parent, the same as the four-argument form with a null root and
     * attachToRoot false.
     */
    @NonNull
    public static PrivacyRightsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PrivacyRightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy_rights, null, false, component);
    }

    @NonNull
    public static PrivacyRightsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view was inflated from activity_privacy_rights, since that layout
     * id is what bind uses to pick the binding class.
     */
    @Deprecated
    @NonNull
    public static PrivacyRightsBinding bind(@NonNull View view, @Nullable Object component) {
        return (PrivacyRightsBinding) bind(component, view, R.layout.activity_privacy_rights);
    }

}
