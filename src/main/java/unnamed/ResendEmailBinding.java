/*
 * Exposes the two text views of the resend-email layout, the hint and the action, as typed final
 * fields. Static factories inflate layout_resend_email or attach to a view already inflated from
 * it, and each one runs through ViewDataBinding, which creates the concrete subclass. There is no
 * bindable variable, so callers work with the two views directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.R;

public abstract class ResendEmailBinding extends ViewDataBinding {
    @NonNull
    public final TaurusTextView tvResendHint;
    @NonNull
    public final TaurusTextView tvResendAction;

    /**
     * Both parameters have the same type, so the subclass's argument order alone decides which
     * view becomes tvResendHint and which becomes tvResendAction.
     */
    protected ResendEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TaurusTextView tvResendHint, TaurusTextView tvResendAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvResendHint = tvResendHint;
        this.tvResendAction = tvResendAction;
    }

    @NonNull
    public static ResendEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResendEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding built for layout_resend_email.
        return (ResendEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_resend_email, root, attachToRoot, component);
    }

    @NonNull
    public static ResendEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResendEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ResendEmailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_resend_email, null, false, component);
    }

    public static ResendEmailBinding bind(@NonNull View view) {
        // Expects a view inflated from layout_resend_email.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResendEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout's id and casts the result.
        return (ResendEmailBinding) bind(component, view, R.layout.layout_resend_email);
    }
}
