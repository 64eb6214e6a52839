/*
 * Exposes typed view references for the AI workout share card layout and holds one
 * WorkoutStatsEndingEntity variable. The static inflate and bind methods build an instance for the
 * layout fragment_workout_share_card_ai. They either inflate the layout or wrap a view that is
 * already inflated. A concrete subclass maps the views and implements the setter. The two included
 * sections, headPart and aiCardPart, are child bindings, and the subclass hands both of them the
 * same entity.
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

public abstract class WorkoutShareCardAiBinding
        extends ViewDataBinding {
  public final RoundFrameLayout rootLayout;

  public final View footerShare;

  /**
   * Only the subclass setter writes this field and getEndingClassCardAi reads it back, so it stays
   * null until a value is set.
   */
  protected com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity mEndingClassCardAi;

  public final EndingClassCardAiBinding aiCardPart;

  public final ItemEndingClassCardHeadBinding headPart;

  public final ConstraintLayout cardContainer;

  public final View lineView;

  protected WorkoutShareCardAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout rootLayout, View footerShare, EndingClassCardAiBinding aiCardPart,
      ItemEndingClassCardHeadBinding headPart, ConstraintLayout cardContainer, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.footerShare = footerShare;
    this.aiCardPart = aiCardPart;
    // Each included part is registered as a contained binding right after it is stored, which
    // links it to this parent binding.
    setContainedBinding(this.aiCardPart);
    this.headPart = headPart;
    setContainedBinding(this.headPart);
    this.cardContainer = cardContainer;
    this.lineView = lineView;
  }

  public abstract void setEndingClassCardAi(
      com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity endingClassCardAi);

  public com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity getEndingClassCardAi(
      ) {
    return mEndingClassCardAi;
  }

  public static WorkoutShareCardAiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardAiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates into the given parent; with attachToRoot false the parent only supplies layout
    // parameters and the caller adds the view.
    return (WorkoutShareCardAiBinding)inflateInternal(inflater, R.layout.fragment_workout_share_card_ai, root, attachToRoot, bindingComponent);
  }

  public static WorkoutShareCardAiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardAiBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (WorkoutShareCardAiBinding)inflateInternal(inflater, R.layout.fragment_workout_share_card_ai, null, false, bindingComponent);
  }

  public static WorkoutShareCardAiBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardAiBinding bind(View view, Object bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one, and casts the
    // result to this type.
    return (WorkoutShareCardAiBinding)bind(bindingComponent, view, R.layout.fragment_workout_share_card_ai);
  }
}
