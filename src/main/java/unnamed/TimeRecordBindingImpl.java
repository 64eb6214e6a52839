/*
 * Fills the time record row. setResultRecord stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the workout time from the model's workout record and writes
 * it to the time number view. The two text views are found by id and never written. invalidateAll,
 * called once from the constructor, sets bit 0x2 so a first pass runs before any model is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class TimeRecordBindingImpl extends TimeRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 of the four-slot array come from these ids.
        sViewsWithIds.put(R.id.tv_record, 2);
        sViewsWithIds.put(R.id.tv_movement_time_tip, 3);
    }
    private final ConstraintLayout rootView;

    private long dirtyFlags = -1;

    public TimeRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the time number view; slot 2 goes to recordView and slot 3 to timeTipView,
        // following the superclass parameter order.
        super(bindingComponent, root, 0
            , (SysatoNumberView) bindings[1]
            , (TaurusTextView) bindings[2]
            , (TaurusTextView) bindings[3]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.numberTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id handled; other ids return false.
        if (37 == variableId) {
            setResultRecord((com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultRecord(com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel ResultRecord) {
        this.mResultRecord = ResultRecord;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags under the lock, so a setResultRecord call during this
            // pass sets a bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String resultRecordWorkoutRecordWorkoutTime = null;
        com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel resultRecord = this.mResultRecord;
        WorkoutRecord resultRecordWorkoutRecord = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Either a null model or a null workout record leaves the time null.
            if(resultRecord != null) {
                // read resultRecord.workoutRecord
                resultRecordWorkoutRecord = resultRecord.getWorkoutRecord();
            }


                // read resultRecord.workoutRecord.workoutTime
            if (resultRecordWorkoutRecord != null) {
                resultRecordWorkoutRecordWorkoutTime = resultRecordWorkoutRecord.getWorkoutTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The value is written even when null, on every pass where bit 0x1 or 0x2 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberTime, resultRecordWorkoutRecordWorkoutTime);
        }
    }

}
