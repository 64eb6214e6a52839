/*
 * Abstract binding for the activity_workout_share layout: final references to an error view, a
 * bottom frame, a title bar, a TabLayout, a share text view, a divider View and a ViewPager2, plus
 * a nullable WorkoutResultViewModel. The inflate and bind overloads without a component fetch
 * androidx.databinding.g.getDefaultComponent() and delegate to the deprecated overloads that take
 * one. Those pass R.layout.activity_workout_share to the inherited a and cast to this type.
 * Subclasses implement setViewModel, and getViewModel returns the field they set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityWorkoutShareBinding extends ViewDataBinding {
    @NonNull
    public final ErrorRetryView errorRetryView;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final TaurusTitleBar titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TaurusTextView tvNext;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Stays null until a subclass setViewModel stores a model; getViewModel returns it unchanged.
     */
    protected WorkoutResultViewModel viewModel;

    /**
     * The seven views are stored unchanged into public final fields; divider is typed as a plain
     * View.
     */
    protected ActivityWorkoutShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ErrorRetryView errorRetryView, FrameLayout flBottom, TaurusTitleBar titleBar,
            TabLayout tabLayout, TaurusTextView tvNext, View divider, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorRetryView = errorRetryView;
        this.flBottom = flBottom;
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.tvNext = tvNext;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable WorkoutResultViewModel viewModel);

    public @Nullable WorkoutResultViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityWorkoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component; the parent and attach flag pass through as given.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if a returns an object of another type for this
        // layout id.
        return (ActivityWorkoutShareBinding) inflateInternal(inflater, R.layout.activity_workout_share, root, attachToRoot,
                component);
    }

    @NonNull
    public static ActivityWorkoutShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return (ActivityWorkoutShareBinding) inflateInternal(inflater, R.layout.activity_workout_share, null, false, component);
    }

    public static ActivityWorkoutShareBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWorkoutShareBinding bind(@NonNull View view, @Nullable Object component) {
        // Component first, then the existing view, then the layout id, unlike the inflate argument
        // order.
        return (ActivityWorkoutShareBinding) bind(component, view, R.layout.activity_workout_share);
    }
}
