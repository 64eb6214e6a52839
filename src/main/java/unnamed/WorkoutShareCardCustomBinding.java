/*
 * Exposes typed view references for the custom share card layout and holds one
 * CreatedByEndingEntity variable. Besides the included customCardPart, it holds content-name and
 * creator-name text views, a NineGridRotationView and two Guidelines. The subclass fills the two
 * text views from the entity. The static inflate and bind methods create an instance for
 * fragment_workout_share_card_custom, either by inflating the layout or by wrapping an existing
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.NineGridRotationView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class WorkoutShareCardCustomBinding
        extends ViewDataBinding {
  public final RoundFrameLayout rootLayout;

  /**
   * These guideline fields are plain references; the subclass constructor decides which layout
   * guideline each one receives.
   */
  public final Guideline guidelineTop;

  public final Guideline guidelineBottom;

  public final View footerShare;

  /**
   * Stays null until setEndingClassCardCustom runs, and the getter returns it unchanged.
   */
  protected com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity mEndingClassCardCustom;

  public final ItemEndingClassCardCustomBinding customCardPart;

  public final ConstraintLayout cardContainer;

  public final TaurusTextView contentNameText;

  public final TaurusTextView createNameText;

  public final View lineView;

  public final NineGridRotationView rotationView;

  protected WorkoutShareCardCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundFrameLayout rootLayout, Guideline guidelineTop,
      Guideline guidelineBottom, View footerShare, ItemEndingClassCardCustomBinding customCardPart,
      ConstraintLayout cardContainer, TaurusTextView contentNameText, TaurusTextView createNameText,
      View lineView, NineGridRotationView rotationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.guidelineTop = guidelineTop;
    this.guidelineBottom = guidelineBottom;
    this.footerShare = footerShare;
    this.customCardPart = customCardPart;
    // The include is registered as a contained binding right after it is stored, which links it to
    // this parent.
    setContainedBinding(this.customCardPart);
    this.cardContainer = cardContainer;
    this.contentNameText = contentNameText;
    this.createNameText = createNameText;
    this.lineView = lineView;
    this.rotationView = rotationView;
  }

  public abstract void setEndingClassCardCustom(
      com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity endingClassCardCustom);

  public com.sysato.taurus.ui.workout.ending.entity.CreatedByEndingEntity getEndingClassCardCustom(
      ) {
    return mEndingClassCardCustom;
  }

  public static WorkoutShareCardCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates into the given parent; with attachToRoot false the parent only supplies layout
    // parameters.
    return (WorkoutShareCardCustomBinding)inflateInternal(inflater, R.layout.fragment_workout_share_card_custom, root, attachToRoot, bindingComponent);
  }

  public static WorkoutShareCardCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardCustomBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return (WorkoutShareCardCustomBinding)inflateInternal(inflater, R.layout.fragment_workout_share_card_custom, null, false, bindingComponent);
  }

  public static WorkoutShareCardCustomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardCustomBinding bind(View view, Object bindingComponent) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (WorkoutShareCardCustomBinding)bind(bindingComponent, view, R.layout.fragment_workout_share_card_custom);
  }
}
