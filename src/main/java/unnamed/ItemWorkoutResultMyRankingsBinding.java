/*
 * Declares the binding type for the item_workout_result_my_rankings layout. It exposes the
 * layout's group, text, number and gap views as public fields and holds the
 * PersonalRecordViewModel last set. The subclass supplies every view reference through the
 * constructor and implements setResultMyRanking, while getResultMyRanking only returns the stored
 * model. Static inflate and bind overloads create an instance for this layout, and the overloads
 * without a component forward DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.PersonalRecordViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract  class ItemWorkoutResultMyRankingsBinding extends ViewDataBinding {
  // variables
  protected PersonalRecordViewModel mResultMyRanking;

    // views
    @NonNull
    public final Group rankingGroup;
    @NonNull
    public final TaurusTextView personalRecordText;
    @NonNull
    public final TaurusTextView scoreDisplayText;
    @NonNull
    public final TaurusTextView positionDescText;
    @NonNull
    public final TaurusTextView pointsTitleText;
    @NonNull
    public final TaurusTextView rankedTitleText;
    @NonNull
    public final TaurusTextView recordTitleText;
    @NonNull
    public final TaurusTextView thisWorkoutText;
    /**
     * The two number views are a different widget type from the texts, yet the subclass fills them
     * through the same text setter.
     */
    @NonNull
    public final SysatoNumberView scoreNumberView;
    @NonNull
    public final SysatoNumberView positionNumberView;
    @NonNull
    public final TaurusTextView positionSuffixText;
    @NonNull
    public final View gapView;

    /**
     * The subclass's bindings array indexes must match this parameter order. Several parameters
     * share a type, so a swap would still compile but put the wrong view in a field.
     */
    protected ItemWorkoutResultMyRankingsBinding(Object bindingComponent, View root, int localFieldCount
        , Group rankingGroup
        , TaurusTextView personalRecordText
        , TaurusTextView scoreDisplayText
        , TaurusTextView positionDescText
        , TaurusTextView pointsTitleText
        , TaurusTextView rankedTitleText
        , TaurusTextView recordTitleText
        , TaurusTextView thisWorkoutText
        , SysatoNumberView scoreNumberView
        , SysatoNumberView positionNumberView
        , TaurusTextView positionSuffixText
        , View gapView) {
        super(bindingComponent, root, localFieldCount);
        this.rankingGroup = rankingGroup;
        this.personalRecordText = personalRecordText;
        this.scoreDisplayText = scoreDisplayText;
        this.positionDescText = positionDescText;
        this.pointsTitleText = pointsTitleText;
        this.rankedTitleText = rankedTitleText;
        this.recordTitleText = recordTitleText;
        this.thisWorkoutText = thisWorkoutText;
        this.scoreNumberView = scoreNumberView;
        this.positionNumberView = positionNumberView;
        this.positionSuffixText = positionSuffixText;
        this.gapView = gapView;
    }
  public abstract void setResultMyRanking(@Nullable PersonalRecordViewModel ResultMyRanking);

  @Nullable
  public PersonalRecordViewModel getResultMyRanking() {
        return mResultMyRanking;
    }

    @NonNull
    public static ItemWorkoutResultMyRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultMyRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_my_rankings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWorkoutResultMyRankingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultMyRankingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the layout stays detached until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_my_rankings, null, false, bindingComponent);
    }
    @NonNull
    public static ItemWorkoutResultMyRankingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultMyRankingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_workout_result_my_rankings.
        return (ItemWorkoutResultMyRankingsBinding)bind(bindingComponent, view, R.layout.item_workout_result_my_rankings);
    }
}
