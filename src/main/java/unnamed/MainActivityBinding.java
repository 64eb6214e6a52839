/*
 * Declares the typed binding for the main activity layout, exposing its six named child views as
 * public final fields plus a bindable WeeklyDotViewModel slot. All view handles arrive through the
 * constructor from the subclass that finds them, so they are set once and never change. The static
 * inflate and bind overloads resolve the activity_main layout through ViewDataBinding, taking the
 * component from DataBindingUtil when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.BlurringView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.home.model.WeeklyDotViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final BlurringView blurringView;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView mineNotifyIcon;
    @NonNull
    public final LinearLayout notifyRedDotLayout;
    @NonNull
    public final View layer;
    /**
     * Written only by the subclass's setViewModel; getViewModel returns whatever was last stored,
     * and null before any set.
     */
    @Bindable
    protected WeeklyDotViewModel mViewModel;

    /**
     * The parameter order must match the casts in the implementation constructor, which assigns
     * each slot its type.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BlurringView blurringView
        , BottomNavigationView bottomNavigation
        , FrameLayout fragmentContainer
        , ImageView mineNotifyIcon
        , LinearLayout notifyRedDotLayout
        , View layer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurringView = blurringView;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.mineNotifyIcon = mineNotifyIcon;
        this.notifyRedDotLayout = notifyRedDotLayout;
        this.layer = layer;
    }
    /**
     * How the model reaches the views is decided by the implementation.
     */
    public abstract void setViewModel(@Nullable WeeklyDotViewModel viewModel);
    @Nullable
    public WeeklyDotViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type {@link androidx.databinding.DataBindingComponent}.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; with a null root the layout's own root
        // layout params are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type {@link androidx.databinding.DataBindingComponent}.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type {@link androidx.databinding.DataBindingComponent}.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for an already inflated view, which must come from activity_main.
        return (MainActivityBinding)bind(component, view, R.layout.activity_main);
    }
}
