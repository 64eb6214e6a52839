/*
 * Exposes typed view references for the normal workout share card layout and holds a
 * SimpleEndingEntity variable. The card is built from two included parts, headPart and
 * normalCardPart, plus a footer and a line view inside a rounded root and a card container. The
 * static inflate and bind methods create an instance for fragment_workout_share_card_normal,
 * either by inflating the layout or by wrapping an existing view. A subclass does the view mapping
 * and implements the setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class WorkoutShareCardNormalBinding
        extends ViewDataBinding {
  public final RoundFrameLayout rootLayout;

  public final View footerShare;

  /**
   * Stays null until setEndingClassCardNormal is called, and getEndingClassCardNormal returns it
   * unchanged.
   */
  protected com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity mEndingClassCardNormal;

  public final ItemEndingClassCardHeadBinding headPart;

  public final ItemEndingClassCardNormalBinding normalCardPart;

  public final ConstraintLayout cardContainer;

  public final View lineView;

  protected WorkoutShareCardNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundFrameLayout rootLayout, View footerShare,
      ItemEndingClassCardHeadBinding headPart, ItemEndingClassCardNormalBinding normalCardPart,
      ConstraintLayout cardContainer, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.footerShare = footerShare;
    this.headPart = headPart;
    // Both includes are registered as contained bindings right after each is stored, which links
    // them to this parent.
    setContainedBinding(this.headPart);
    this.normalCardPart = normalCardPart;
    setContainedBinding(this.normalCardPart);
    this.cardContainer = cardContainer;
    this.lineView = lineView;
  }

  public abstract void setEndingClassCardNormal(
      com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity endingClassCardNormal);

  public com.sysato.taurus.ui.workout.ending.entity.SimpleEndingEntity getEndingClassCardNormal(
      ) {
    return mEndingClassCardNormal;
  }

  public static WorkoutShareCardNormalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardNormalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates into the given parent; with attachToRoot false the parent only supplies layout
    // parameters.
    return (WorkoutShareCardNormalBinding)inflateInternal(inflater, R.layout.fragment_workout_share_card_normal, root, attachToRoot, bindingComponent);
  }

  public static WorkoutShareCardNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardNormalBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (WorkoutShareCardNormalBinding)inflateInternal(inflater, R.layout.fragment_workout_share_card_normal, null, false, bindingComponent);
  }

  public static WorkoutShareCardNormalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardNormalBinding bind(View view,
      Object bindingComponent) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (WorkoutShareCardNormalBinding)bind(bindingComponent, view, R.layout.fragment_workout_share_card_normal);
  }
}
