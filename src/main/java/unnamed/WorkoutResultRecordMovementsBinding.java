/*
 * Binds one WorkoutRecordViewModel to a ConstraintLayout row through view fields inherited from
 * MovementRecordBinding. The constructor maps eight views, clears their tags and marks everything
 * dirty. setResultRecord stores the model and sets a dirty bit. b() takes and clears the dirty
 * bits under the lock, then fills three number views: the calorie description and total data come
 * from the model's WorkoutResult, and the workout time comes from its WorkoutRecord. Bit 0x1 means
 * the record changed and bit 0x2 means invalidateAll ran; either bit triggers the same full
 * refresh.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel;

public class WorkoutResultRecordMovementsBinding extends MovementRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression, found by id and stored at slots 4 to 7 of the mapped
     * array. Slots 0 to 3 hold the root and the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_record, 4);
        sViewsWithIds.put(R.id.tv_time_tip, 5);
        sViewsWithIds.put(R.id.tv_cal_tip, 6);
        sViewsWithIds.put(R.id.tv_movements_tip, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public WorkoutResultRecordMovementsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills an eight-slot array, and its slot order must match the casts in the
        // private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private WorkoutResultRecordMovementsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (com.sysato.taurus_base.widget.SysatoNumberView) objects[2]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[6]
                , (com.sysato.taurus_base.widget.SysatoNumberView) objects[3]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[7]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[4]
                , (com.sysato.taurus_base.widget.SysatoNumberView) objects[1]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        // Tags that marked these views for mapping are cleared once the views are captured.
        this.rootLayout.setTag(null);
        this.numberTotal.setTag(null);
        this.numberMovement.setTag(null);
        this.numberCalories.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the first b() writes the views even if no record is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are dropped; 0x2 alone is enough
            // because b() tests the mask 0x3.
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
        // Only variable id 37 is handled, the same id notified in setResultRecord. Any other id
        // leaves the binding untouched and returns false.
        if (37 == variableId) {
            setResultRecord((com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResultRecord(WorkoutRecordViewModel resultRecord) {
        this.mResultRecord = resultRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen in one locked block, so a setResultRecord that arrives
            // while views are being written sets its bit again for the next pass. Example: after
            // construction and one setResultRecord the flags are 0x3; b() takes 0x3 and leaves 0,
            // and because 0x3 & 0x3 is nonzero every view is refreshed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actvieCountValue = null;
        java.lang.String calValue = null;
        java.lang.String workoutTimeWorkoutRecordValue = null;
        com.sysato.taurus.entity.WorkoutResult workoutResultWorkoutRecordViewModel = null;
        com.sysato.taurus.entity.WorkoutRecord workoutRecordWorkoutRecordViewModel = null;
        com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel resultRecord = this.mResultRecord;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null record, or a null WorkoutResult or WorkoutRecord, leaves the matching strings
            // null, and those nulls are still passed to the views below.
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
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberTotal, calValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberMovement, actvieCountValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberCalories, workoutTimeWorkoutRecordValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and nothing here can
        // mark the binding dirty.
        return false;
    }
}
