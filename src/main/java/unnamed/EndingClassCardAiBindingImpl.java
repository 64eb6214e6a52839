/*
 * Fills the ai ending card from a WorkoutStatsEndingEntity. The setter stores the entity, sets a
 * dirty bit and requests a rebind; the library later calls executeBindings, which reads the
 * entity's result, grade and medal and pushes text, star count and visibility into the views and
 * the nested medal binding. All coordination goes through mDirtyFlags, guarded by
 * synchronized(this): 0x1 means the nested medal binding reported a change, 0x2 means a new
 * entity, and 0x4 means invalidateAll. Only 0x2 or 0x4 rewrite the card's own views, while the
 * nested binding gets its turn at the end of every pass.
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
import com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus.widget.StarWidget;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class EndingClassCardAiBindingImpl extends EndingClassCardAiBinding  {

    /**
     * Slot plan for mapBindings: the root at slot 0 contains the include_ending_class_medal
     * layout, whose binding lands in slot 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that need a field but get no bound data are found by id instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The card's root view, taken from slot 0; it receives no data itself.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // one bit per dirty binding field
    private long mDirtyFlags = -1L;

    static {
        // Fifteen slots in total: 0 for the root, 1 to 11 for data-bound views, 12 for the nested
        // binding, and 13 and 14 for the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_ending_class_medal"},
            new int[] {12},
            new int[] {R.layout.include_ending_class_medal});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the argument positions used in the private constructor.
        sViewsWithIds.put(R.id.tv_score_tip, 13);
        sViewsWithIds.put(R.id.tv_cal_tip, 14);
    }

    public EndingClassCardAiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the 15-slot array, using binding tags for
        // bound views, sViewsWithIds for slots 13 and 14, and sIncludes for slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EndingClassCardAiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0, the nested medal binding, whose
        // notifications arrive in onFieldChange. Arguments follow the base constructor's order, so
        // secondItemTitleView gets slot 14 (tv_cal_tip) and scoreTipView gets slot 13
        // (tv_score_tip).
        super(bindingComponent, root, 1
            , (AvatarNameWidget) bindings[1]
            , (IncludeEndingClassMedalBinding) bindings[12]
            , (ImageView) bindings[6]
            , (StarWidget) bindings[3]
            , (SysatoNumberView) bindings[9]
            , (TaurusTextView) bindings[14]
            , (SysatoNumberView) bindings[10]
            , (TaurusTextView) bindings[11]
            , (TaurusTextView) bindings[2]
            , (SysatoNumberView) bindings[5]
            , (TaurusTextView) bindings[13]
            , (SysatoNumberView) bindings[7]
            , (TaurusTextView) bindings[8]
            , (TaurusTextView) bindings[4]
            );
        // Tags are cleared on each view that receives data; the two id-only views are left as they
        // are.
        this.avatarNameWidget.setTag(null);
        this.newRecordIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.starWidget.setTag(null);
        this.calValueView.setTag(null);
        this.fourItemValueView.setTag(null);
        this.fourItemTitleView.setTag(null);
        this.calTitleView.setTag(null);
        this.fourItemTitleValueView.setTag(null);
        this.topPercentageView.setTag(null);
        this.secondItemValueView.setTag(null);
        this.topPercentageTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before any entity is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: it replaces the initial -1 and any earlier bits
                // with 0x4, which on its own means rewrite everything.
                mDirtyFlags = 0x4L;
        }
        // Invalidated here because this binding drives the nested binding's execution in
        // executeBindings.
        includeEndingClassMedal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from the nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, since the nested binding keeps its own flags.
        if (includeEndingClassMedal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the only variable id this binding accepts; any other id returns false so the
        // caller can tell the variable belongs elsewhere.
        if (35 == variableId) {
            setEndingClassCardAi((WorkoutStatsEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndingClassCardAi(@Nullable WorkoutStatsEndingEntity EndingClassCardAi) {
        this.mEndingClassCardAi = EndingClassCardAi;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read every value derived from the entity.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        // Schedules the pass rather than running it now, so several setter calls before the pass
        // collapse into one update.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the nested binding so both observe under one lifecycle.
        this.includeEndingClassMedal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the nested medal binding; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEndingClassMedal((IncludeEndingClassMedalBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeEndingClassMedal(IncludeEndingClassMedalBinding IncludeEndingClassMedal, int fieldId) {
        // Only a notification with field id 0 sets 0x1 and returns true, which makes the library
        // request a rebind; any other field id returns false and is dropped.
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
        // Copying and clearing under one lock means a setter that runs during this pass sets bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String endingClassCardAiFourItemTitleContent = null;
        java.lang.String workoutResultCalDesc = null;
        com.sysato.taurus.entity.WorkoutResult workoutResult = null;
        com.sysato.taurus.ui.workout.ending.entity.EndingClassMedal endingClassCardAiMedal = null;
        int endingClassCardAiSecondItemTitleResId = 0;
        java.lang.String workoutGradeTopPercentageString = null;
        java.lang.String endingClassCardAiSecondItemTitleContent = null;
        java.lang.String workoutResultAvatar = null;
        java.lang.String workoutResultUserName = null;
        com.sysato.taurus.entity.WorkoutGrade endingClassCardAiWorkoutGrade = null;
        java.lang.String workoutGradeScoreDisplay = null;
        boolean workoutResultShowMedal = false;
        java.lang.String workoutResultWorkoutRecordCompletedTimeStr = null;
        int endingClassCardAiFourItemTitleResId = 0;
        com.sysato.taurus.entity.WorkoutRecord workoutResultWorkoutRecord = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxGetWorkoutGradeNewRecord = false;
        int viewVISIBLEViewGONE = 0;
        int workoutGradeWorkoutStarCount = 0;
        java.lang.String workoutGradeUserGradeDesc = null;
        int workoutResultShowMedalViewVISIBLEViewGONE = 0;
        // Read once into a local so the whole pass works from the same entity even if the setter
        // runs meanwhile.
        com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity endingClassCardAi = mEndingClassCardAi;

        // The 0x6 mask covers a new entity (0x2) and invalidateAll (0x4); a pass caused only by
        // 0x1 skips straight to the nested binding at the end.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null entity every local keeps its default: null strings, zero ids and star
            // count, and false flags. The views are then written with those values, both icons end
            // up GONE, and the two title views are cleared because their ids stay 0.
            if (endingClassCardAi != null) {
                // read endingClassCardAi.secondItemTitleContent()
                endingClassCardAiSecondItemTitleContent = endingClassCardAi.secondItemTitleContent();
                // read endingClassCardAi.medal
                endingClassCardAiMedal = endingClassCardAi.getMedal();
                // read endingClassCardAi.workoutResult
                workoutResult = endingClassCardAi.getWorkoutResult();
                // read endingClassCardAi.fourItemTitleContent()
                endingClassCardAiFourItemTitleContent = endingClassCardAi.fourItemTitleContent();
                // read endingClassCardAi.secondItemTitleResId()
                endingClassCardAiSecondItemTitleResId = endingClassCardAi.secondItemTitleResId();
                // read endingClassCardAi.fourItemTitleResId()
                endingClassCardAiFourItemTitleResId = endingClassCardAi.fourItemTitleResId();
                // read endingClassCardAi.workoutGrade
                endingClassCardAiWorkoutGrade = endingClassCardAi.getWorkoutGrade();
            }


            // workoutResult is null when either the entity or its result is null; then name,
            // avatar, calories text and completion time stay null and showMedal stays false.
            if (workoutResult != null) {
                // read workoutResult.getCalDesc()
                workoutResultCalDesc = workoutResult.getCalDesc();
                // read workoutResult.showMedal()
                workoutResultShowMedal = workoutResult.showMedal();
                // read workoutResult.userName
                workoutResultUserName = workoutResult.getUserName();
                // read workoutResult.avatar
                workoutResultAvatar = workoutResult.getAvatar();
                // read workoutResult.workoutRecord
                workoutResultWorkoutRecord = workoutResult.getWorkoutRecord();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(workoutResultShowMedal) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            com.sysato.taurus.entity.WorkoutGrade.RankInfo workoutGradeUserCurrentRank = null;
            // newRecord is a Boolean that may be null. safeUnbox turns null into false, so a grade
            // with newRecord null or FALSE leaves newRecordIcon GONE and only TRUE makes it
            // VISIBLE.
            java.lang.Boolean workoutGradeNewRecord = null;
            // Without a grade the star count is 0, the percentage, grade text and score stay null,
            // and newRecord stays null.
            if (endingClassCardAiWorkoutGrade != null) {
                // read endingClassCardAi.workoutGrade.topPercentageString
                workoutGradeTopPercentageString = endingClassCardAiWorkoutGrade.getTopPercentageString();
                // read endingClassCardAi.workoutGrade.userGradeToInt()
                workoutGradeWorkoutStarCount = endingClassCardAiWorkoutGrade.userGradeToInt();
                // read endingClassCardAi.workoutGrade.userGradeDesc()
                workoutGradeUserGradeDesc = endingClassCardAiWorkoutGrade.userGradeDesc();
                // read endingClassCardAi.workoutGrade.userCurrentRank
                workoutGradeUserCurrentRank = endingClassCardAiWorkoutGrade.getUserCurrentRank();
                // read endingClassCardAi.workoutGrade.newRecord
                workoutGradeNewRecord = endingClassCardAiWorkoutGrade.getNewRecord();
            }
            // read workoutResult.showMedal() ? View.VISIBLE : View.GONE
            workoutResultShowMedalViewVISIBLEViewGONE = (workoutResultShowMedal) ? android.view.View.VISIBLE : android.view.View.GONE;

            // read androidx.databinding.ViewDataBinding.safeUnbox(endingClassCardAi.workoutGrade.newRecord)
            androidxDatabindingViewDataBindingSafeUnboxGetWorkoutGradeNewRecord = ViewDataBinding.safeUnbox(workoutGradeNewRecord);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGetWorkoutGradeNewRecord) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // The completion time comes from the result's own record, so it is null whenever the
            // result or its record is null.
            if (workoutResultWorkoutRecord != null) {
                // read workoutResult.workoutRecord.completedTimeStr
                workoutResultWorkoutRecordCompletedTimeStr = workoutResultWorkoutRecord.getCompletedTimeStr();
            }

            // The score shown comes from the current rank entry; a grade without one leaves
            // fourItemTitleValueView with null text.
            if (workoutGradeUserCurrentRank != null) {
                // read endingClassCardAi.workoutGrade.userCurrentRank.scoreDisplay
                workoutGradeScoreDisplay = workoutGradeUserCurrentRank.getScoreDisplay();
            }
            // read safeUnbox(endingClassCardAi.workoutGrade.newRecord) ? View.VISIBLE : View.GONE
            viewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxGetWorkoutGradeNewRecord) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Every view is written under the same mask, so each entity change rewrites all of them
        // even when only one value differs.
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar widget receives avatar, user name and completion time together in a
            // single call.
            com.sysato.taurus.widget.WidgetBindings.setData(this.avatarNameWidget, workoutResultAvatar, workoutResultUserName, workoutResultWorkoutRecordCompletedTimeStr);
            // Visibility is set on the nested layout's root, so a false showMedal hides the whole
            // medal block, while setMedal still passes the medal, which may be null.
            this.includeEndingClassMedal.getRoot().setVisibility(workoutResultShowMedalViewVISIBLEViewGONE);
            this.includeEndingClassMedal.setMedal(endingClassCardAiMedal);
            this.newRecordIcon.setVisibility(viewVISIBLEViewGONE);
            // The star count comes from userGradeToInt and is 0 when there is no grade.
            com.sysato.taurus.widget.WidgetBindings.setStarWidgetCount(this.starWidget, workoutGradeWorkoutStarCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calValueView, workoutResultCalDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourItemValueView, endingClassCardAiFourItemTitleContent);
            // setText(int) takes a string resource id from the entity rather than text.
            if (endingClassCardAiFourItemTitleResId != 0) { this.fourItemTitleView.setText(endingClassCardAiFourItemTitleResId); } else { androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourItemTitleView, null); }
            // Values go to views as follows: calTitleView shows userGradeDesc, topPercentageView
            // the second-item content, secondItemValueView the second-item title resource, and
            // topPercentageTextView the top-percentage string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calTitleView, workoutGradeUserGradeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourItemTitleValueView, workoutGradeScoreDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topPercentageView, endingClassCardAiSecondItemTitleContent);
            if (endingClassCardAiSecondItemTitleResId != 0) { this.secondItemValueView.setText(endingClassCardAiSecondItemTitleResId); } else { androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondItemValueView, null); }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topPercentageTextView, workoutGradeTopPercentageString);
        }
        // Runs on every pass whatever bit caused it, which is the only work a pass triggered by
        // 0x1 alone does.
        executeBindingsOn(includeEndingClassMedal);
    }
}
