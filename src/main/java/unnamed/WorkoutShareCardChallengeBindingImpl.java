/*
 * Concrete binding for the challenge share card that maps eleven slots and tracks changes as bits
 * in mDirtyFlags. On executeBindings it derives every displayed value from the DefaultEndingEntity
 * through null-guarded getter chains. The workout record gives the content name, and the workout
 * result gives the content background image. The grade gives the top percentage string and the
 * current rank's position and suffix. Each value goes to an image or text view, and the whole
 * entity goes to the included challenge part. setEndingClassCardChallenge sets bit 0x2,
 * invalidateAll sets bit 0x4, and changes reported by the include set bit 0x1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutContent;
import com.sysato.taurus.entity.WorkoutGrade;
import com.sysato.taurus.entity.WorkoutRecord;
import com.sysato.taurus.entity.WorkoutResult;
import com.github.xiaofeidev.round.RoundFrameLayout;

public class WorkoutShareCardChallengeBindingImpl extends WorkoutShareCardChallengeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 root, 1 cardContainer hosting the include in slot 8, 2 background image,
        // 3 content name, 4 score, 5 rank, 6 top percent, 7 footer, 9 creator name, 10 line.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"item_workout_ending_class_card_part_challenge_card"},
            new int[] {8},
            new int[] {R.layout.item_workout_ending_class_card_part_challenge_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_footer_share, 7);
        sViewsWithIds.put(R.id.tv_create_name, 9);
        sViewsWithIds.put(R.id.view_line, 10);
    }
    /**
     * The background image has no public field; keeping it here lets executeBindings load the
     * image into it.
     */
    private final ImageView mboundView2;

    public WorkoutShareCardChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WorkoutShareCardChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the single included binding, which onFieldChange sees as
        // local field 0.
        super(bindingComponent, root, 1
            , (RoundFrameLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (unnamed.EndingClassCardChallengeBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[9]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.rootLayout.setTag(null);
        // Read from slot 2 after the parent constructor, because that constructor has no parameter
        // for this view.
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.cardContainer.setTag(null);
        this.contentNameText.setTag(null);
        this.scoreView.setTag(null);
        this.rankText.setTag(null);
        this.topPercentText.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 0x4 so the first pass writes every view, passing nulls while no entity
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits; 0x4 alone suffices because the bind
                // mask 0x6 includes it.
                mDirtyFlags = 0x4L;
        }
        challengeCardPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while its included part has work, even with its own flags at
        // zero.
        if (challengeCardPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 42 is handled; for any other id nothing changes and false is returned.
        if (42 == variableId) {
            setEndingClassCardChallenge((com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndingClassCardChallenge(com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity EndingClassCardChallenge) {
        this.mEndingClassCardChallenge = EndingClassCardChallenge;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next pass recomputes all derived text and
            // the image URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this card.
        challengeCardPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemWorkoutEndingClassCardPartChallengeCard((unnamed.EndingClassCardChallengeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemWorkoutEndingClassCardPartChallengeCard(unnamed.EndingClassCardChallengeBinding ItemWorkoutEndingClassCardPartChallengeCard, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is outside the 0x6 mask, so it causes no reread
        // here and only the child's own pass runs.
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
        synchronized(this) {
            // Copying and clearing under the lock lets bits set during binding survive for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity endingClassCardChallenge = mEndingClassCardChallenge;
        // Every derived value starts null, so a missing link anywhere in a getter chain feeds null
        // to the target view.
        java.lang.String endingClassCardChallengeWorkoutRecordPosition = null;
        WorkoutRecord endingClassCardChallengeWorkoutRecord = null;
        WorkoutGrade endingClassCardChallengeWorkoutGrade = null;
        java.lang.String endingClassCardChallengeWorkoutRecordPositionSuffix = null;
        WorkoutContent endingClassCardChallengeWorkoutResultWorkoutContent = null;
        java.lang.String endingClassCardChallengeWorkoutResultWorkoutContentChallengeBgImage = null;
        java.lang.String endingClassCardChallengeWorkoutRecordPositionJavaLangObjectNullEndingClassCardChallengeWorkoutRecordPosition = null;
        java.lang.String endingClassCardChallengeWorkoutRecordContentName = null;
        WorkoutGrade.RankInfo endingClassCardChallengeWorkoutGradeUserCurrentRank = null;
        WorkoutResult endingClassCardChallengeWorkoutResult = null;
        java.lang.String endingClassCardChallengeWorkoutGradeTopPercentageString = null;

        // The mask 0x6 is entity bit 0x2 plus full-refresh bit 0x4. Flags of 0x2 after a new
        // entity give 0x2 & 0x6 = 2, so values are recomputed. Flags of 0x1 after a child change
        // give 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read endingClassCardChallenge
                    endingClassCardChallenge = mEndingClassCardChallenge;



                    // Three independent branches start at the entity: record, result and grade. A
                    // null entity leaves all three null, and so every derived value stays null
                    // too.
                    if (endingClassCardChallenge != null) {
                        // read endingClassCardChallenge.workoutRecord
                        endingClassCardChallengeWorkoutRecord = endingClassCardChallenge.getWorkoutRecord();
                        // read endingClassCardChallenge.workoutResult
                        endingClassCardChallengeWorkoutResult = endingClassCardChallenge.getWorkoutResult();
                        // read endingClassCardChallenge.workoutGrade
                        endingClassCardChallengeWorkoutGrade = endingClassCardChallenge.getWorkoutGrade();
                    }


                    if (endingClassCardChallengeWorkoutRecord != null) {
                        // read endingClassCardChallenge.workoutRecord.contentName
                        endingClassCardChallengeWorkoutRecordContentName = endingClassCardChallengeWorkoutRecord.getContentName();
                    }
                    if (endingClassCardChallengeWorkoutResult != null) {
                        // read endingClassCardChallenge.workoutResult.workoutContent
                        endingClassCardChallengeWorkoutResultWorkoutContent = endingClassCardChallengeWorkoutResult.getWorkoutContent();
                    }
                    if (endingClassCardChallengeWorkoutGrade != null) {
                        // read endingClassCardChallenge.workoutGrade.topPercentageString
                        endingClassCardChallengeWorkoutGradeTopPercentageString = endingClassCardChallengeWorkoutGrade.getTopPercentageString();
                        // read endingClassCardChallenge.workoutGrade.userCurrentRank
                        endingClassCardChallengeWorkoutGradeUserCurrentRank = endingClassCardChallengeWorkoutGrade.getUserCurrentRank();
                    }


                    // The background image needs both the result and its content to be non-null,
                    // because it sits two levels below the entity.
                    if (endingClassCardChallengeWorkoutResultWorkoutContent != null) {
                        // read endingClassCardChallenge.workoutResult.workoutContent.challengeBgImage
                        endingClassCardChallengeWorkoutResultWorkoutContentChallengeBgImage = endingClassCardChallengeWorkoutResultWorkoutContent.getChallengeBgImage();
                    }
                    // Both position and suffix come from the grade's current rank, even though the
                    // variable names mention the record.
                    if (endingClassCardChallengeWorkoutGradeUserCurrentRank != null) {
                        // read endingClassCardChallenge.workoutGrade.userCurrentRank.position
                        endingClassCardChallengeWorkoutRecordPosition = endingClassCardChallengeWorkoutGradeUserCurrentRank.getPosition();
                        // read endingClassCardChallenge.workoutGrade.userCurrentRank.positionSuffix
                        endingClassCardChallengeWorkoutRecordPositionSuffix = endingClassCardChallengeWorkoutGradeUserCurrentRank.getPositionSuffix();
                    }
                    // read ("") + (endingClassCardChallenge.workoutGrade.userCurrentRank.position)
                    endingClassCardChallengeWorkoutRecordPositionJavaLangObjectNullEndingClassCardChallengeWorkoutRecordPosition = ("") + (endingClassCardChallengeWorkoutRecordPosition != null ? endingClassCardChallengeWorkoutRecordPosition : "");
        }
        // Uses the same mask as the computation above, so views are written exactly when their
        // values were recomputed; otherwise they keep their previous content.
        if ((dirtyFlags & 0x6L) != 0) {

            // The included part receives the whole entity and derives its own values from it.
            this.challengeCardPart.setEndingClassCardChallenge(endingClassCardChallenge);
            // The image URL is null whenever any link from entity to content is missing; the other
            // arguments are fixed constants.
            ImageLoader.showImgUrl(this.mboundView2, endingClassCardChallengeWorkoutResultWorkoutContentChallengeBgImage, 0, 0, 0.0F, false, (ImageView.ScaleType) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameText, endingClassCardChallengeWorkoutRecordContentName);
            // rankText shows the rank suffix, while scoreView on the next line shows the position.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, endingClassCardChallengeWorkoutRecordPositionSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, endingClassCardChallengeWorkoutRecordPositionJavaLangObjectNullEndingClassCardChallengeWorkoutRecordPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topPercentText, endingClassCardChallengeWorkoutGradeTopPercentageString);
        }
        // Always runs, so the child applies its own pending bindings whatever this card's flags
        // are.
        executeBindingsOn(challengeCardPart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): challengeCardPart
        flag 1 (0x2L): endingClassCardChallenge
        flag 2 (0x4L): null
    flag mapping end*/
}
