/*
 * Gives callers typed access to the views of the workout result score item and to the score model
 * shown in it. The static inflate and bind factories create or attach the binding through
 * ViewDataBinding, always with the item_workout_result_sysato_score layout. A concrete subclass
 * fills the view fields through the protected constructor. The model goes in through the abstract
 * setResultSysatoScore, which the subclass below implements to mark the model dirty and schedule a
 * rebind. The getter hands the same model back unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.ResultSysatoScore;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Each view field is public, final and non-null. It is assigned once in the constructor from the
 * views found in the inflated layout, and it refers to the same view object for the whole life of
 * the binding.
 */
public abstract class WorkoutResultSysatoScoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llWorkoutLevel;

  @NonNull
  public final TaurusTextView tvRecord;

  @NonNull
  public final SysatoNumberView sysatoNumberView;

  @NonNull
  public final TaurusTextView topPercentageText;

  @NonNull
  public final TaurusTextView userGradeText;

  @NonNull
  public final View bottomGapView;

  /**
   * Written only by the subclass's setter and read at the start of each binding pass. It stays
   * null until a model is set.
   */
  @Bindable
  protected ResultSysatoScore mResultSysatoScore;

  protected WorkoutResultSysatoScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout llWorkoutLevel, TaurusTextView tvRecord,
      SysatoNumberView sysatoNumberView, TaurusTextView topPercentageText,
      TaurusTextView userGradeText, View bottomGapView) {
    // The subclass passes the views it found by slot, and _localFieldCount, the number of
    // observables it tracks, up to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.llWorkoutLevel = llWorkoutLevel;
    this.tvRecord = tvRecord;
    this.sysatoNumberView = sysatoNumberView;
    this.topPercentageText = topPercentageText;
    this.userGradeText = userGradeText;
    this.bottomGapView = bottomGapView;
  }

  /**
   * The implementation decides how a new model reaches the views. Null is allowed by the
   * annotation.
   */
  public abstract void setResultSysatoScore(@Nullable ResultSysatoScore resultSysatoScore);

  /**
   * Returns the last model passed to the setter, or null if none was passed or null was passed.
   */
  @Nullable
  public ResultSysatoScore getResultSysatoScore() {
    return mResultSysatoScore;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root still supplies layout
   * params for the new view, but the view is not added to it.
   */
  @NonNull
  public static WorkoutResultSysatoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link androidx.databinding.DataBindingComponent} instance.
   * @param component
   * The {@link androidx.databinding.DataBindingComponent} which will be bound to the {@link 
   * ViewDataBinding}(s) in the inflated layout.
   */
  @NonNull
  @Deprecated
  public static WorkoutResultSysatoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkoutResultSysatoScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_sysato_score, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static WorkoutResultSysatoScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link androidx.databinding.DataBindingComponent} instance.
   * @param component
   * The {@link androidx.databinding.DataBindingComponent} which will be bound to the {@link 
   * ViewDataBinding}(s) in the inflated layout.
   */
  @NonNull
  @Deprecated
  public static WorkoutResultSysatoScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkoutResultSysatoScoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_sysato_score, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating one, so the view should be the root of this
   * layout. The result is cast, so a binding of another class would end in a ClassCastException.
   */
  public static WorkoutResultSysatoScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link androidx.databinding.DataBindingComponent} instance.
   * @param component
   * The {@link androidx.databinding.DataBindingComponent} which will be bound to the {@link 
   * ViewDataBinding}(s) in the inflated layout.
   */
  @Deprecated
  public static WorkoutResultSysatoScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkoutResultSysatoScoreBinding)bind(component, view, R.layout.item_workout_result_sysato_score);
  }
}
