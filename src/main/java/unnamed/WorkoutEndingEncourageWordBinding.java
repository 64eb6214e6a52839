/*
 * Declares the typed binding for the encourage-word item layout. It exposes the lottie animation,
 * the encouraging-words text and the head view as final fields, and holds one bindable
 * WorkoutGradeHolder. Static inflate and bind methods resolve item_workout_ending_encourage_word
 * and return an instance of this type. setEndingGrade is the only data input, and the getter
 * returns whatever was last set, which is null before the first call.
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
import com.sysato.taurus.ui.workout.ending.entity.WorkoutGradeHolder;
import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class WorkoutEndingEncourageWordBinding extends ViewDataBinding {

  @NonNull
  public final SafeLottieAnimationView lottieAnim;

  /**
   * Receives the holder's encouraging words on each binding pass, or null when the holder or its
   * grade is missing.
   */
  @NonNull
  public final TaurusTextView encouragingWordsText;

  /**
   * Only exposed here; no binding expression writes to it.
   */
  @NonNull
  public final View headView;

  /**
   * Last value passed to setEndingGrade. The implementation's executeBindings reads it once into a
   * local per pass.
   */
  protected WorkoutGradeHolder endingGrade;

  /**
   * Stores views already located in the inflated layout. _localFieldCount is forwarded unchanged
   * to ViewDataBinding.
   */
  protected WorkoutEndingEncourageWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SafeLottieAnimationView lottieAnim,
      TaurusTextView encouragingWordsText, View headView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnim = lottieAnim;
    this.encouragingWordsText = encouragingWordsText;
    this.headView = headView;
  }

  /**
   * Implementations store the holder, set the dirty bit and request a rebind. The texts change on
   * the next binding pass, not during this call.
   */
  public abstract void setEndingGrade(@Nullable WorkoutGradeHolder endingGrade);

  @Nullable
  public WorkoutGradeHolder getEndingGrade() {
    return endingGrade;
  }

  /**
   * Inflates with the default DataBindingComponent. The inflated view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static WorkoutEndingEncourageWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutEndingEncourageWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkoutEndingEncourageWordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_encourage_word, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static WorkoutEndingEncourageWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutEndingEncourageWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkoutEndingEncourageWordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_encourage_word, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout, using the default component.
   */
  public static WorkoutEndingEncourageWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #bind(View)} version instead.
   */
  @Deprecated
  public static WorkoutEndingEncourageWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WorkoutEndingEncourageWordBinding)bind(component, view, R.layout.item_workout_ending_encourage_word);
  }
}
