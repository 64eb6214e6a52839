/*
 * Defines the binding type for the class-card head layout. It exposes the cover image, the
 * content-info container and the content-name text, and holds a WorkoutEndingEntity. Static
 * inflate and bind helpers tie an instance to item_workout_ending_class_card_part_head, and the
 * subclass implements the setter that triggers a rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.WorkoutEndingEntity;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ItemEndingClassCardHeadBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cardView;

  @NonNull
  public final LinearLayout llContentInfo;

  @NonNull
  public final TaurusTextView tvContentName;

  /**
   * The card that the subclass's executeBindings reads from. It is null until it is set.
   */
  protected WorkoutEndingEntity mEndingClassCard;

  protected ItemEndingClassCardHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardView, LinearLayout llContentInfo,
      TaurusTextView tvContentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.llContentInfo = llContentInfo;
    this.tvContentName = tvContentName;
  }

  /**
   * An implementation must store the card and schedule a rebind so that the head views reflect it.
   */
  public abstract void setEndingClassCard(@Nullable WorkoutEndingEntity endingClassCard);

  @Nullable
  public WorkoutEndingEntity getEndingClassCard() {
    return mEndingClassCard;
  }

  @NonNull
  public static ItemEndingClassCardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the head layout. When attachToRoot is true the view is added to root; otherwise
    // root only shapes the layout parameters.
    return (ItemEndingClassCardHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEndingClassCardHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated unattached and without a parent.
    return (ItemEndingClassCardHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_head, null, false, component);
  }

  @NonNull
  public static ItemEndingClassCardHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardHeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. It must be the head layout's root for the cast to
    // succeed.
    return (ItemEndingClassCardHeadBinding)bind(component, view, R.layout.item_workout_ending_class_card_part_head);
  }
}
