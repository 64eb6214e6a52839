/*
 * Gives typed access to the views of the workout result movement item: a divider and four text
 * views for a movement's name, count, time and value. It also holds the movement bound to them.
 * The static inflate and bind factories work through ViewDataBinding with the
 * item_workout_result_movement layout. A concrete subclass fills the view fields through the
 * protected constructor and implements setMovement, so how a movement reaches the texts is decided
 * there.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.WorkoutSubSection;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * All five view fields are final and non-null, each assigned once from the inflated layout.
 */
public abstract class WorkoutResultMovementBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TaurusTextView tvMovementName;

  @NonNull
  public final TaurusTextView tvMovementCount;

  @NonNull
  public final TaurusTextView tvMovementTime;

  @NonNull
  public final TaurusTextView tvMovementValue;

  /**
   * Holds the movement last stored by the subclass's setter. It is null until one is set.
   */
  @Bindable
  protected WorkoutSubSection mMovement;

  protected WorkoutResultMovementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TaurusTextView tvMovementName,
      TaurusTextView tvMovementCount, TaurusTextView tvMovementTime, TaurusTextView tvMovementValue) {
    // _localFieldCount is the number of observables the subclass tracks, passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvMovementName = tvMovementName;
    this.tvMovementCount = tvMovementCount;
    this.tvMovementTime = tvMovementTime;
    this.tvMovementValue = tvMovementValue;
  }

  /**
   * Abstract, so the effect of a new movement on the views depends entirely on the subclass.
   */
  public abstract void setMovement(@Nullable WorkoutSubSection movement);

  /**
   * Returns the stored movement, or null before any is set.
   */
  @Nullable
  public WorkoutSubSection getMovement() {
    return mMovement;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * params and does not receive the view.
   */
  @NonNull
  public static WorkoutResultMovementBinding inflate(@NonNull LayoutInflater inflater,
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
  public static WorkoutResultMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkoutResultMovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_movement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item view gets no container layout params; a list adapter
   * usually attaches it later.
   */
  @NonNull
  public static WorkoutResultMovementBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static WorkoutResultMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkoutResultMovementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_movement, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout instead of creating a new view. The result is
   * cast, so a binding of another class ends in a ClassCastException.
   */
  public static WorkoutResultMovementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link androidx.databinding.DataBindingComponent} instance.
   * @param component
   * The {@link androidx.databinding.DataBindingComponent} which will be bound to the {@link 
   * ViewDataBinding}(s) in the inflated layout.
   */
  @Deprecated
  public static WorkoutResultMovementBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the movement layout id with the given component, which the caller's
    // overload sets to the default one.
    return (WorkoutResultMovementBinding)bind(component, view, R.layout.item_workout_result_movement);
  }
}
