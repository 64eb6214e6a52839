/*
 * Defines the binding type for the class-card footer layout, which exposes its arrow image and a
 * WorkoutEndingEntity field. Static inflate and bind helpers build an instance for the
 * item_workout_ending_class_card_part_footer layout, and the subclass supplies the setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.WorkoutEndingEntity;

public abstract class ItemEndingClassCardFooterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivArrow;

  /**
   * Holds the last card passed to setEndingClassCard and is returned by getEndingClassCard. It is
   * null until a card is set.
   */
  protected WorkoutEndingEntity mEndingClassCard;

  protected ItemEndingClassCardFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
  }

  public abstract void setEndingClassCard(@Nullable WorkoutEndingEntity endingClassCard);

  @Nullable
  public WorkoutEndingEntity getEndingClassCard() {
    return mEndingClassCard;
  }

  @NonNull
  public static ItemEndingClassCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. The overload that takes a component
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return (ItemEndingClassCardFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEndingClassCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return (ItemEndingClassCardFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_footer, null, false, component);
  }

  @NonNull
  public static ItemEndingClassCardFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The view must come from the footer layout for the
    // cast to hold.
    return (ItemEndingClassCardFooterBinding)bind(component, view, R.layout.item_workout_ending_class_card_part_footer);
  }
}
