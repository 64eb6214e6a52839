/*
 * Declares the typed binding for the ongoing-program ending item. It exposes ten final views,
 * including the card root, the name and count views, a progress view, a lottie animation and week
 * tips. It also holds one bindable SimpleProgramEndingEntity. The root ConstraintLayout is a
 * public field here, and implementations attach the entity's click command to it. Static inflate
 * and bind methods produce instances for item_workout_ending_program_ongoing, and
 * setEndingProgramOngoing is the only data input.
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
import com.sysato.taurus.ui.workout.ending.entity.SimpleProgramEndingEntity;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * 结束时进行中的计划
 */
public abstract class WorkoutEndingProgramOngoingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Receives the completed course count as a decimal string, or "0" when no program is present.
   */
  @NonNull
  public final com.sysato.taurus_base.widget.SysatoNumberView completedCountView;

  /**
   * Receives the program name, or null when the entity or its program is missing.
   */
  @NonNull
  public final TaurusTextView nameText;

  /**
   * Not driven by the binding; callers control playback.
   */
  @NonNull
  public final SafeLottieAnimationView planProgressLottie;

  @NonNull
  public final TaurusTextView planWeekTips;

  @NonNull
  public final com.sysato.taurus_common.widget.PlanTimeStampView programProgressView;

  @NonNull
  public final TaurusTextView programProgressText;

  /**
   * Card root. Each binding pass attaches the entity's click command to it, so a tap on the whole
   * card runs that command.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Receives the program's total course count string unchanged, or null.
   */
  @NonNull
  public final com.sysato.taurus_base.widget.SysatoNumberView totalCountView;

  /**
   * Only exposed; the binding never touches it.
   */
  @NonNull
  public final View viewLine;

  /**
   * Last entity set; read once per pass by executeBindings.
   */
  protected SimpleProgramEndingEntity endingProgramOngoing;

  /**
   * Argument order differs from field order; for example, programProgressText is the eighth view
   * argument. Implementations must follow this constructor order.
   */
  protected WorkoutEndingProgramOngoingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon, ConstraintLayout rootLayout,
      SafeLottieAnimationView planProgressLottie, TaurusTextView planWeekTips,
      com.sysato.taurus_common.widget.PlanTimeStampView programProgressView,
      com.sysato.taurus_base.widget.SysatoNumberView completedCountView,
      com.sysato.taurus_base.widget.SysatoNumberView totalCountView,
      TaurusTextView programProgressText, TaurusTextView nameText, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.rootLayout = rootLayout;
    this.planProgressLottie = planProgressLottie;
    this.programProgressText = programProgressText;
    this.programProgressView = programProgressView;
    this.completedCountView = completedCountView;
    this.totalCountView = totalCountView;
    this.planWeekTips = planWeekTips;
    this.nameText = nameText;
    this.viewLine = viewLine;
  }

  /**
   * Implementations flag the change and request a rebind. The click command and texts update on
   * the next pass.
   */
  public abstract void setEndingProgramOngoing(
      @Nullable SimpleProgramEndingEntity endingProgramOngoing);

  @Nullable
  public SimpleProgramEndingEntity getEndingProgramOngoing() {
    return endingProgramOngoing;
  }

  /**
   * Inflates with the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static WorkoutEndingProgramOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutEndingProgramOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkoutEndingProgramOngoingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_program_ongoing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static WorkoutEndingProgramOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutEndingProgramOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkoutEndingProgramOngoingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_program_ongoing, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout.
   */
  public static WorkoutEndingProgramOngoingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #bind(View)} version instead.
   */
  @Deprecated
  public static WorkoutEndingProgramOngoingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WorkoutEndingProgramOngoingBinding)bind(component, view, R.layout.item_workout_ending_program_ongoing);
  }
}
