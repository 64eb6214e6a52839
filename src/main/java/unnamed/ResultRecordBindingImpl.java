/*
 * Fills the record row from a WorkoutRecordViewModel. setResultRecord stores the model, marks bit
 * 0x1 dirty and requests a rebind. executeBindings then reads the calorie description from the
 * workout result and the workout time from the workout record and writes them as text. Only the
 * two number views receive data; the three text views are located by id and left untouched.
 * invalidateAll at construction sets bit 0x2, so the first pass runs even with no model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ResultRecordBindingImpl extends ResultRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids belong to views without bound data, and they fill slots 3, 4 and 5 of the
        // six-slot array.
        sViewsWithIds.put(R.id.tv_record, 3);
        sViewsWithIds.put(R.id.tv_movement_time_tip, 4);
        sViewsWithIds.put(R.id.tv_cal_tip, 5);
    }
    private final ConstraintLayout rootView;

    private long dirtyFlags = -1;

    public ResultRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ResultRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes countView and slot 1 scoreView; the order of casts must follow the
        // superclass constructor's parameter list.
        super(bindingComponent, root, 0
            , (SysatoNumberView) bindings[2]
            , (TaurusTextView) bindings[5]
            , (SysatoNumberView) bindings[1]
            , (TaurusTextView) bindings[4]
            , (TaurusTextView) bindings[3]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Only the root and the two data views had binding tags to clear.
        this.countView.setTag(null);
        this.scoreView.setTag(null);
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
        // 37 is the only variable id accepted here; any other id returns false.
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
        // Listeners are notified of the change before the rebind is requested.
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
            // Taking and zeroing the flags under the lock lets a setter called mid-rebind mark a
            // fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String resultRecordWorkoutResultCalDesc = null;
        com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel resultRecord = this.mResultRecord;
        WorkoutResult resultRecordWorkoutResult = null;
        WorkoutRecord resultRecordWorkoutRecord = null;
        String resultRecordWorkoutRecordWorkoutTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model, a null workout result or a null workout record each leaves the
            // matching text null, and that null is still written to its view.
            if(resultRecord != null) {
                // read resultRecord.workoutResult
                resultRecordWorkoutResult = resultRecord.getWorkoutResult();
                // read resultRecord.workoutRecord
                resultRecordWorkoutRecord = resultRecord.getWorkoutRecord();
            }


                // read resultRecord.workoutResult.calDesc
            if (resultRecordWorkoutResult != null) {
                resultRecordWorkoutResultCalDesc = resultRecordWorkoutResult.getCalDesc();
            }


                // read resultRecord.workoutRecord.workoutTime
            if (resultRecordWorkoutRecord != null) {
                resultRecordWorkoutRecordWorkoutTime = resultRecordWorkoutRecord.getWorkoutTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both texts are rewritten together whenever either dirty bit was set, because there
            // is no per-field tracking.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, resultRecordWorkoutResultCalDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, resultRecordWorkoutRecordWorkoutTime);
        }
    }

}
