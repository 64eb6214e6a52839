/*
 * Exposes the email input layout's editor, deal area, guidelines, separator and deal texts as
 * typed final fields, and offers static factories that inflate layout_login_email_input_view or
 * attach to a view already inflated from it. ViewDataBinding creates the concrete subclass, which
 * finds the views and calls the protected constructor. The bound LoginViewModel sits in
 * mViewModel. Its setter is abstract because the subclass must also mark the binding dirty and
 * request a rebind when the model changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.R;

public abstract class EmailInputViewBinding extends ViewDataBinding {
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final FrameLayout flDeal;
    /**
     * guideLineOne and guideLineTwo are ConstraintLayout guides, so they only position other views
     * and draw nothing themselves.
     */
    @NonNull
    public final Guideline guideLineOne;
    @NonNull
    public final Guideline guideLineTwo;
    @NonNull
    public final View imgDeal;
    @NonNull
    public final View separatorView;
    @NonNull
    public final TaurusTextView tvDealContent;
    @NonNull
    public final TaurusTextView tvDealLabel;
    /**
     * Null until set. In the subclass, this model's email field drives separatorView and
     * tvDealLabel.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The parameter order fixes which found view lands in which field. Because two Guidelines, two
     * plain Views and two TaurusTextViews share types, a mix-up compiles without error.
     */
    protected EmailInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etEmail, FrameLayout flDeal, Guideline guideLineOne, Guideline guideLineTwo,
            View imgDeal, View separatorView, TaurusTextView tvDealContent,
            TaurusTextView tvDealLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmail = etEmail;
        this.flDeal = flDeal;
        this.guideLineOne = guideLineOne;
        this.guideLineTwo = guideLineTwo;
        this.imgDeal = imgDeal;
        this.separatorView = separatorView;
        this.tvDealContent = tvDealContent;
        this.tvDealLabel = tvDealLabel;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EmailInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. root may be null when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmailInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding built by inflateInternal for layout_login_email_input_view.
        return (EmailInputViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_login_email_input_view, root, attachToRoot, component);
    }

    @NonNull
    public static EmailInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The caller attaches the root view and sets the view model
        // before the first binding pass reads it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmailInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (EmailInputViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_login_email_input_view, null, false, component);
    }

    public static EmailInputViewBinding bind(@NonNull View view) {
        // Expects a view inflated from layout_login_email_input_view. The result is cast to this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmailInputViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout's id.
        return (EmailInputViewBinding) bind(component, view, R.layout.layout_login_email_input_view);
    }
}
