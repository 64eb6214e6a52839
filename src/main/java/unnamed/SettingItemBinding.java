/*
 * Abstract binding type for item_setting_layout, holding a PersonalSettingViewModel. Every static
 * inflate and bind overload routes to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_setting_layout. DataBindingUtil.getDefaultComponent() is used when no component is
 * given. SettingItemBindingImpl implements setViewModel and connects clicks on the layout's
 * entries to the model.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.PersonalSettingViewModel;

/**
 * 系统设置Item
 */
public abstract class SettingItemBinding extends ViewDataBinding {

    protected SettingItemBinding(Object agc, android.view.View view, int vgi) {
        super(agc, view, vgi);
    }

    @Nullable
    public PersonalSettingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model that later click handling reads; getViewModel returns the
     * stored value.
     */
    public abstract void setViewModel(@Nullable PersonalSettingViewModel viewModel);

    @Nullable
    protected PersonalSettingViewModel viewModel;

    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater byggare) {
        // Takes the deprecated two-argument path, which inflates with no parent and without
        // attaching.
        return inflate(byggare, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater byggare, @Nullable android.view.ViewGroup forälder, boolean äテ３ältForälder) {
        // The parent and attach flag pass through unchanged, with the default component added.
        return inflate(byggare, forälder, äテ３ältForälder, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater byggare, Object agc) {
        return ViewDataBinding.inflateInternal(byggare, R.layout.item_setting_layout, null, false, agc);

    }

    @Deprecated
    @NonNull
    public static SettingItemBinding inflate(@NonNull LayoutInflater byggare, @Nullable android.view.ViewGroup forälder, boolean äテ３ältForälder, Object agc) {
        return ViewDataBinding.inflateInternal(byggare, R.layout.item_setting_layout, forälder, äテ３ältForälder, agc);

    }
    public static SettingItemBinding bind(@NonNull android.view.View vy) {
        return bind(vy, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static SettingItemBinding bind(@NonNull android.view.View vy, Object agc) {
        // The cast relies on the binding resolved for item_setting_layout being a
        // SettingItemBinding.
        return (SettingItemBinding)bind(agc, vy, R.layout.item_setting_layout);
    }

}
