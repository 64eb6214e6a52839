/*
 * Declares the typed binding for the program-detail ending item. It exposes eleven final views: an
 * arrow, a title group, a progress recycler, and numeric calorie, count and duration views with
 * their tip labels. It also holds one bindable ProgramProgressEndingEntity. The constructor takes
 * its view arguments in a different order from the field declarations, so implementations must
 * follow the constructor order. Static inflate and bind methods produce instances for
 * item_workout_ending_program_detail, and setEndingClassProgramDetail is the single input that
 * drives the displayed values.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.ProgramProgressEndingEntity;
import com.sysato.taurus_common.widget.NoneScrollRecycleView;

/**
 * 结束详情
 */
public abstract class WorkoutEndingProgramDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Static label; the binding never writes to it.
   */
  @NonNull
  public final com.sysato.taurus_common.widget.TaurusTextView calTipText;

  /**
   * Receives the program's total calories as a decimal string, such as "250". It shows "0" when no
   * program is present.
   */
  @NonNull
  public final com.sysato.taurus_base.widget.SysatoNumberView caloriesView;

  /**
   * Receives the completed course count as a decimal string. It falls back to "0" when the program
   * is missing.
   */
  @NonNull
  public final com.sysato.taurus_base.widget.SysatoNumberView completedCountView;

  /**
   * Receives totalDurationMinute exactly as the program supplies it, or null.
   */
  @NonNull
  public final com.sysato.taurus_base.widget.SysatoNumberView durationView;

  /**
   * Receives the program name, or null when the entity or its program is missing.
   */
  @NonNull
  public final com.sysato.taurus_common.widget.TaurusTextView nameText;

  /**
   * Static label; the binding never writes to it.
   */
  @NonNull
  public final com.sysato.taurus_common.widget.TaurusTextView progressTipText;

  /**
   * Not populated by the binding; callers must attach an adapter and data themselves.
   */
  @NonNull
  public final NoneScrollRecycleView recyclerViewProgramProgress;

  /**
   * Receives the total course count string unchanged from the program, unlike the completed count,
   * which is converted from a number.
   */
  @NonNull
  public final com.sysato.taurus_base.widget.SysatoNumberView totalCourseCountView;

  /**
   * Static label; the binding never writes to it.
   */
  @NonNull
  public final com.sysato.taurus_common.widget.TaurusTextView timeTipText;

  /**
   * Exposed for callers to toggle the grouped title views; the binding leaves it alone.
   */
  @NonNull
  public final Group titleGroup;

  /**
   * Last entity set; null until setEndingClassProgramDetail is called.
   */
  protected ProgramProgressEndingEntity endingClassProgramDetail;

  /**
   * Implementations must pass views in this argument order: arrow, recycler, group, then the
   * calorie, name, count and duration views interleaved with their tips.
   */
  protected WorkoutEndingProgramDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowIcon,
      NoneScrollRecycleView recyclerViewProgramProgress, Group titleGroup,
      com.sysato.taurus_base.widget.SysatoNumberView caloriesView,
      com.sysato.taurus_common.widget.TaurusTextView calTipText,
      com.sysato.taurus_common.widget.TaurusTextView nameText,
      com.sysato.taurus_base.widget.SysatoNumberView completedCountView,
      com.sysato.taurus_base.widget.SysatoNumberView totalCourseCountView,
      com.sysato.taurus_common.widget.TaurusTextView progressTipText,
      com.sysato.taurus_base.widget.SysatoNumberView durationView,
      com.sysato.taurus_common.widget.TaurusTextView timeTipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.recyclerViewProgramProgress = recyclerViewProgramProgress;
    this.titleGroup = titleGroup;
    this.caloriesView = caloriesView;
    this.calTipText = calTipText;
    this.nameText = nameText;
    this.completedCountView = completedCountView;
    this.totalCourseCountView = totalCourseCountView;
    this.progressTipText = progressTipText;
    this.durationView = durationView;
    this.timeTipText = timeTipText;
  }

  /**
   * Implementations flag the entity dirty and request a rebind. The values reach the views on the
   * next binding pass.
   */
  public abstract void setEndingClassProgramDetail(
      @Nullable ProgramProgressEndingEntity endingClassProgramDetail);

  @Nullable
  public ProgramProgressEndingEntity getEndingClassProgramDetail() {
    return endingClassProgramDetail;
  }

  /**
   * Inflates with the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static WorkoutEndingProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutEndingProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkoutEndingProgramDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_program_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static WorkoutEndingProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutEndingProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkoutEndingProgramDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_program_detail, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout, using the default component.
   */
  public static WorkoutEndingProgramDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #bind(View)} version instead.
   */
  @Deprecated
  public static WorkoutEndingProgramDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WorkoutEndingProgramDetailBinding)bind(component, view, R.layout.item_workout_ending_program_detail);
  }
}
