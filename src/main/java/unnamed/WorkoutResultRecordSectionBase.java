/*
 * Abstract data-binding base for the item_workout_result_record_with_section layout. It keeps
 * seven view references handed up by the concrete binding's constructor and the
 * WorkoutRecordViewModel variable. The static inflate and bind factories either take a component
 * or use the default DataBindingComponent. All of them end in ViewDataBinding's inflate or bind
 * for this layout and cast the result to this type. Subclasses must implement setResultRecord, the
 * only writer of resultRecord.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel;

public abstract class WorkoutResultRecordSectionBase extends ViewDataBinding {

    // views
    public final com.sysato.taurus_base.widget.SysatoNumberView calorieView;
    public final com.sysato.taurus_common.widget.TaurusTextView calTipView;
    /**
     * Typed here as a plain text view, while the field of the same name in
     * WorkoutResultRecordPunchBase is a number view; the two bases are unrelated types.
     */
    public final com.sysato.taurus_common.widget.TaurusTextView totalView;
    /**
     * A number view in this base. WorkoutResultRecordSectionBinding writes the total data string
     * into it.
     */
    public final com.sysato.taurus_base.widget.SysatoNumberView movementsTipView;
    public final com.sysato.taurus_common.widget.TaurusTextView recordTitleView;
    public final com.sysato.taurus_base.widget.SysatoNumberView timeView;
    public final com.sysato.taurus_common.widget.TaurusTextView timeTipView;


    // variables
    protected WorkoutRecordViewModel resultRecord;

    /**
     * Stores each view exactly as passed. The concrete binding's casts decide which mapped slot
     * lands in which field, so the parameter order must stay fixed.
     */
    protected WorkoutResultRecordSectionBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_base.widget.SysatoNumberView calorieView
        , com.sysato.taurus_common.widget.TaurusTextView calTipView
        , com.sysato.taurus_common.widget.TaurusTextView totalView
        , com.sysato.taurus_base.widget.SysatoNumberView movementsTipView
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
     * Implementations must store the model and mark the binding dirty so the next b() pass picks
     * it up.
     */
    public abstract void setResultRecord(WorkoutRecordViewModel resultRecord);

    /**
     * Returns null until setResultRecord has been called.
     */
    public WorkoutRecordViewModel getResultRecord() {
        return resultRecord;
    }

    /**
     * Supplies the default component and defers to the four-argument overload.
     */
    public static WorkoutResultRecordSectionBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultRecordSectionBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if the binding produced for this layout is of
        // another type.
        return (WorkoutResultRecordSectionBase)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.item_workout_result_record_with_section, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root element's layout params are not applied.
     */
    public static WorkoutResultRecordSectionBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultRecordSectionBase inflate(LayoutInflater inflater, Object component) {
        // A null root together with attachToRoot false leaves the returned binding's root view
        // unattached.
        return (WorkoutResultRecordSectionBase)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.item_workout_result_record_with_section, null, false, component);
    }
    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static WorkoutResultRecordSectionBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultRecordSectionBase bind(View view, Object component) {
        // The result is cast, so the view must come from item_workout_result_record_with_section.
        return (WorkoutResultRecordSectionBase)bind(component, view, com.sysato.taurus.R.layout.item_workout_result_record_with_section);
    }
}
