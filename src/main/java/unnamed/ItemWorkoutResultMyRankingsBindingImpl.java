/*
 * Fills the my-rankings card from a PersonalRecordViewModel: whether the ranking group shows, the
 * all-time personal best score and position description, and the current rank's score, position
 * and suffix. Setting the model sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the lock and, if either bit is set, walks model, workout grade
 * and the two rank records. It stops at the first null and then writes all six views. A missing
 * level leaves its strings null.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutGrade;
import com.sysato.taurus.ui.workout.result.entity.PersonalRecordViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public class ItemWorkoutResultMyRankingsBindingImpl extends ItemWorkoutResultMyRankingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_record, 7);
        sViewsWithIds.put(R.id.tv_this_workout, 8);
        sViewsWithIds.put(R.id.tv_pts_title, 9);
        sViewsWithIds.put(R.id.tv_ranked_title, 10);
        sViewsWithIds.put(R.id.view_gap, 11);
        sViewsWithIds.put(R.id.tv_personal_record, 12);
    }

    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemWorkoutResultMyRankingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 to 6 are the bound views located by tag, and 7 to 12
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemWorkoutResultMyRankingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Group) bindings[6]
            , (TaurusTextView) bindings[12]
            , (TaurusTextView) bindings[4]
            , (TaurusTextView) bindings[5]
            , (TaurusTextView) bindings[9]
            , (TaurusTextView) bindings[10]
            , (TaurusTextView) bindings[7]
            , (TaurusTextView) bindings[8]
            , (SysatoNumberView) bindings[1]
            , (SysatoNumberView) bindings[2]
            , (TaurusTextView) bindings[3]
            , (View) bindings[11]
        );
        // Only the root and the six bound views have their tags cleared. The id-located views are
        // left as they are.
        this.rankingGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scoreDisplayText.setTag(null);
        this.positionDescText.setTag(null);
        this.scoreNumberView.setTag(null);
        this.positionNumberView.setTag(null);
        this.positionSuffixText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id accepted, and the setter announces the same id through
        // notifyPropertyChanged.
        if (22 == variableId) {
            setResultMyRanking((PersonalRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultMyRanking(@Nullable PersonalRecordViewModel ResultMyRanking) {
        this.mResultMyRanking = ResultMyRanking;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so a change made during a rebind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalRecordViewModel resultMyRanking = mResultMyRanking;
        // 0 is View.VISIBLE, so the group shows unless hidePersonalRecord is true.
        int rankingGroupVisibility = 0;
        boolean resultMyRankingHidePersonalRecord = false;
        WorkoutGrade resultMyRankingWorkoutGrade = null;
        WorkoutGrade.RankInfo resultMyRankingWorkoutGradeAllTimePersonalBest = null;
        WorkoutGrade.RankInfo resultMyRankingWorkoutGradeUserCurrentRank = null;
        java.lang.String resultMyRankingWorkoutGradeAllTimePersonalBestScoreDisplay = null;
        java.lang.String resultMyRankingWorkoutGradeAllTimePersonalBestPositionDesc = null;
        java.lang.String resultMyRankingWorkoutGradeUserCurrentRankScoreDisplay = null;
        java.lang.String resultMyRankingWorkoutGradeUserCurrentRankPosition = null;
        java.lang.String resultMyRankingWorkoutGradeUserCurrentRankPositionSuffix = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model, hidePersonalRecord stays false and the grade stays null. The
                // group is then visible and all five texts are set to null.
                if (resultMyRanking != null) {
                    // read resultMyRanking.hidePersonalRecord
                    resultMyRankingHidePersonalRecord = resultMyRanking.hidePersonalRecord();
                    // read resultMyRanking.workoutGrade
                    resultMyRankingWorkoutGrade = resultMyRanking.getWorkoutGrade();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (resultMyRankingHidePersonalRecord) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // No else branch is needed because the local starts at 0 on every pass. A model
                // that switches back to false therefore shows the group again.
                if (resultMyRankingHidePersonalRecord) {
                    rankingGroupVisibility = View.GONE;
                }


                // Each rank record is read only if the grade exists, and each string only if its
                // record exists. Example: a grade with an all-time best but no current rank fills
                // scoreDisplayText and positionDescText. The score number, position number and
                // suffix are then left null.
                if ((resultMyRankingWorkoutGrade) != (null)) {

                    resultMyRankingWorkoutGradeAllTimePersonalBest = resultMyRankingWorkoutGrade.getAllTimePersonalBest();
                    resultMyRankingWorkoutGradeUserCurrentRank = resultMyRankingWorkoutGrade.getUserCurrentRank();
                }

                if ((resultMyRankingWorkoutGradeAllTimePersonalBest) != (null)) {

                    resultMyRankingWorkoutGradeAllTimePersonalBestScoreDisplay = resultMyRankingWorkoutGradeAllTimePersonalBest.getScoreDisplay();
                    resultMyRankingWorkoutGradeAllTimePersonalBestPositionDesc = resultMyRankingWorkoutGradeAllTimePersonalBest.getPositionDesc();
                }

                if ((resultMyRankingWorkoutGradeUserCurrentRank) != (null)) {

                    resultMyRankingWorkoutGradeUserCurrentRankPosition = resultMyRankingWorkoutGradeUserCurrentRank.getPosition();
                    resultMyRankingWorkoutGradeUserCurrentRankPositionSuffix = resultMyRankingWorkoutGradeUserCurrentRank.getPositionSuffix();
                    resultMyRankingWorkoutGradeUserCurrentRankScoreDisplay = resultMyRankingWorkoutGradeUserCurrentRank.getScoreDisplay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The current rank's score and position go to the two number views. The personal best
            // feeds the two plain text views.
            this.rankingGroup.setVisibility(rankingGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreDisplayText, resultMyRankingWorkoutGradeAllTimePersonalBestScoreDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionDescText, resultMyRankingWorkoutGradeAllTimePersonalBestPositionDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreNumberView, resultMyRankingWorkoutGradeUserCurrentRankScoreDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionNumberView, resultMyRankingWorkoutGradeUserCurrentRankPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionSuffixText, resultMyRankingWorkoutGradeUserCurrentRankPositionSuffix);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // No observable fields are registered (localFieldCount is 0), so there is nothing
                // to react to.
                return false;
        }
        return false;
    }
}
