/*
 * Declares the binding for the item_workout_ending_class_card_custom layout: typed references to
 * its views, two nested bindings for the included card and footer parts, and the
 * CreatedByEndingEntity currently bound. The concrete subclass stores the entity through the
 * abstract setter and later pushes it into the views and nested bindings. The static inflate and
 * bind factories return instances for this layout id through ViewDataBinding.inflateInternal and
 * bind, with the default binding component unless one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity;
import com.sysato.taurus.widget.NineGridRotationView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class EndingClassCardCustomBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout roundLayout;

  @NonNull
  public final Guideline guideline49;

  @NonNull
  public final Guideline guideline57;

  /**
   * Nested binding for the included footer part; it is registered as a contained binding in the
   * constructor.
   */
  @NonNull
  public final ItemEndingClassCardFooterBinding footerBinding;

  /**
   * Nested binding for the included custom-card part; it is registered as a contained binding in
   * the constructor.
   */
  @NonNull
  public final ItemEndingClassCardCustomBinding customCardBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TaurusTextView contentNameView;

  @NonNull
  public final TaurusTextView createdNameView;

  @NonNull
  public final View lineView;

  @NonNull
  public final NineGridRotationView nineGridRotationView;

  /**
   * Last entity given to the setter, null until one is set; the subclass reads it when it executes
   * bindings.
   */
  protected CreatedByEndingEntity mEndingClassCardCustom;

  /**
   * Receives the views already found by the subclass's view mapping, so each argument must be the
   * view of the matching type from the inflated layout.
   */
  protected EndingClassCardCustomBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RoundFrameLayout roundLayout, Guideline guideline49, Guideline guideline57,
      ItemEndingClassCardFooterBinding footerBinding, ItemEndingClassCardCustomBinding customCardBinding,
      ConstraintLayout rootLayout, TaurusTextView contentNameView, TaurusTextView createdNameView, View lineView,
      NineGridRotationView nineGridRotationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLayout = roundLayout;
    this.guideline49 = guideline49;
    this.guideline57 = guideline57;
    this.footerBinding = footerBinding;
    // Registers the footer binding as contained in this one, so its rebind requests are routed
    // through this binding instead of being scheduled on their own.
    setContainedBinding(this.footerBinding);
    this.customCardBinding = customCardBinding;
    // Same registration for the custom-card binding; without it that part would rebind apart from
    // its parent.
    setContainedBinding(this.customCardBinding);
    this.rootLayout = rootLayout;
    this.contentNameView = contentNameView;
    this.createdNameView = createdNameView;
    this.lineView = lineView;
    this.nineGridRotationView = nineGridRotationView;
  }

  /**
   * Implementations store the entity, mark it dirty and request a rebind; null is accepted and
   * clears the bound values.
   */
  public abstract void setEndingClassCardCustom(@Nullable CreatedByEndingEntity endingClassCardCustom);

  @Nullable
  public CreatedByEndingEntity getEndingClassCardCustom() {
    return mEndingClassCardCustom;
  }

  @NonNull
  public static EndingClassCardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndingClassCardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root is only used
    // for layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_custom, root, attachToRoot, component);
  }

  @NonNull
  public static EndingClassCardCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndingClassCardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the result detached and without parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_custom, null, false, component);
  }

  public static EndingClassCardCustomBinding bind(@NonNull View view) {
    // Binds an already inflated view, which must be the root of an
    // item_workout_ending_class_card_custom layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndingClassCardCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id returns a subclass of this binding.
    return (EndingClassCardCustomBinding)bind(component, view, R.layout.item_workout_ending_class_card_custom);
  }
}
