/*
 * Abstract binding for the activity_virgo_update layout: it holds final references to eight views
 * and a nullable BaseViewModel, and offers static inflate and bind entry points. The
 * non-deprecated inflate and bind overloads fetch androidx.databinding.g.getDefaultComponent() and
 * delegate to the deprecated overloads that take a component. Those pass
 * R.layout.activity_virgo_update to the inherited a and cast the result to this type. Subclasses
 * must implement setViewModel, and getViewModel only returns the protected field those
 * implementations write.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class ActivityVirgoUpdateBinding extends ViewDataBinding {
    @NonNull
    public final TaurusButton btnStartUse;
    @NonNull
    public final ProgressBar progressDownload;
    @NonNull
    public final TaurusTitleBar titleHeaderBar;
    @NonNull
    public final TaurusTextView tvInstallTime;
    @NonNull
    public final TaurusTextView tvInstallTimeTips;
    @NonNull
    public final TaurusTextView tvProgressTips;
    @NonNull
    public final TaurusTextView tvVersionUpdate;
    @NonNull
    public final TaurusTextView tvVirgoVersion;
    /**
     * Set by subclass implementations of setViewModel; it stays null until a model is passed, and
     * getViewModel returns it as is.
     */
    protected BaseViewModel viewModel;

    /**
     * Subclasses call this with views already taken from their slots; each argument goes unchanged
     * into its public final field, so the references are fixed once construction ends.
     */
    protected ActivityVirgoUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TaurusButton btnStartUse, ProgressBar progressDownload, TaurusTitleBar titleHeaderBar,
            TaurusTextView tvInstallTime, TaurusTextView tvInstallTimeTips, TaurusTextView tvProgressTips,
            TaurusTextView tvVersionUpdate, TaurusTextView tvVirgoVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartUse = btnStartUse;
        this.progressDownload = progressDownload;
        this.titleHeaderBar = titleHeaderBar;
        this.tvInstallTime = tvInstallTime;
        this.tvInstallTimeTips = tvInstallTimeTips;
        this.tvProgressTips = tvProgressTips;
        this.tvVersionUpdate = tvVersionUpdate;
        this.tvVirgoVersion = tvVirgoVersion;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    public @Nullable BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityVirgoUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component from androidx.databinding.g so callers need not pass one;
        // the parent and attach flag are forwarded unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVirgoUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if a returns an object of another type for this
        // layout id.
        return (ActivityVirgoUpdateBinding) inflateInternal(inflater, R.layout.activity_virgo_update, root, attachToRoot,
                component);
    }

    @NonNull
    public static ActivityVirgoUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVirgoUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout id as the four-argument form, with a null parent and attachToRoot fixed to
        // false.
        return (ActivityVirgoUpdateBinding) inflateInternal(inflater, R.layout.activity_virgo_update, null, false, component);
    }

    public static ActivityVirgoUpdateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVirgoUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        // The argument order differs from inflate: component first, then the existing view, then
        // the layout id.
        return (ActivityVirgoUpdateBinding) bind(component, view, R.layout.activity_virgo_update);
    }
}
