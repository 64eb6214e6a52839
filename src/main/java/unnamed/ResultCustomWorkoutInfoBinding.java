/*
 * Declares the typed views and the WorkoutContentViewModel variable for the custom workout info
 * layout, along with factory methods that inflate or bind it. The inflate and bind overloads all
 * reach ViewDataBinding.inflateInternal or bind with item_workout_result_custom_workout_info and
 * cast the result to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass passes the found views in and implements the
 * setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.WorkoutContentViewModel;
import com.sysato.taurus.widget.NineGridRotationView;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ResultCustomWorkoutInfoBinding extends ViewDataBinding {
    /**
     * The two guidelines, the frame and the rotation view are exposed to callers, but
     * executeBindings sets no value on them.
     */
    public final Guideline guidelineTop;
    public final Guideline guidelineBottom;
    // views
    public final TaurusTextView contentNameView;
    public final TaurusTextView classLabelView;
    public final SysatoNumberView totalMovementsView;
    public final TaurusTextView totalMovementsTipView;
    public final TaurusTextView completedTimeView;


    public final FrameLayout flNineGridRotation;
    public final NineGridRotationView nineGridRotationView;

    // variables
    protected WorkoutContentViewModel customClassInfo;

    /**
     * Parameter order differs from field order: the frame layout comes first and the rotation view
     * last.
     */
    protected ResultCustomWorkoutInfoBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flNineGridRotation, Guideline guidelineTop, Guideline guidelineBottom, TaurusTextView contentNameView, TaurusTextView classLabelView, SysatoNumberView totalMovementsView, TaurusTextView totalMovementsTipView, TaurusTextView completedTimeView, NineGridRotationView nineGridRotationView) {
        super(bindingComponent, root, localFieldCount);
        this.flNineGridRotation = flNineGridRotation;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.contentNameView = contentNameView;
        this.classLabelView = classLabelView;
        this.totalMovementsView = totalMovementsView;
        this.totalMovementsTipView = totalMovementsTipView;
        this.completedTimeView = completedTimeView;
        this.nineGridRotationView = nineGridRotationView;
    }
    public abstract void setResultCustomClassInfo(WorkoutContentViewModel resultCustomClassInfo);

    public WorkoutContentViewModel getResultCustomClassInfo() {
        return customClassInfo;
    }


    /**
     * Inflates with the default binding component; attachToRoot decides whether the new view is
     * added to root.
     */
    public static ResultCustomWorkoutInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultCustomWorkoutInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ResultCustomWorkoutInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_custom_workout_info, root, attachToRoot, component);
    }

    public static ResultCustomWorkoutInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultCustomWorkoutInfoBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with false leaves the new root detached.
        return (ResultCustomWorkoutInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_custom_workout_info, null, false, component);
    }


    public static ResultCustomWorkoutInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResultCustomWorkoutInfoBinding bind(View view, Object component) {
        // Passes this layout's id so the cast result is the binding for that layout.
        return (ResultCustomWorkoutInfoBinding)bind(component, view, R.layout.item_workout_result_custom_workout_info);
    }
}
