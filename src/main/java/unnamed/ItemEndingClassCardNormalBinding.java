/*
 * Defines the binding type for the normal class-card layout. It exposes the avatar/name widget,
 * the included medal binding, the calorie and duration number views and their labels, and holds a
 * SimpleEndingEntity. Static inflate and bind helpers tie it to
 * item_workout_ending_class_card_part_normal_card, and the subclass implements the setter and the
 * binding logic.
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
import com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ItemEndingClassCardNormalBinding extends ViewDataBinding {

  @NonNull
  public final AvatarNameWidget avatarNameWidget;

  /**
   * The medal section's own binding object. It is registered as a child so that it takes part in
   * the parent's binding passes.
   */
  @NonNull
  public final IncludeEndingClassMedalBinding includeEndingClassMedal;

  @NonNull
  public final SysatoNumberView fnvCalories;

  @NonNull
  public final TaurusTextView tvCalTip;

  @NonNull
  public final TaurusTextView tvTotal;

  @NonNull
  public final SysatoNumberView fnvDuration;

  @NonNull
  public final TaurusTextView tvTime;

  /**
   * The entity read by executeBindings in the subclass. It is null until setEndingClassCardNormal
   * is called.
   */
  protected SimpleEndingEntity mEndingClassCardNormal;

  protected ItemEndingClassCardNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarNameWidget avatarNameWidget,
      IncludeEndingClassMedalBinding includeEndingClassMedal, SysatoNumberView fnvCalories,
      TaurusTextView tvCalTip, TaurusTextView tvTotal, SysatoNumberView fnvDuration,
      TaurusTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarNameWidget = avatarNameWidget;
    this.includeEndingClassMedal = includeEndingClassMedal;
    // Registering the include as a contained binding links it to this binding. This registration
    // must follow the field assignment, because it takes the stored reference.
    setContainedBinding(this.includeEndingClassMedal);
    this.fnvCalories = fnvCalories;
    this.tvCalTip = tvCalTip;
    this.tvTotal = tvTotal;
    this.fnvDuration = fnvDuration;
    this.tvTime = tvTime;
  }

  /**
   * An implementation must store the entity and schedule a rebind of the card views.
   */
  public abstract void setEndingClassCardNormal(@Nullable SimpleEndingEntity endingClassCardNormal);

  @Nullable
  public SimpleEndingEntity getEndingClassCardNormal() {
    return mEndingClassCardNormal;
  }

  @NonNull
  public static ItemEndingClassCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated card is added to root; otherwise it is only laid out
    // against root.
    return (ItemEndingClassCardNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_normal_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEndingClassCardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller is responsible for adding the view
    // to a parent.
    return (ItemEndingClassCardNormalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_normal_card, null, false, component);
  }

  @NonNull
  public static ItemEndingClassCardNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. It must be the normal-card layout's root for the cast
    // to hold.
    return (ItemEndingClassCardNormalBinding)bind(component, view, R.layout.item_workout_ending_class_card_part_normal_card);
  }
}
