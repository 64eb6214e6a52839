/*
 * Holds typed references to the views of the custom ending card and to the CreatedByEndingEntity
 * it shows. Static factories either inflate
 * R.layout.item_workout_ending_class_card_part_custom_card or attach to a view already built from
 * it, and the forms without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * constructor stores each view once and registers the nested medal binding. Subclasses implement
 * setEndingClassCardCustom and must store the value in mEndingClassCardCustom, which the getter
 * returns.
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
import com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ItemEndingClassCardCustomBinding extends ViewDataBinding {
  @NonNull
  public final AvatarNameWidget avatarNameWidget;

  /**
   * A binding for the nested medal layout rather than a view; it is registered as contained in the
   * constructor.
   */
  @NonNull
  public final IncludeEndingClassMedalBinding includeEndingClassMedal;

  @NonNull
  public final SysatoNumberView customTitleView;

  @NonNull
  public final TaurusTextView customTitleTextView;

  @NonNull
  public final SysatoNumberView customValueView;

  @NonNull
  public final TaurusTextView customDescView;

  @NonNull
  public final SysatoNumberView customSecondValueView;

  @NonNull
  public final TaurusTextView customSecondDescView;

  /**
   * The last entity set through setEndingClassCardCustom, or null before any set.
   */
  protected CreatedByEndingEntity mEndingClassCardCustom;

  protected ItemEndingClassCardCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarNameWidget avatarNameWidget,
      IncludeEndingClassMedalBinding includeEndingClassMedal, SysatoNumberView customTitleView,
      TaurusTextView customTitleTextView, SysatoNumberView customValueView,
      TaurusTextView customDescView, SysatoNumberView customSecondValueView,
      TaurusTextView customSecondDescView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarNameWidget = avatarNameWidget;
    this.includeEndingClassMedal = includeEndingClassMedal;
    // Registered right after assignment so the nested medal binding's rebind requests go through
    // this binding.
    setContainedBinding(this.includeEndingClassMedal);
    this.customTitleView = customTitleView;
    this.customTitleTextView = customTitleTextView;
    this.customValueView = customValueView;
    this.customDescView = customDescView;
    this.customSecondValueView = customSecondValueView;
    this.customSecondDescView = customSecondDescView;
  }

  /**
   * Implementations must store the value in mEndingClassCardCustom for the getter to return it;
   * null is accepted.
   */
  public abstract void setEndingClassCardCustom(
      @Nullable CreatedByEndingEntity endingClassCardCustom);

  @Nullable
  public CreatedByEndingEntity getEndingClassCardCustom() {
    return mEndingClassCardCustom;
  }

  @NonNull
  public static ItemEndingClassCardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the cast holds because the
    // layout id is the custom card's layout.
    return (ItemEndingClassCardCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_custom_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEndingClassCardCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEndingClassCardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return (ItemEndingClassCardCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_custom_card, null, false, component);
  }

  public static ItemEndingClassCardCustomBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEndingClassCardCustomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from the custom card layout; the layout id tells the
    // library which binding to build before the cast.
    return (ItemEndingClassCardCustomBinding)bind(component, view, R.layout.item_workout_ending_class_card_part_custom_card);
  }
}
