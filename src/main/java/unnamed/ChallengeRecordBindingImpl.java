/*
 * Fills the challenge record row from a WorkoutRecordViewModel. setResultRecord stores the model,
 * sets bit 0x1 and requests a rebind. executeBindings then reads the workout time, the total data
 * string and the grade's new-record flag, and writes two texts and the avatar view's visibility.
 * Bits 0x1 and 0x2 trigger the same full recompute, and invalidateAll from the constructor makes
 * sure one pass runs before any model arrives. Any null along the model chain leaves the texts
 * null and the avatar hidden.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutGrade;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ChallengeRecordBindingImpl extends ChallengeRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These are id-located views with no bound data, placed in slots 4, 5 and 6 of the
        // seven-slot array.
        sViewsWithIds.put(R.id.tv_record, 4);
        sViewsWithIds.put(R.id.tv_movement_time_tip, 5);
        sViewsWithIds.put(R.id.tv_reps_tip, 6);
    }
    private final ConstraintLayout rootView;

    private long dirtyFlags = -1;

    public ChallengeRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChallengeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the avatar view, slot 1 the score number and slot 2 the reps number; the rest
        // are the id-located text views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (SysatoNumberView) bindings[1]
            , (TaurusTextView) bindings[5]
            , (TaurusTextView) bindings[6]
            , (SysatoNumberView) bindings[2]
            , (TaurusTextView) bindings[4]
            );
        // Tags are cleared only on the root and the three views that receive data.
        this.avatarView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.numberScore.setTag(null);
        this.numberReps.setTag(null);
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
        // Only id 37 is accepted; any other id leaves the binding unchanged and returns false.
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
            // Uses the same lock as executeBindings, so the dirty bit is not lost if a rebind is
            // taking the flags at the same moment.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String resultRecordWorkoutResultTotalData = null;
        boolean ViewDataBindingSafeUnboxResultRecordWorkoutResultWorkoutGradeNewRecord = false;
        com.sysato.taurus.ui.workout.result.entity.WorkoutRecordViewModel resultRecord = this.mResultRecord;
        WorkoutGrade resultRecordWorkoutResultWorkoutGrade = null;
        WorkoutResult resultRecordWorkoutResult = null;
        WorkoutRecord resultRecordWorkoutRecord = null;
        String resultRecordWorkoutRecordWorkoutTime = null;

        int AvatarViewVisibleViewDataBindingSafeUnboxResultRecordWorkoutResultWorkoutGradeNewRecordInt0Int8 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model skips both reads, and the later checks then skip the grade, total data
            // and time reads too.
            if(resultRecord != null) {
                // read resultRecord.workoutResult
                resultRecordWorkoutResult = resultRecord.getWorkoutResult();
                // read resultRecord.workoutRecord
                resultRecordWorkoutRecord = resultRecord.getWorkoutRecord();
            }


                // read resultRecord.workoutResult.workoutGrade
            if (resultRecordWorkoutResult != null) {
                resultRecordWorkoutResultWorkoutGrade = resultRecordWorkoutResult.getWorkoutGrade();
            }
                // read resultRecord.workoutResult.totalData
            if (resultRecordWorkoutResult != null) {
                resultRecordWorkoutResultTotalData = resultRecordWorkoutResult.totalData();
            }


                // read resultRecord.workoutRecord.workoutTime
            if (resultRecordWorkoutRecord != null) {
                resultRecordWorkoutRecordWorkoutTime = resultRecordWorkoutRecord.getWorkoutTime();
            }


                // read ViewDataBinding.safeUnbox(resultRecord.workoutResult.workoutGrade.newRecord)
            if (resultRecordWorkoutResultWorkoutGrade != null) {
                // safeUnbox turns a null newRecord into false. For example, newRecord true gives
                // VISIBLE, while false, null or a null grade all give GONE.
                ViewDataBindingSafeUnboxResultRecordWorkoutResultWorkoutGradeNewRecord = ViewDataBinding.safeUnbox(resultRecordWorkoutResultWorkoutGrade.getNewRecord());
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ViewDataBindingSafeUnboxResultRecordWorkoutResultWorkoutGradeNewRecord) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // read ViewDataBinding.safeUnbox(resultRecord.workoutResult.workoutGrade.newRecord) ? View.VISIBLE : View.GONE
                AvatarViewVisibleViewDataBindingSafeUnboxResultRecordWorkoutResultWorkoutGradeNewRecordInt0Int8 = (ViewDataBindingSafeUnboxResultRecordWorkoutResultWorkoutGradeNewRecord) ? (View.VISIBLE) : (View.GONE);
        }
        // The score number receives the workout time and the reps number receives totalData, and
        // all three writes happen on every pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarView.setVisibility(AvatarViewVisibleViewDataBindingSafeUnboxResultRecordWorkoutResultWorkoutGradeNewRecordInt0Int8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberScore, resultRecordWorkoutRecordWorkoutTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberReps, resultRecordWorkoutResultTotalData);
        }
    }

}
