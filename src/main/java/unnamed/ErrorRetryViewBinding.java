/*
 * Declares the title bar, error tip text and retry button views of the error_retry_view layout.
 * Static factories inflate that layout or bind an existing view, and cast the result to this type.
 * The layout has no variables, so unlike the dialog bindings there is no getter or setter. The
 * short overloads pass DataBindingUtil's default component to the deprecated ones.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorRetryViewBinding extends ViewDataBinding {

    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView retryButton;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTitleBar titleBar;
    @NonNull
    public final com.sysato.taurus_common.widget.TaurusTextView errorTipsText;

    /**
     * Subclasses pass the retry button, title bar and tips text in this order.
     */
    protected ErrorRetryViewBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull com.sysato.taurus_common.widget.TaurusTextView retryButton
        , @NonNull com.sysato.taurus_common.widget.TaurusTitleBar titleBar
        , @NonNull com.sysato.taurus_common.widget.TaurusTextView errorTipsText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.retryButton = retryButton;
        this.titleBar = titleBar;
        this.errorTipsText = errorTipsText;
    }


    @NonNull
    public static ErrorRetryViewBinding inflate(@NonNull android.view.LayoutInflater inflate) {
        // Goes through the component overload, which uses a null parent and attachToRoot false.
        return inflate(inflate, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErrorRetryViewBinding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and then nothing is attached.
        return inflate(inflate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorRetryViewBinding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only this overload can attach the inflated view to a parent.
        return (ErrorRetryViewBinding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.error_retry_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ErrorRetryViewBinding inflate(@NonNull android.view.LayoutInflater inflate, @Nullable Object component) {
        return (ErrorRetryViewBinding) ViewDataBinding.inflateInternal(inflate, com.sysato.taurus_common.R.layout.error_retry_view, null, false, component);
    }

    @NonNull
    public static ErrorRetryViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorRetryViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from error_retry_view.
        return (ErrorRetryViewBinding)bind(component, view, com.sysato.taurus_common.R.layout.error_retry_view);
    }

}
