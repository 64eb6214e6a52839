/*
 * Abstract binding for the activity_workout_result_details layout: final references to an error
 * view, a bottom frame, a title bar, a scroll view and a share text view, plus a nullable
 * WorkoutResultViewModel. The list view is not exposed here; only the subclass keeps it. The
 * inflate and bind overloads without a component use androidx.databinding.g.getDefaultComponent()
 * and delegate to the deprecated overloads that take one, which pass
 * R.layout.activity_workout_result_details to the inherited a and cast the result. getViewModel
 * returns the field written by the subclass setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.model.WorkoutResultViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class ActivityWorkoutResultDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ErrorRetryView errorRetryView;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final TaurusTitleBar titleBar;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TaurusTextView tvShare;
    /**
     * Written by the subclass setViewModel; while it is null, the subclass b() passes null
     * adapter, list and item binding.
     */
    protected WorkoutResultViewModel viewModel;

    /**
     * Five views go unchanged into public final fields; the local field count comes from the
     * subclass.
     */
    protected ActivityWorkoutResultDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ErrorRetryView errorRetryView, FrameLayout flBottom,
            TaurusTitleBar titleBar, NestedScrollView nestedScrollView,
            TaurusTextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorRetryView = errorRetryView;
        this.flBottom = flBottom;
        this.titleBar = titleBar;
        this.nestedScrollView = nestedScrollView;
        this.tvShare = tvShare;
    }

    public abstract void setViewModel(@Nullable WorkoutResultViewModel viewModel);

    public @Nullable WorkoutResultViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityWorkoutResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; the parent and attach flag are forwarded as given.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkoutResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if a returns an object of another type for this
        // layout id.
        return (ActivityWorkoutResultDetailsBinding) inflateInternal(inflater, R.layout.activity_workout_result_details, root,
                attachToRoot, component);
    }

    @NonNull
    public static ActivityWorkoutResultDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkoutResultDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and attachToRoot false with the same layout id as the four-argument
        // form.
        return (ActivityWorkoutResultDetailsBinding) inflateInternal(inflater, R.layout.activity_workout_result_details, null,
                false, component);
    }

    public static ActivityWorkoutResultDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWorkoutResultDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Component first, then the existing view, then the layout id, an order unlike inflate.
        return (ActivityWorkoutResultDetailsBinding) bind(component, view, R.layout.activity_workout_result_details);
    }
}
