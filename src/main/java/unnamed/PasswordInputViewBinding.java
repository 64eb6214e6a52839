/*
 * Exposes the password input layout's editor, password toggle area, email label and the sign-in,
 * other-email and forgotten-password texts as typed final fields. Static factories either inflate
 * layout_login_password_input_view or attach to a view already inflated from it; every path runs
 * through ViewDataBinding, which builds the concrete subclass. The subclass finds the views,
 * passes them to the protected constructor and implements setViewModel, which stores the
 * LoginViewModel in mViewModel for getViewModel to return.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.R;

public abstract class PasswordInputViewBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPassword;
    /**
     * imagePassword is a plain View, while imgPassword below is a FrameLayout. The two names
     * differ only slightly, so pick the field by its type.
     */
    @NonNull
    public final View imagePassword;
    @NonNull
    public final FrameLayout imgPassword;
    @NonNull
    public final TaurusTextView tvEmail;
    @NonNull
    public final TaurusTextView tvForgetPwd;
    @NonNull
    public final TaurusTextView tvOtherEmail;
    @NonNull
    public final TaurusTextView tvSignIn;
    /**
     * Stays null until setViewModel is called.
     */
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * The order must match what the subclass passes, because four parameters are TaurusTextView
     * and a swap would compile silently.
     */
    protected PasswordInputViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etPassword, View imagePassword, FrameLayout imgPassword, TaurusTextView tvEmail,
            TaurusTextView tvForgetPwd, TaurusTextView tvOtherEmail, TaurusTextView tvSignIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.imagePassword = imagePassword;
        this.imgPassword = imgPassword;
        this.tvEmail = tvEmail;
        this.tvForgetPwd = tvForgetPwd;
        this.tvOtherEmail = tvOtherEmail;
        this.tvSignIn = tvSignIn;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PasswordInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflateInternal result for layout_login_password_input_view.
        return (PasswordInputViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_login_password_input_view, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the view detached for the caller to place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordInputViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PasswordInputViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_login_password_input_view, null, false, component);
    }

    public static PasswordInputViewBinding bind(@NonNull View view) {
        // Expects a view inflated from layout_login_password_input_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordInputViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout's resource id and casts the result.
        return (PasswordInputViewBinding) bind(component, view, R.layout.layout_login_password_input_view);
    }
}
