/*
 * Declares the binding type for the item_workout_result_rank_info layout and holds the RankItem
 * last set. It gives typed access to the layout's three icons, animation view, inner layout, four
 * texts and divider. A subclass implements setItem and passes every view reference into the
 * constructor. The static inflate and bind overloads create an instance for this layout, and the
 * overloads without a component forward DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.RankItem;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract  class ItemWorkoutResultRankInfoBinding extends ViewDataBinding {
  // variables
  protected RankItem mItem;

    // views
    @NonNull
    public final ImageView rankIcon;
    @NonNull
    public final ImageView crownIcon;
    @NonNull
    public final ImageView medalIcon;
    @NonNull
    public final SafeLottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout rankInfoLayout;
    @NonNull
    public final TaurusTextView titleText;
    @NonNull
    public final TaurusTextView valueText;
    @NonNull
    public final TaurusTextView subtitleText;
    @NonNull
    public final TaurusTextView unitText;
    @NonNull
    public final View dividerView;

    /**
     * The ten view parameters are stored in the order given. A subclass must pass them in this
     * same order, because several share a type and a swapped pair would still compile.
     */
    protected ItemWorkoutResultRankInfoBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView rankIcon
        , ImageView crownIcon
        , ImageView medalIcon
        , SafeLottieAnimationView animationView
        , ConstraintLayout rankInfoLayout
        , TaurusTextView titleText
        , TaurusTextView valueText
        , TaurusTextView subtitleText
        , TaurusTextView unitText
        , View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.rankIcon = rankIcon;
        this.crownIcon = crownIcon;
        this.medalIcon = medalIcon;
        this.animationView = animationView;
        this.rankInfoLayout = rankInfoLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.unitText = unitText;
        this.dividerView = dividerView;
    }
  public abstract void setItem(@Nullable RankItem Item);

  @Nullable
  public RankItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemWorkoutResultRankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultRankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_rank_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWorkoutResultRankInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultRankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout returns detached and gets no layout parameters from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_rank_info, null, false, bindingComponent);
    }
    @NonNull
    public static ItemWorkoutResultRankInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultRankInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_workout_result_rank_info.
        return (ItemWorkoutResultRankInfoBinding)bind(bindingComponent, view, R.layout.item_workout_result_rank_info);
    }
}
