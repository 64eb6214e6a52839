/*
 * Exposes the views of the onboarding loading layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory goes through ViewDataBinding, which builds the concrete subclass; that subclass finds
 * the views and passes them to the protected constructor. The view model reference lives in the
 * protected mViewModel field. setViewModel is abstract, so the subclass decides whether storing a
 * model also triggers a rebind, while getViewModel simply reads the field back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButtonContainer;
import com.sysato.taurus_login.R;

public abstract class OnboardingLoadingBinding extends ViewDataBinding {
    @NonNull
    public final TaurusButtonContainer btnRetry;
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final LinearLayout layoutLoadError;
    @NonNull
    public final LinearLayout layoutLoading;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final View viewRetry;
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * The views arrive already found and cast by the subclass. Several parameters share a type, so
     * a swapped order would still compile but would leave fields pointing at the wrong widgets.
     */
    protected OnboardingLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TaurusButtonContainer btnRetry, ImageView imgBg, ImageView imgLogo,
            LinearLayout layoutLoadError, LinearLayout layoutLoading, ProgressBar progressLoading,
            View viewRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRetry = btnRetry;
        this.imgBg = imgBg;
        this.imgLogo = imgLogo;
        this.layoutLoadError = layoutLoadError;
        this.layoutLoading = layoutLoading;
        this.progressLoading = progressLoading;
        this.viewRetry = viewRetry;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true the inflated layout is
        // added to root, and the binding is returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OnboardingLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_loading, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout parameters are not resolved against a
        // container and the inflated view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the parent-less overload, but with an explicit component.
        return (OnboardingLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboarding_loading, null, false, component);
    }

    public static OnboardingLoadingBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_onboarding_loading. The base bind result is cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OnboardingLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (OnboardingLoadingBinding) bind(component, view, R.layout.activity_onboarding_loading);
    }
}
