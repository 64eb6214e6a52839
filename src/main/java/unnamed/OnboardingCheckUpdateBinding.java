/*
 * Declares the check-update binding. It exposes the one ProgressBar as a public final field and
 * holds a BaseViewModel slot. Static inflate and bind helpers tie it to
 * activity_onboarding_check_update, and the short overloads supply the default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_login.R;

public abstract class OnboardingCheckUpdateBinding extends ViewDataBinding {

    // views
    public final ProgressBar progressLoading;
    // variables
    protected BaseViewModel viewModel;

    /**
     * Keeps the progress bar the subclass found; the field count goes to the parent.
     */
    protected OnboardingCheckUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLoading = progressLoading;
    }

    /**
     * A subclass decides whether setting the view model schedules a rebind.
     */
    public abstract void setViewModel(BaseViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    public static OnboardingCheckUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component and attaches to root as told.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingCheckUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout id producing a check-update binding.
        return (OnboardingCheckUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_check_update, root, attachToRoot, component);
    }

    public static OnboardingCheckUpdateBinding inflate(LayoutInflater inflater) {
        // No parent and not attached; the caller places the root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingCheckUpdateBinding inflate(LayoutInflater inflater, Object component) {
        return (OnboardingCheckUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_check_update, null, false, component);
    }

    public static OnboardingCheckUpdateBinding bind(View view) {
        // Binds an already inflated view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingCheckUpdateBinding bind(View view, Object component) {
        // The layout id picks the binding class for the view.
        return (OnboardingCheckUpdateBinding) bind(component, view, R.layout.activity_onboarding_check_update);
    }
}
