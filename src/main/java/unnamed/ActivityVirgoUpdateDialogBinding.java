/*
 * Abstract binding for the activity_virgo_update_dialog layout: it holds final references to an
 * animation view, an install button, four text views and a nullable BaseViewModel. Static inflate
 * and bind overloads without a component fetch androidx.databinding.g.getDefaultComponent() and
 * delegate to the deprecated overloads that take one. Those pass
 * R.layout.activity_virgo_update_dialog to the inherited a and cast the result to this type.
 * getViewModel returns the protected field that a subclass setViewModel writes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ActivityVirgoUpdateDialogBinding extends ViewDataBinding {
    @NonNull
    public final SafeLottieAnimationView lottieAnimation;
    @NonNull
    public final TaurusButton btnInstall;
    @NonNull
    public final TaurusTextView btnInstallPending;
    @NonNull
    public final TaurusTextView tvTitle;
    @NonNull
    public final TaurusTextView tvVersionUpdate;
    @NonNull
    public final TaurusTextView tvVirgoVersion;
    /**
     * Stays null until a subclass implementation of setViewModel stores a model; getViewModel
     * returns it unchanged.
     */
    protected BaseViewModel viewModel;

    /**
     * Each view argument is copied unchanged into its public final field; btnInstallPending is
     * typed as a text view, not a button.
     */
    protected ActivityVirgoUpdateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SafeLottieAnimationView lottieAnimation, TaurusButton btnInstall, TaurusTextView btnInstallPending,
            TaurusTextView tvTitle, TaurusTextView tvVersionUpdate, TaurusTextView tvVirgoVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimation = lottieAnimation;
        this.btnInstall = btnInstall;
        this.btnInstallPending = btnInstallPending;
        this.tvTitle = tvTitle;
        this.tvVersionUpdate = tvVersionUpdate;
        this.tvVirgoVersion = tvVirgoVersion;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    public @Nullable BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityVirgoUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component so the caller only chooses the parent and whether to
        // attach.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVirgoUpdateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if a yields an object of another type for this layout
        // id.
        return (ActivityVirgoUpdateDialogBinding) inflateInternal(inflater, R.layout.activity_virgo_update_dialog, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityVirgoUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVirgoUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return (ActivityVirgoUpdateDialogBinding) inflateInternal(inflater, R.layout.activity_virgo_update_dialog, null, false,
                component);
    }

    public static ActivityVirgoUpdateDialogBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVirgoUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Takes the component first, then the existing view, then the layout id, an order unlike
        // inflate.
        return (ActivityVirgoUpdateDialogBinding) bind(component, view, R.layout.activity_virgo_update_dialog);
    }
}
