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
    public final FrameLayout btnAgreementArea;
    /**
     * anchorWhenShown and anchorWhenHidden are ConstraintLayout guides, so they only position other views
     * and draw nothing themselves.
     */
    @NonNull
    public final Guideline anchorWhenShown;
    @NonNull
    public final Guideline anchorWhenHidden;
    @NonNull
    public final View ivCheck;
    @NonNull
    public final View ivClear;
    @NonNull
    public final TaurusTextView tvAgreement;
    @NonNull
    public final TaurusTextView btnNext;
    /**
     * Null until set. In the subclass, this model's email field drives ivClear and
     * btnNext.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The parameter order fixes which found view lands in which field. Because two Guidelines, two
     * plain Views and two TaurusTextViews share types, a mix-up compiles without error.
     */
    protected EmailInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etEmail, FrameLayout btnAgreementArea, Guideline anchorWhenShown, Guideline anchorWhenHidden,
            View ivCheck, View ivClear, TaurusTextView tvAgreement,
            TaurusTextView btnNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmail = etEmail;
        this.btnAgreementArea = btnAgreementArea;
        this.anchorWhenShown = anchorWhenShown;
        this.anchorWhenHidden = anchorWhenHidden;
        this.ivCheck = ivCheck;
        this.ivClear = ivClear;
        this.tvAgreement = tvAgreement;
        this.btnNext = btnNext;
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
