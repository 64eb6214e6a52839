/*
 * Gives typed access to the views of the workout result medal item and holds the medal list model
 * shown in it. The static inflate and bind factories go through ViewDataBinding with the
 * item_workout_result_medal layout. A concrete subclass supplies the views to the protected
 * constructor and implements the setter, which in the class below marks the model dirty and
 * schedules a rebind. The getter returns the last model stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.MedalListViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * The image, the RecyclerView and the title text are each assigned once from the inflated layout
 * and never replaced.
 */
public abstract class WorkoutResultMedalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final RecyclerView rvMedals;

  @NonNull
  public final TaurusTextView tvMedalTitle;

  /**
   * Read at the start of each binding pass in the subclass. It stays null until a model is set.
   */
  @Bindable
  protected MedalListViewModel mResultMedal;

  protected WorkoutResultMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMedal, RecyclerView rvMedals, TaurusTextView tvMedalTitle) {
    // _localFieldCount comes from the subclass, which passes 1 for the model's observable data
    // list.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedal = ivMedal;
    this.rvMedals = rvMedals;
    this.tvMedalTitle = tvMedalTitle;
  }

  public abstract void setResultMedal(@Nullable MedalListViewModel resultMedal);

  /**
   * Returns the last model stored, or null.
   */
  @Nullable
  public MedalListViewModel getResultMedal() {
    return mResultMedal;
  }

  /**
   * Uses DataBindingUtil's default component. root supplies layout params even when attachToRoot
   * is false.
   */
  @NonNull
  public static WorkoutResultMedalBinding inflate(@NonNull LayoutInflater inflater,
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
  public static WorkoutResultMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkoutResultMedalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_medal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is unattached and has no container layout params.
   */
  @NonNull
  public static WorkoutResultMedalBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static WorkoutResultMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkoutResultMedalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_medal, null, false, component);
  }

  /**
   * Binds an existing root view of this layout. The result is cast, so a binding of another class
   * throws a ClassCastException.
   */
  public static WorkoutResultMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives {@link androidx.databinding.DataBindingComponent} instance.
   * @param component
   * The {@link androidx.databinding.DataBindingComponent} which will be bound to the {@link 
   * ViewDataBinding}(s) in the inflated layout.
   */
  @Deprecated
  public static WorkoutResultMedalBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkoutResultMedalBinding)bind(component, view, R.layout.item_workout_result_medal);
  }
}
