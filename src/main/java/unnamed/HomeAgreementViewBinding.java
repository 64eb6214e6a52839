/*
 * Declares the typed binding for the agreement layout: public handles to its title and content
 * text views, plus a bindable AgreementViewModel slot whose setter a subclass supplies. Every
 * static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * activity_home_agreement_view layout, and the short forms fill in DataBindingUtil's default
 * component. Callers inflate or bind first, then set the view model, which the implementation
 * pushes into the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.home.model.AgreementViewModel;

public abstract class HomeAgreementViewBinding extends ViewDataBinding {
    @NonNull
    public final TaurusTextView contentText;
    @NonNull
    public final TaurusTextView titleText;
    @Bindable
    protected AgreementViewModel mViewModel;

    /**
     * Receives views the subclass has already located; _localFieldCount tells the base how many
     * observable fields it tracks.
     */
    protected HomeAgreementViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TaurusTextView contentText
        , TaurusTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }
    /**
     * The implementation stores the model and schedules a rebind; this class only reads it back.
     */
    public abstract void setViewModel(@Nullable AgreementViewModel viewModel);
    @Nullable
    public AgreementViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static HomeAgreementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type {@link androidx.databinding.DataBindingComponent}.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static HomeAgreementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the matching binding, cast here by type
        // inference.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_agreement_view, root, attachToRoot, component);
    }
    @NonNull
    public static HomeAgreementViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type {@link androidx.databinding.DataBindingComponent}.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static HomeAgreementViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Never attaches to a parent, so the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_agreement_view, null, false, component);
    }
    public static HomeAgreementViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type {@link androidx.databinding.DataBindingComponent}.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static HomeAgreementViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on an already inflated view, which must come from activity_home_agreement_view.
        return (HomeAgreementViewBinding)bind(component, view, R.layout.activity_home_agreement_view);
    }
}
