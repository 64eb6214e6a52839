/*
 * Holds typed references to the views of the weekly workout share card layout and to its one bound
 * variable, a WeeklyWorkoutViewModel. Callers get an instance through inflate or bind, which
 * resolve the concrete binding for R.layout.item_workout_share_card_weekly. Passing a model to the
 * abstract setShareWeeklyCard is what makes the views refresh. The view fields are final and are
 * assigned once in the constructor, so they refer to the same views for the life of the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class WorkoutShareCardWeeklyBinding extends ViewDataBinding {
  @NonNull
  public final AvatarNameWidget avatarName;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final RoundFrameLayout flSubContainer;

  @NonNull
  public final View itemFooterShare;

  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final RecyclerView rvDateList;

  @NonNull
  public final TaurusTextView tvContentName;

  @NonNull
  public final TaurusTextView tvDaysData;

  @NonNull
  public final TaurusTextView tvGoal;

  @NonNull
  public final TaurusTextView tvWeeklyOf;

  @NonNull
  public final TaurusTextView tvWorkoutDayTip;

  @NonNull
  public final TaurusTextView tvWorkoutTime;

  @NonNull
  public final View viewLine;

  /**
   * Last model passed to setShareWeeklyCard. It stays null until a model is set, and
   * getShareWeeklyCard returns it as is.
   */
  protected WeeklyWorkoutViewModel mShareWeeklyCard;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable fields the subclass watches and is passed straight to ViewDataBinding.
   */
  protected WorkoutShareCardWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarNameWidget avatarName, ConstraintLayout clCard, RoundFrameLayout flSubContainer,
      View itemFooterShare, ConstraintLayout llRoot, RecyclerView rvDateList,
      TaurusTextView tvContentName, TaurusTextView tvDaysData, TaurusTextView tvGoal,
      TaurusTextView tvWeeklyOf, TaurusTextView tvWorkoutDayTip, TaurusTextView tvWorkoutTime,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarName = avatarName;
    this.clCard = clCard;
    this.flSubContainer = flSubContainer;
    this.itemFooterShare = itemFooterShare;
    this.llRoot = llRoot;
    this.rvDateList = rvDateList;
    this.tvContentName = tvContentName;
    this.tvDaysData = tvDaysData;
    this.tvGoal = tvGoal;
    this.tvWeeklyOf = tvWeeklyOf;
    this.tvWorkoutDayTip = tvWorkoutDayTip;
    this.tvWorkoutTime = tvWorkoutTime;
    this.viewLine = viewLine;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setShareWeeklyCard(@Nullable WeeklyWorkoutViewModel shareWeeklyCard);

  @Nullable
  public WeeklyWorkoutViewModel getShareWeeklyCard() {
    return mShareWeeklyCard;
  }

  @NonNull
  public static WorkoutShareCardWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutShareCardWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class registered for this layout
    // id.
    return (WorkoutShareCardWeeklyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_share_card_weekly, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutShareCardWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutShareCardWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return (WorkoutShareCardWeeklyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_share_card_weekly, null, false, component);
  }

  @NonNull
  public static WorkoutShareCardWeeklyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutShareCardWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.item_workout_share_card_weekly for the cast to hold.
    return (WorkoutShareCardWeeklyBinding)bind(component, view, R.layout.item_workout_share_card_weekly);
  }
}
