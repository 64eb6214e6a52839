/*
 * Declares the typed binding for the medal item. It exposes no view fields, only one bindable
 * WorkoutMedal that the implementation turns into an image. Static inflate and bind methods create
 * instances for item_workout_medal with the default component, and setMedal is the single input.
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
import com.sysato.taurus.entity.WorkoutMedal;

/**
 * 奖章
 */
public abstract class WorkoutMedalBinding extends ViewDataBinding {

  /**
   * Last medal set; null until setMedal is called.
   */
  protected WorkoutMedal medal;

  /**
   * No views are passed up, so callers reach the layout only through getRoot.
   */
  protected WorkoutMedalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the medal, flag it dirty and request a rebind. The image loads on the
   * next binding pass.
   */
  public abstract void setMedal(@Nullable WorkoutMedal medal);

  /**
   * Returns the stored field without triggering any binding work.
   */
  @Nullable
  public WorkoutMedal getMedal() {
    return medal;
  }

  /**
   * Inflates with the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static WorkoutMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkoutMedalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_medal, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static WorkoutMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkoutMedalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_medal, null, false, component);
  }

  /**
   * Binds a view that is already the root of item_workout_medal.
   */
  public static WorkoutMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #bind(View)} version instead.
   */
  @Deprecated
  public static WorkoutMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout with an untyped component and casts the result to this
    // type.
    return (WorkoutMedalBinding)bind(component, view, R.layout.item_workout_medal);
  }
}
