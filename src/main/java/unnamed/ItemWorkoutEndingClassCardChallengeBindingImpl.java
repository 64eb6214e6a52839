/*
 * Fills the challenge class-card views from a d object. setEndingClassCardChallenge stores it,
 * sets dirty bit 2 and requests a rebind. executeBindings then snapshots and clears the flags and
 * follows d to its record, result content, grade and current rank, with a null check at each link.
 * It writes the click command, background image URL, content name, rank, suffix and top
 * percentage. The same d goes to the footer and challenge-card bindings, whose changes reach this
 * class through onFieldChange and whose bindings run at the end of each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.taurus.R;

public class ItemWorkoutEndingClassCardChallengeBindingImpl extends ItemWorkoutEndingClassCardChallengeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots: 0 is the root, 1 to 6 are tagged views, 7 and 10 to 12 are views found
        // by id, and 8 and 9 are the two included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both includes live inside slot 1, the card ConstraintLayout. Following the order of the
        // name arrays, the challenge card takes slot 8 and the footer takes slot 9.
        sIncludes.setIncludes(1,
                new String[]{"item_workout_ending_class_card_part_challenge_card", "item_workout_ending_class_card_part_footer"},
                new int[]{8, 9},
                new int[]{R.layout.item_workout_ending_class_card_part_challenge_card, R.layout.item_workout_ending_class_card_part_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_footer_share, 7);
        sViewsWithIds.put(R.id.tv_create_name, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.btm_place_holder, 12);
    }

    // views
    private final ImageView bgImage;
    // stateful: bit 0 challenge card, bit 1 footer, bit 2 data, bit 3 full rebind
    private long mDirtyFlags = -1L;

    public ItemWorkoutEndingClassCardChallengeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemWorkoutEndingClassCardChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer ids 0 and 1, which onFieldChange maps to the
        // challenge card and the footer.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[12]
                , (com.github.xiaofeidev.round.RoundFrameLayout) bindings[0]
                , (ItemEndingClassCardFooterBinding) bindings[9]
                , (android.view.View) bindings[7]
                , (EndingClassCardChallengeBinding) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.sysato.taurus_common.widget.TaurusTextView) bindings[3]
                , (com.sysato.taurus_common.widget.TaurusTextView) bindings[10]
                , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[4]
                , (com.sysato.taurus_common.widget.TaurusTextView) bindings[5]
                , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
                , (android.view.View) bindings[11]
        );

        this.roundLayout.setTag(null);

        this.bgImage = (ImageView) bindings[2];
        this.bgImage.setTag(null);
        this.cardLayout.setTag(null);
        this.contentNameText.setTag(null);
        this.rankNumber.setTag(null);
        this.suffixText.setTag(null);
        this.topPercentageText.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass binds everything, even before a d object is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 3 is set. It falls inside the 0xc mask in executeBindings, so every view is
            // rewritten on the next pass.
            mDirtyFlags = 0x8L;
        }
        challengeCard.invalidateAll();
        // The nested bindings are invalidated too, so their views are also rebound, and
        // hasPendingBindings stays true until all three have run.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (challengeCard.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42 is the id of the variable endingClassCardChallenge. Other ids change nothing and
        // return false.
        if (42 == variableId) {
            setEndingClassCardChallenge((com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEndingClassCardChallenge(com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity EndingClassCardChallenge) {
        this.endingClassCardChallenge = EndingClassCardChallenge;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // The field is written before the dirty bit and the rebind request, so the next
        // executeBindings reads the new object.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        challengeCard.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot: 0 is the challenge card binding and 1 is the footer. Any
        // other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItemWorkoutEndingClassCardPartChallengeCard((EndingClassCardChallengeBinding) object, fieldId);
            case 1:
                return onChangeItemFooterNormal((ItemEndingClassCardFooterBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemWorkoutEndingClassCardPartChallengeCard(EndingClassCardChallengeBinding mboundView1, int fieldId) {
        // Only field id 0 counts as a change. Other ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 lies outside the 0xc mask, so it makes hasPendingBindings true without
                // rewriting this card's views. The nested binding itself is still run by
                // executeBindingsOn.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemFooterNormal(ItemEndingClassCardFooterBinding mboundView2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The footer follows the same rule with bit 1, which is also outside the 0xc mask.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter racing with this pass sets its
            // bit again and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity endingClassCardChallenge = this.endingClassCardChallenge;
        java.lang.String endingClassCardChallengeWorkoutGradeTopPercentageString = null;
        com.sysato.taurus.entity.WorkoutResult endingClassCardChallengeWorkoutResult = null;
        BindingCommand endingClassCardChallengeOnCardClickBindCommand = null;
        com.sysato.taurus.entity.WorkoutRecord endingClassCardChallengeWorkoutRecord = null;
        java.lang.String endingClassCardChallengeWorkoutGradeUserCurrentRankPositionSuffix = null;
        java.lang.String endingClassCardChallengeWorkoutRecordContentName = null;
        java.lang.String endingClassCardChallengeWorkoutContentChallengeBgImage = null;
        com.sysato.taurus.entity.WorkoutContent endingClassCardChallengeWorkoutResultWorkoutContent = null;
        com.sysato.taurus.entity.WorkoutGrade endingClassCardChallengeWorkoutGrade = null;
        com.sysato.taurus.entity.WorkoutGrade.RankInfo endingClassCardChallengeWorkoutGradeUserCurrentRank = null;
        java.lang.String endingClassCardChallengeWorkoutGradeUserCurrentRankPosition = null;
        java.lang.String endingClassCardChallengeWorkoutGradeUserCurrentRankPosition1 = null;

        // 0xc selects bit 2 (a new d) and bit 3 (a full rebind). For example, flags of 0x4 after
        // the setter enter this block, while 0x1 alone from the challenge card skips it.
        if ((dirtyFlags & 0xcL) != 0) {


            if (endingClassCardChallenge != null) {
                // read endingClassCardChallenge.workoutRecord
                endingClassCardChallengeWorkoutRecord = endingClassCardChallenge.getWorkoutRecord();
                // read endingClassCardChallenge.onCardClickBindCommand
                endingClassCardChallengeOnCardClickBindCommand = endingClassCardChallenge.getOnCardClickBindCommand();
                // read endingClassCardChallenge.workoutResult
                endingClassCardChallengeWorkoutResult = endingClassCardChallenge.getWorkoutResult();
                // read endingClassCardChallenge.workoutGrade
                endingClassCardChallengeWorkoutGrade = endingClassCardChallenge.getWorkoutGrade();
            }


            if (endingClassCardChallengeWorkoutRecord != null) {
                // read endingClassCardChallenge.workoutRecord.contentName
                endingClassCardChallengeWorkoutRecordContentName = endingClassCardChallengeWorkoutRecord.getContentName();
            }


            // The background URL comes from the result's content, not from the record read above,
            // so a null result leaves the URL null even when a record exists.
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


            if (endingClassCardChallengeWorkoutResultWorkoutContent != null) {
                // read endingClassCardChallenge.workoutResult.workoutContent.challengeBgImage
                endingClassCardChallengeWorkoutContentChallengeBgImage = endingClassCardChallengeWorkoutResultWorkoutContent.getChallengeBgImage();
            }


            // position and positionSuffix come from the same rank object, so both stay null when
            // the grade or the rank is missing.
            if (endingClassCardChallengeWorkoutGradeUserCurrentRank != null) {
                // read endingClassCardChallenge.workoutGrade.userCurrentRank.position
                endingClassCardChallengeWorkoutGradeUserCurrentRankPosition = endingClassCardChallengeWorkoutGradeUserCurrentRank.getPosition();
                // read endingClassCardChallenge.workoutGrade.userCurrentRank.positionSuffix
                endingClassCardChallengeWorkoutGradeUserCurrentRankPositionSuffix = endingClassCardChallengeWorkoutGradeUserCurrentRank.getPositionSuffix();
            }

            // read ("" + endingClassCardChallenge.workoutGrade.userCurrentRank.position)
            endingClassCardChallengeWorkoutGradeUserCurrentRankPosition1 = ("" + (endingClassCardChallengeWorkoutGradeUserCurrentRankPosition != null ? endingClassCardChallengeWorkoutGradeUserCurrentRankPosition : ""));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            ClickCommandAdapter.onClickCommand(this.roundLayout, endingClassCardChallengeOnCardClickBindCommand, false);
            // Both nested bindings get the same d, which the footer takes through its
            // setEndingClassCard setter.
            this.footer.setEndingClassCard(endingClassCardChallenge);
            this.challengeCard.setEndingClassCardChallenge(endingClassCardChallenge);
            // Loads the background from the URL string; when any link of the chain is null, the
            // URL passed is null.
            ImageLoader.showImgUrl(this.bgImage, endingClassCardChallengeWorkoutContentChallengeBgImage, 0, 0, 0f, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentNameText, endingClassCardChallengeWorkoutRecordContentName);
            // The rank number view receives the concatenated text through the TextView text
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankNumber, endingClassCardChallengeWorkoutGradeUserCurrentRankPosition1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suffixText, endingClassCardChallengeWorkoutGradeUserCurrentRankPositionSuffix);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topPercentageText, endingClassCardChallengeWorkoutGradeTopPercentageString);
        }
        // Runs the nested bindings after their setters above, so the whole card updates in one
        // pass.
        executeBindingsOn(challengeCard);
        executeBindingsOn(footer);
    }

}
