/*
 * Declares the binding for the item_workout_ending_class_card_normal layout: typed references to
 * its round container, root and line views, three nested bindings for the included head,
 * normal-card and footer parts, and the SimpleEndingEntity currently bound. The concrete subclass
 * stores the entity through the abstract setter and spreads it to all three nested bindings. The
 * static inflate and bind factories get instances for this layout id through
 * ViewDataBinding.inflateInternal and bind, with the default component unless one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class EndingClassCardNormalBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout roundLayout;

  @NonNull
  public final ItemEndingClassCardFooterBinding footerBinding;

  @NonNull
  public final ItemEndingClassCardHeadBinding headBinding;

  @NonNull
  public final ItemEndingClassCardNormalBinding normalCardBinding;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View lineView;

  /**
   * Last entity given to the setter, null until one is set; the subclass reads it during
   * executeBindings.
   */
  protected SimpleEndingEntity mEndingClassCardNormal;

  /**
   * Each argument must be the matching view or nested binding found by the subclass's mapping of
   * the inflated layout.
   */
  protected EndingClassCardNormalBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, RoundFrameLayout roundLayout, ItemEndingClassCardFooterBinding footerBinding,
      ItemEndingClassCardHeadBinding headBinding, ItemEndingClassCardNormalBinding normalCardBinding,
      ConstraintLayout rootLayout, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundLayout = roundLayout;
    this.footerBinding = footerBinding;
    // Each nested binding is registered as contained, so its rebind requests go through this
    // binding and all parts update in one pass.
    setContainedBinding(this.footerBinding);
    this.headBinding = headBinding;
    setContainedBinding(this.headBinding);
    this.normalCardBinding = normalCardBinding;
    setContainedBinding(this.normalCardBinding);
    this.rootLayout = rootLayout;
    this.lineView = lineView;
  }

  /**
   * Implementations store the entity, set its dirty bit and request a rebind; null clears the
   * bound values.
   */
  public abstract void setEndingClassCardNormal(@Nullable SimpleEndingEntity endingClassCardNormal);

  @Nullable
  public SimpleEndingEntity getEndingClassCardNormal() {
    return mEndingClassCardNormal;
  }

  @NonNull
  public static EndingClassCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndingClassCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_normal, root, attachToRoot, component);
  }

  @NonNull
  public static EndingClassCardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndingClassCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_normal, null, false, component);
  }

  public static EndingClassCardNormalBinding bind(@NonNull View view) {
    // The view must be the root of an item_workout_ending_class_card_normal layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndingClassCardNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for this layout id returns a subclass of this binding.
    return (EndingClassCardNormalBinding)bind(component, view, R.layout.item_workout_ending_class_card_normal);
  }
}
