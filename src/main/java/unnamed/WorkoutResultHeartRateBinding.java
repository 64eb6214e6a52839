/*
 * Gives typed access to the heart rate chart in the workout result heart rate item and holds the
 * heart rate model set on it. The static inflate and bind factories work through ViewDataBinding
 * with the item_workout_result_heart_rate layout. A concrete subclass fills the chart field
 * through the protected constructor and implements the model setter. The getter returns whatever
 * that setter last stored.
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
import com.sysato.taurus.ui.workout.result.entity.HeartRateViewModel;
import com.sysato.taurus.widget.HeartRateChartView;

/**
 * The chart is the only view exposed to callers, and it is assigned once in the constructor.
 */
public abstract class WorkoutResultHeartRateBinding extends ViewDataBinding {
  @NonNull
  public final HeartRateChartView heartRateChartView;

  /**
   * Held for callers to read back. The subclass's binding pass writes nothing to the chart, so the
   * model reaches it only if other code passes it on.
   */
  @Bindable
  protected HeartRateViewModel mResultHeartRate;

  protected WorkoutResultHeartRateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeartRateChartView heartRateChartView) {
    // The subclass passes 0 as the local field count because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.heartRateChartView = heartRateChartView;
  }

  public abstract void setResultHeartRate(@Nullable HeartRateViewModel resultHeartRate);

  /**
   * Returns the stored model, or null before any model is set.
   */
  @Nullable
  public HeartRateViewModel getResultHeartRate() {
    return mResultHeartRate;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static WorkoutResultHeartRateBinding inflate(@NonNull LayoutInflater inflater,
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
  public static WorkoutResultHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkoutResultHeartRateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_heart_rate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static WorkoutResultHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static WorkoutResultHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkoutResultHeartRateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_heart_rate, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout instead of inflating a new one. The cast fails
   * if a binding of another class comes back.
   */
  public static WorkoutResultHeartRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link androidx.databinding.DataBindingComponent} instance.
   * @param component
   * The {@link androidx.databinding.DataBindingComponent} which will be bound to the {@link 
   * ViewDataBinding}(s) in the inflated layout.
   */
  @Deprecated
  public static WorkoutResultHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkoutResultHeartRateBinding)bind(component, view, R.layout.item_workout_result_heart_rate);
  }
}
