/*
 * Declares the view handles and the WorkoutResultViewModel variable for the
 * item_workout_result_workout_info layout, along with static inflate and bind factories. A
 * subclass locates the three guidelines, the class image and four text views, and the constructor
 * stores them in final fields for direct access. setResultClassInfo is abstract so the subclass
 * decides how a new value marks the binding dirty; the base only keeps the field and exposes it
 * through getResultClassInfo. All factories resolve through ViewDataBinding with the same layout
 * id and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.WorkoutResultViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class WorkoutInfoBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guidelineMain;
    @NonNull
    public final Guideline guidelineSecondary;
    @NonNull
    public final Guideline guidelineTertiary;
    @NonNull
    public final ImageView classImage;
    @NonNull
    public final TaurusTextView contentNameText;
    @NonNull
    public final TaurusTextView classLabelText;
    @NonNull
    public final TaurusTextView mobileIcon;
    @NonNull
    public final TaurusTextView completedTimeText;
    /**
     * The last value passed to setResultClassInfo; null until set, and read by the subclass during
     * its binding pass.
     */
    protected WorkoutResultViewModel resultClassInfo;

    protected WorkoutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guidelineMain, Guideline guidelineSecondary, Guideline guidelineTertiary
        , ImageView classImage, TaurusTextView contentNameText, TaurusTextView classLabelText
        , TaurusTextView mobileIcon, TaurusTextView completedTimeText
    ) {
        // The base class sizes its bookkeeping for observable fields from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineMain = guidelineMain;
        this.guidelineSecondary = guidelineSecondary;
        this.guidelineTertiary = guidelineTertiary;
        this.classImage = classImage;
        this.contentNameText = contentNameText;
        this.classLabelText = classLabelText;
        this.mobileIcon = mobileIcon;
        this.completedTimeText = completedTimeText;
    }

    /**
     * Implementations store the value and schedule a rebind; the views change later, in the
     * binding pass.
     */
    public abstract void setResultClassInfo(@Nullable WorkoutResultViewModel resultClassInfo);

    @Nullable
    public WorkoutResultViewModel getResultClassInfo() {
        return resultClassInfo;
    }

    @NonNull
    public static WorkoutInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; root is the parent, and the view is
        // attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkoutInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WorkoutInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_workout_info, root, attachToRoot, component);
    }
    @NonNull
    public static WorkoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkoutInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give the caller a detached root view to add itself.
        return (WorkoutInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_workout_info, null, false, component);
    }
    public static WorkoutInfoBinding bind(@NonNull View view) {
        // Binds a view tree that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkoutInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only for a view inflated from item_workout_result_workout_info, because
        // ViewDataBinding.bind chooses the binding type from that layout id before the cast.
        return (WorkoutInfoBinding)ViewDataBinding.bind(component, view, R.layout.item_workout_result_workout_info);
    }
}
