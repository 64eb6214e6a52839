/*
 * Abstract data-binding base for the item_workout_result_record_with_punch layout. It holds the
 * seven number and text views that a concrete binding passes up from its constructor, plus the
 * WorkoutRecordViewModel variable, and it offers static inflate and bind factories. The
 * non-deprecated factories only add the default DataBindingComponent and delegate to the
 * Object-component versions. Those versions go through ViewDataBinding and cast the result to this
 * type. Subclasses must implement setResultRecord, which is the only path that writes
 * resultRecord.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel;

public abstract class WorkoutResultRecordPunchBase extends ViewDataBinding {

    // views
    public final com.sysato.taurus_base.widget.SysatoNumberView calorieView;
    /**
     * WorkoutResultRecordPunchBinding looks this view up by id and never writes to it.
     */
    public final com.sysato.taurus_common.widget.TaurusTextView calTipView;
    public final com.sysato.taurus_base.widget.SysatoNumberView totalView;
    /**
     * Receives a string resource id rather than a string from WorkoutResultRecordPunchBinding.
     */
    public final com.sysato.taurus_common.widget.TaurusTextView movementsTipView;
    public final com.sysato.taurus_common.widget.TaurusTextView recordTitleView;
    public final com.sysato.taurus_base.widget.SysatoNumberView timeView;
    public final com.sysato.taurus_common.widget.TaurusTextView timeTipView;


    // variables
    protected WorkoutRecordViewModel resultRecord;

    /**
     * Each view argument is stored as given. The concrete constructor casts these views out of its
     * mapped array, so a layout change must keep those slot indices in step.
     */
    protected WorkoutResultRecordPunchBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_base.widget.SysatoNumberView calorieView
        , com.sysato.taurus_common.widget.TaurusTextView calTipView
        , com.sysato.taurus_base.widget.SysatoNumberView totalView
        , com.sysato.taurus_common.widget.TaurusTextView movementsTipView
        , com.sysato.taurus_common.widget.TaurusTextView recordTitleView
        , com.sysato.taurus_base.widget.SysatoNumberView timeView
        , com.sysato.taurus_common.widget.TaurusTextView timeTipView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calorieView = calorieView;
        this.calTipView = calTipView;
        this.totalView = totalView;
        this.movementsTipView = movementsTipView;
        this.recordTitleView = recordTitleView;
        this.timeView = timeView;
        this.timeTipView = timeTipView;
    }
    /**
     * Implementations store the model, mark it dirty and notify variable id 37.
     */
    public abstract void setResultRecord(WorkoutRecordViewModel resultRecord);

    /**
     * Returns the last model passed to setResultRecord, or null if none was set.
     */
    public WorkoutRecordViewModel getResultRecord() {
        return resultRecord;
    }

    /**
     * Passing a root with attachToRoot false lets that root supply the layout params without
     * adding the view to it.
     */
    public static WorkoutResultRecordPunchBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultRecordPunchBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // WorkoutResultRecordPunchBase.
        return (WorkoutResultRecordPunchBase)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.item_workout_result_record_with_punch, root, attachToRoot, component);
    }
    public static WorkoutResultRecordPunchBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultRecordPunchBase inflate(LayoutInflater inflater, Object component) {
        // Because no parent is given, layout params declared on the layout's root element are not
        // applied, and the view stays detached.
        return (WorkoutResultRecordPunchBase)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.item_workout_result_record_with_punch, null, false, component);
    }
    public static WorkoutResultRecordPunchBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultRecordPunchBase bind(View view, Object component) {
        // Binds a view of this layout that is already inflated, instead of inflating a new one.
        return (WorkoutResultRecordPunchBase)bind(component, view, com.sysato.taurus.R.layout.item_workout_result_record_with_punch);
    }
}
