/*
 * Concrete binding for the punch variant of the workout record row. The constructor maps eight
 * views and hands seven of them to WorkoutResultRecordPunchBase. setResultRecord marks bit 0x1
 * dirty, invalidateAll sets bit 0x2, and b() recomputes whenever either bit is set. From the
 * model's WorkoutResult it shows the calorie description in calorieView, the punch count in
 * totalView and a label resource in movementsTipView. From the model's WorkoutRecord it shows the
 * workout time in timeView. The three caption views found by id carry no expressions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel;

public class WorkoutResultRecordPunchBinding extends WorkoutResultRecordPunchBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids of the unbound views and their slots in the mapped array: slot 5 becomes
        // recordTitleView, 6 becomes timeTipView and 7 becomes calTipView.
        sViewsWithIds.put(R.id.tv_record, 5);
        sViewsWithIds.put(R.id.tv_time_tip, 6);
        sViewsWithIds.put(R.id.tv_cal_tip, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x2.
     */
    private long mDirtyFlags = -1L;

    public WorkoutResultRecordPunchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private WorkoutResultRecordPunchBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Argument order follows the base constructor: slot 2 is calorieView, 7 is calTipView, 3
        // is totalView, 4 is movementsTipView, 5 is recordTitleView, 1 is timeView and 6 is
        // timeTipView.
        super(bindingComponent, view, 0
                , (com.sysato.taurus_base.widget.SysatoNumberView) objects[2]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[7]
                , (com.sysato.taurus_base.widget.SysatoNumberView) objects[3]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[4]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[5]
                , (com.sysato.taurus_base.widget.SysatoNumberView) objects[1]
                , (com.sysato.taurus_common.widget.TaurusTextView) objects[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        // Only the four views that b() writes had mapping tags, and those tags are cleared here.
        this.calorieView.setTag(null);
        this.totalView.setTag(null);
        this.movementsTipView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 37 is the only one accepted; setResultRecord passes the same id to
        // notifyPropertyChanged.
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
            // The OR keeps any pending 0x2 from invalidateAll, giving 0x3, which b() handles the
            // same as 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked block means a record set during the view
            // writes leaves 0x1 behind for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actvieCountValue = null;
        java.lang.String calValue = null;
        int punches1 = 0;
        java.lang.String workoutTimeWorkoutRecordValue = null;
        com.sysato.taurus.entity.WorkoutResult workoutResultWorkoutRecordViewModel = null;
        java.lang.String punches = null;
        com.sysato.taurus.entity.WorkoutRecord workoutRecordWorkoutRecordViewModel = null;
        com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel resultRecord = this.resultRecord;

        if ((dirtyFlags & 0x3L) != 0) {
            // If the record is null, both sub-objects stay null, and every value below keeps its
            // default: null strings and 0 for the label id.
            if (resultRecord != null) {
                workoutResultWorkoutRecordViewModel = resultRecord.getWorkoutResult();
                workoutRecordWorkoutRecordViewModel = resultRecord.getWorkoutRecord();
            }


            if (workoutResultWorkoutRecordViewModel != null) {
                actvieCountValue = workoutResultWorkoutRecordViewModel.punches();
                punches = actvieCountValue;
                // punchesLabelResId yields an int that setText below treats as a resource id, not
                // as text. The variable punches is just a copy of actvieCountValue.
                punches1 = workoutResultWorkoutRecordViewModel.punchesLabelResId();
                calValue = workoutResultWorkoutRecordViewModel.getCalDesc();
            }
            if (workoutRecordWorkoutRecordViewModel != null) {
                workoutTimeWorkoutRecordValue = workoutRecordWorkoutRecordViewModel.getWorkoutTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calorieView, calValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalView, punches);
            if (punches1 != 0) {
                this.movementsTipView.setText(punches1);
            } else {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.movementsTipView, null);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, workoutTimeWorkoutRecordValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change here.
        return false;
    }
}
