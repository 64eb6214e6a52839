/*
 * Gives typed access to the day-name and day-number views of one day cell, plus the
 * DailyWorkoutCompletion bound to it. Instances come from inflate or bind on
 * R.layout.item_workout_share_weekly_data. The abstract setDailyWorkout is how a day is pushed in
 * and the views refreshed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutGoalPerformance;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class WorkoutShareWeeklyDataBinding extends ViewDataBinding {
  @NonNull
  public final TaurusTextView tvDayData;

  @NonNull
  public final TaurusTextView tvDayName;

  /**
   * Day shown by this cell. It is null until setDailyWorkout is called, and getDailyWorkout
   * returns it unchanged.
   */
  protected WorkoutGoalPerformance.DailyWorkoutCompletion mDailyWorkout;

  /**
   * Stores views the subclass has already located. The final fields are assigned only here.
   */
  protected WorkoutShareWeeklyDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusTextView tvDayData, TaurusTextView tvDayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDayData = tvDayData;
    this.tvDayName = tvDayName;
  }

  /**
   * The subclass stores the day, marks it dirty and requests a rebind.
   */
  public abstract void setDailyWorkout(@Nullable WorkoutGoalPerformance.DailyWorkoutCompletion dailyWorkout);

  @Nullable
  public WorkoutGoalPerformance.DailyWorkoutCompletion getDailyWorkout() {
    return mDailyWorkout;
  }

  @NonNull
  public static WorkoutShareWeeklyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutShareWeeklyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class registered for this layout
    // id.
    return (WorkoutShareWeeklyDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_share_weekly_data, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutShareWeeklyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutShareWeeklyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the root to a hierarchy itself.
    return (WorkoutShareWeeklyDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_share_weekly_data, null, false, component);
  }

  @NonNull
  public static WorkoutShareWeeklyDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkoutShareWeeklyDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_workout_share_weekly_data for the cast to hold.
    return (WorkoutShareWeeklyDataBinding)bind(component, view, R.layout.item_workout_share_weekly_data);
  }
}
