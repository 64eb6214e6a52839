/*
 * Abstract binding for the activity_workout_ending layout: final references to an error view, a
 * bottom frame, a title bar, a scroll view, a RecyclerView and a share text view, plus a nullable
 * WorkoutEndingViewModel. The inflate and bind overloads without a component use
 * androidx.databinding.g.getDefaultComponent() and delegate to the deprecated overloads that take
 * one. Those pass R.layout.activity_workout_ending to the inherited a and cast to this type.
 * Subclasses implement setViewModel, and getViewModel returns the field they write.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.WorkoutEndingClassTitleBar;
import com.sysato.taurus.ui.workout.ending.model.WorkoutEndingViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ActivityWorkoutEndingBinding extends ViewDataBinding {
    @NonNull
    public final ErrorRetryView errorRetryView;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final WorkoutEndingClassTitleBar layoutGradientTitle;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TaurusTextView tvShare;
    /**
     * Written by the subclass setViewModel and read by its b(), which treats null as having no
     * adapter, list or item binding.
     */
    protected WorkoutEndingViewModel viewModel;

    /**
     * _localFieldCount is passed straight to super; subclasses choose it by how many observables
     * they track.
     */
    protected ActivityWorkoutEndingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ErrorRetryView errorRetryView, FrameLayout flBottom,
            WorkoutEndingClassTitleBar layoutGradientTitle, NestedScrollView nestedScrollView,
            RecyclerView recyclerView, TaurusTextView tvShare) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored unchanged into its public final field, which the subclass
        // constructor then uses, as with recyclerView.
        this.errorRetryView = errorRetryView;
        this.flBottom = flBottom;
        this.layoutGradientTitle = layoutGradientTitle;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.tvShare = tvShare;
    }

    public abstract void setViewModel(@Nullable WorkoutEndingViewModel viewModel);

    public @Nullable WorkoutEndingViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityWorkoutEndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component; the parent and attach flag pass through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkoutEndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if a returns an object of another type for this
        // layout id.
        return (ActivityWorkoutEndingBinding) inflateInternal(inflater, R.layout.activity_workout_ending, root, attachToRoot,
                component);
    }

    @NonNull
    public static ActivityWorkoutEndingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkoutEndingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false, otherwise the same as the four-argument overload.
        return (ActivityWorkoutEndingBinding) inflateInternal(inflater, R.layout.activity_workout_ending, null, false, component);
    }

    public static ActivityWorkoutEndingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWorkoutEndingBinding bind(@NonNull View view, @Nullable Object component) {
        // Component first, then the existing view, then the layout id, unlike the inflate argument
        // order.
        return (ActivityWorkoutEndingBinding) bind(component, view, R.layout.activity_workout_ending);
    }
}
