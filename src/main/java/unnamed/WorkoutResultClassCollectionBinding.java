/*
 * Declares the typed binding for the result class-collection item. It exposes the title text and
 * divider views and holds one bindable SubjectViewModel. Static inflate and bind methods create
 * instances for item_workout_result_class_collection, defaulting to DataBindingUtil's default
 * component. Callers supply the model through setResultProgram.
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
import com.sysato.taurus.ui.workout.result.entity.SubjectViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class WorkoutResultClassCollectionBinding extends ViewDataBinding {

  /**
   * Exposed for callers; set once in the constructor.
   */
  @NonNull
  public final View divider;

  /**
   * Title view; set once in the constructor and final afterwards.
   */
  @NonNull
  public final TaurusTextView titleText;

  /**
   * Holds the last model a subclass stores. getResultProgram reads it directly and returns null
   * before any assignment.
   */
  protected SubjectViewModel resultProgram;

  /**
   * The argument order puts titleText before divider, the opposite of the field declarations.
   */
  protected WorkoutResultClassCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TaurusTextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
  }

  /**
   * getResultProgram reads the resultProgram field, so an implementation of this setter has to
   * assign that field for the getter to see the value.
   */
  public abstract void setResultProgram(@Nullable SubjectViewModel resultProgram);

  @Nullable
  public SubjectViewModel getResultProgram() {
    return resultProgram;
  }

  /**
   * Inflates with the default component and attaches to root only when attachToRoot is true.
   */
  @NonNull
  public static WorkoutResultClassCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater, ViewGroup, boolean)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutResultClassCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkoutResultClassCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_class_collection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static WorkoutResultClassCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #inflate(LayoutInflater)} version instead.
   */
  @NonNull
  @Deprecated
  public static WorkoutResultClassCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WorkoutResultClassCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_class_collection, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static WorkoutResultClassCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * Use the {@link #bind(View)} version instead.
   */
  @Deprecated
  public static WorkoutResultClassCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component arrives untyped; the binding found for this layout is cast to this type.
    return (WorkoutResultClassCollectionBinding)bind(component, view, R.layout.item_workout_result_class_collection);
  }
}
