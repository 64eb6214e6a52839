/*
 * Exposes the three text views of the password reset layout (email, reset action and cancel) as
 * typed final fields. Static factories inflate layout_login_password_reset_view or attach to a
 * view already inflated from it, and all of them go through ViewDataBinding. The concrete subclass
 * finds the views, calls the protected constructor and implements setViewModel, while getViewModel
 * returns whatever is stored in mViewModel.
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
import com.sysato.taurus_login.R;

public abstract class PasswordResetViewBinding extends ViewDataBinding {
    @NonNull
    public final TaurusTextView tvCancel;
    @NonNull
    public final TaurusTextView tvEmail;
    @NonNull
    public final TaurusTextView tvResetPwd;
    /**
     * Null until setViewModel runs.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * All three parameters share one type, so the subclass's argument order alone decides which
     * field gets which view.
     */
    protected PasswordResetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TaurusTextView tvCancel, TaurusTextView tvEmail, TaurusTextView tvResetPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvEmail = tvEmail;
        this.tvResetPwd = tvResetPwd;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PasswordResetViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, root must be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordResetViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding created for layout_login_password_reset_view.
        return (PasswordResetViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_login_password_reset_view, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordResetViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the view detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordResetViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PasswordResetViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_login_password_reset_view, null, false, component);
    }

    public static PasswordResetViewBinding bind(@NonNull View view) {
        // Expects a view inflated from layout_login_password_reset_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordResetViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout's id.
        return (PasswordResetViewBinding) bind(component, view, R.layout.layout_login_password_reset_view);
    }
}
