/*
 * Concrete binding for the section variant of the workout record row. It maps eight views into
 * WorkoutResultRecordSectionBase and tracks two dirty bits: 0x1 when setResultRecord runs and 0x2
 * after invalidateAll. When either bit is set, b() reads the model's WorkoutResult and
 * WorkoutRecord and writes three strings: the calorie description to calorieView, total data to
 * movementsTipView and the workout time to timeView. The other views are found by id and are never
 * written.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel;

public class WorkoutResultRecordSectionBinding extends WorkoutResultRecordSectionBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Unbound views are looked up by id and put in slots 4 to 7. The root and slots 1 to 3 are
        // found through tags instead.
        sViewsWithIds.put(R.id.tv_record, 4);
        sViewsWithIds.put(R.id.tv_time_tip, 5);
        sViewsWithIds.put(R.id.tv_cal_tip, 6);
        sViewsWithIds.put(R.id.tv_sections_tip, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x2.
     */
    private long mDirtyFlags = -1L;

    public WorkoutResultRecordSectionBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills eight slots; the casts in the private constructor depend on this slot
        // order.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private WorkoutResultRecordSectionBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (com.sysato.taurus_base.widget.SysatoNumberView) objects[2]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[6]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[4]
                , (com.sysato.taurus_base.widget.SysatoNumberView) objects[3]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[7]
                , (com.sysato.taurus_base.widget.SysatoNumberView) objects[1]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // The mapping tags on the three written views are removed once the views are captured.
        this.calorieView.setTag(null);
        this.movementsTipView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(view);
        // Sets 0x2 so the first b() writes every bound view, even if no record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, because 0x2 alone already makes b()
            // refresh everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 37 is handled; every other id returns false and changes nothing.
        if (37 == variableId) {
            setResultRecord((com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResultRecord(WorkoutRecordViewModel resultRecord) {
        this.resultRecord = resultRecord;
        synchronized (this) {
            // ORing keeps a pending 0x2; for example 0x2 | 0x1 gives 0x3, and b() treats it like
            // either bit alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and reset under the same lock used by the setters, so a change made
            // during the view writes is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actvieCountValue = null;
        java.lang.String calValue = null;
        java.lang.String workoutTimeWorkoutRecordValue = null;
        com.sysato.taurus.entity.WorkoutResult workoutResultWorkoutRecordViewModel = null;
        com.sysato.taurus.entity.WorkoutRecord workoutRecordWorkoutRecordViewModel = null;
        com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel resultRecord = this.resultRecord;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null record leaves both sub-objects null, and the three strings then stay null
            // when passed to the views.
            if (resultRecord != null) {
                workoutResultWorkoutRecordViewModel = resultRecord.getWorkoutResult();
                workoutRecordWorkoutRecordViewModel = resultRecord.getWorkoutRecord();
            }


            if (workoutResultWorkoutRecordViewModel != null) {
                actvieCountValue = workoutResultWorkoutRecordViewModel.totalData();
                calValue = workoutResultWorkoutRecordViewModel.getCalDesc();
            }
            if (workoutRecordWorkoutRecordViewModel != null) {
                workoutTimeWorkoutRecordValue = workoutRecordWorkoutRecordViewModel.getWorkoutTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calorieView, calValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movementsTipView, actvieCountValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, workoutTimeWorkoutRecordValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were requested (count 0), so there is never anything to observe here.
        return false;
    }
}
