/*
 * Fills the challenge ending card from a DefaultEndingEntity. The setter stores the entity, sets
 * bit 0x2 and requests a rebind; executeBindings then reads the entity's record, result, grade and
 * medal and writes avatar data, the medal block, the new-record icon and two number views.
 * mDirtyFlags, guarded by synchronized(this), records why a pass is needed: 0x1 for a change
 * reported by the nested medal binding, 0x2 for a new entity, and 0x4 for invalidateAll. Only 0x2
 * or 0x4 rewrite this card's views, while the nested binding runs at the end of every pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class EndingClassCardChallengeBindingImpl extends EndingClassCardChallengeBinding  {

    /**
     * Slot plan for mapBindings: the root at slot 0 contains the medal layout, whose binding lands
     * in slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that need a field but get no bound data are found by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    // one bit per dirty binding field
    private long mDirtyFlags = -1L;

    static {
        // Eight slots in total: 0 for the root, 1 to 4 for data-bound views, 5 for the nested
        // binding, and 6 and 7 for the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_ending_class_medal"},
            new int[] {5},
            new int[] {R.layout.include_ending_class_medal});
        sViewsWithIds = new SparseIntArray();
        // tv_reps_tip fills slot 6 and tv_time_tip slot 7; these numbers must match the argument
        // positions in the private constructor.
        sViewsWithIds.put(R.id.tv_reps_tip, 6);
        sViewsWithIds.put(R.id.tv_time_tip, 7);
    }

    public EndingClassCardChallengeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree once, filling the 8-slot array from binding tags, the id table and the
        // include plan.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EndingClassCardChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the nested medal binding. By argument order,
        // calTitleView gets slot 6 (tv_reps_tip) and secondTitleView slot 7 (tv_time_tip).
        super(bindingComponent, root, 1
            , (AvatarNameWidget) bindings[1]
            , (IncludeEndingClassMedalBinding) bindings[5]
            , (ImageView) bindings[3]
            , (SysatoNumberView) bindings[2]
            , (TaurusTextView) bindings[6]
            , (SysatoNumberView) bindings[4]
            , (TaurusTextView) bindings[7]
            );
        // Tags are cleared only on views that receive data; calTitleView and secondTitleView are
        // left as they are.
        this.avatarNameWidget.setTag(null);
        this.newRecordIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.calValueView.setTag(null);
        this.secondValueView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even before an entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: it replaces the initial -1 and any earlier bits with 0x4,
                // which alone means rewrite everything.
                mDirtyFlags = 0x4L;
        }
        includeEndingClassMedal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding keeps its own flags, so it is asked separately outside the lock.
        if (includeEndingClassMedal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the only variable id accepted here; other ids return false so the caller can try
        // elsewhere.
        if (42 == variableId) {
            setEndingClassCardChallenge((DefaultEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndingClassCardChallenge(@Nullable DefaultEndingEntity EndingClassCardChallenge) {
        this.mEndingClassCardChallenge = EndingClassCardChallenge;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every value derived from the entity;
            // requestRebind below defers that pass rather than running it now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding observes under the same lifecycle as this card.
        this.includeEndingClassMedal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEndingClassMedal((IncludeEndingClassMedalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeEndingClassMedal(IncludeEndingClassMedalBinding IncludeEndingClassMedal, int fieldId) {
        // Only a notification with field id 0 sets 0x1 and returns true, which leads the library
        // to request a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under one lock, so a setter that runs mid-pass sets bits for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String endingClassCardChallengeWorkoutRecordCompletedTimeStr = null;
        java.lang.String endingClassCardChallengeWorkoutResultUserName = null;
        java.lang.String endingClassCardChallengeWorkoutRecordWorkOutTime = null;
        int endingClassCardChallengeWorkoutGradeNewRecordViewVISIBLEViewGONE = 0;
        com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity endingClassCardChallenge = mEndingClassCardChallenge;
        java.lang.String endingClassCardChallengeWorkoutResultAvatar = null;

        // The 0x6 mask covers a new entity and invalidateAll; here the view writes sit inside this
        // same block, so a pass caused only by 0x1 touches nothing but the nested binding.
        if ((dirtyFlags & 0x6L) != 0) {
            com.sysato.taurus.ui.workout.ending.entity.EndingClassMedal endingClassCardChallengeMedal = null;
            com.sysato.taurus.entity.WorkoutGrade endingClassCardChallengeWorkoutGrade = null;
            com.sysato.taurus.entity.WorkoutResult endingClassCardChallengeWorkoutResult = null;
            com.sysato.taurus.entity.WorkoutRecord endingClassCardChallengeWorkoutRecord = null;
            com.sysato.taurus.entity.WorkoutRecord endingClassCardChallengeWorkoutResultWorkoutRecord = null;
            java.lang.Boolean endingClassCardChallengeWorkoutGradeNewRecord = null;
            boolean androidxDatabindingViewDataBindingSafeUnboxEndingClassCardChallengeWorkoutGradeNewRecord = false;
            java.lang.String workoutResultTotalDate = null;
            int workoutResultShowMedalViewVISIBLEViewGONE = 0;
            boolean workoutResultShowMedal = false;


            // With a null entity every local keeps its default, so text views get null, the medal
            // block and new-record icon are GONE, and setMedal receives null.
            if (endingClassCardChallenge != null) {
                // read endingClassCardChallenge.workoutRecord
                endingClassCardChallengeWorkoutRecord = endingClassCardChallenge.getWorkoutRecord();
                // read endingClassCardChallenge.workoutResult
                endingClassCardChallengeWorkoutResult = endingClassCardChallenge.getWorkoutResult();
                // read endingClassCardChallenge.workoutGrade
                endingClassCardChallengeWorkoutGrade = endingClassCardChallenge.getWorkoutGrade();
                // read endingClassCardChallenge.medal
                endingClassCardChallengeMedal = endingClassCardChallenge.getMedal();
            }


            // The workout time comes from the entity's own record and is null when that record is
            // missing.
            if (endingClassCardChallengeWorkoutRecord != null) {
                // read endingClassCardChallenge.workoutRecord.workoutTime
                endingClassCardChallengeWorkoutRecordWorkOutTime = endingClassCardChallengeWorkoutRecord.getWorkoutTime();
            }


            // A null result leaves the user name, avatar, totalData text and the result's record
            // null, and showMedal false.
            if (endingClassCardChallengeWorkoutResult != null) {
                // read endingClassCardChallenge.workoutResult.showMedal()
                workoutResultShowMedal = endingClassCardChallengeWorkoutResult.showMedal();
                // read endingClassCardChallenge.workoutResult.userName
                endingClassCardChallengeWorkoutResultUserName = endingClassCardChallengeWorkoutResult.getUserName();
                // read endingClassCardChallenge.workoutResult.totalData()
                workoutResultTotalDate = endingClassCardChallengeWorkoutResult.totalData();
                // read endingClassCardChallenge.workoutResult.workoutRecord
                endingClassCardChallengeWorkoutResultWorkoutRecord = endingClassCardChallengeWorkoutResult.getWorkoutRecord();
                // read endingClassCardChallenge.workoutResult.avatar
                endingClassCardChallengeWorkoutResultAvatar = endingClassCardChallengeWorkoutResult.getAvatar();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(workoutResultShowMedal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // A null grade leaves newRecord null, which safeUnbox below turns into false, so the
            // icon is GONE. For example, only getNewRecord() returning TRUE yields VISIBLE.
            if (endingClassCardChallengeWorkoutGrade != null) {
                // read endingClassCardChallenge.workoutGrade.newRecord
                endingClassCardChallengeWorkoutGradeNewRecord = endingClassCardChallengeWorkoutGrade.getNewRecord();
            }


            // read endingClassCardChallenge.workoutResult.showMedal() ? View.VISIBLE : View.GONE
            workoutResultShowMedalViewVISIBLEViewGONE = (workoutResultShowMedal) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read androidx.databinding.ViewDataBinding.safeUnbox(endingClassCardChallenge.workoutGrade.newRecord)
            androidxDatabindingViewDataBindingSafeUnboxEndingClassCardChallengeWorkoutGradeNewRecord = ViewDataBinding.safeUnbox(endingClassCardChallengeWorkoutGradeNewRecord);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEndingClassCardChallengeWorkoutGradeNewRecord) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // The completion time uses the result's record, not the entity's record used for
            // workout time above, so each value can be null independently.
            if (endingClassCardChallengeWorkoutResultWorkoutRecord != null) {
                // read endingClassCardChallenge.workoutResult.workoutRecord.completedTimeStr
                endingClassCardChallengeWorkoutRecordCompletedTimeStr = endingClassCardChallengeWorkoutResultWorkoutRecord.getCompletedTimeStr();
            }
            // read safeUnbox(endingClassCardChallenge.workoutGrade.newRecord) ? View.VISIBLE : View.GONE
            endingClassCardChallengeWorkoutGradeNewRecordViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxEndingClassCardChallengeWorkoutGradeNewRecord) ? android.view.View.VISIBLE : android.view.View.GONE;

            // The avatar widget receives avatar, user name and completion time together in one
            // call.
            com.sysato.taurus.widget.WidgetBindings.setData(this.avatarNameWidget, endingClassCardChallengeWorkoutResultAvatar, endingClassCardChallengeWorkoutResultUserName, endingClassCardChallengeWorkoutRecordCompletedTimeStr);
            // Hiding the nested layout's root hides the whole medal block when showMedal is false;
            // the medal is still handed over below.
            this.includeEndingClassMedal.getRoot().setVisibility(workoutResultShowMedalViewVISIBLEViewGONE);
            this.includeEndingClassMedal.setMedal(endingClassCardChallengeMedal);
            this.newRecordIcon.setVisibility(endingClassCardChallengeWorkoutGradeNewRecordViewVISIBLEViewGONE);
            // calValueView shows the result's totalData() and secondValueView the entity record's
            // workout time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calValueView, workoutResultTotalDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondValueView, endingClassCardChallengeWorkoutRecordWorkOutTime);
        }
        // Runs on every pass, whatever bit caused it, so changes in the nested binding are applied
        // even when this card's views are not rewritten.
        executeBindingsOn(includeEndingClassMedal);
    }
}
