/*
 * Exposes typed view references for the challenge share card layout and holds a
 * DefaultEndingEntity variable. Besides the included challengeCardPart, it holds text views for
 * content name, creator name, rank and top percentage, plus a SysatoNumberView score view. The
 * subclass fills these views directly from the entity. The static inflate and bind methods create
 * an instance for fragment_workout_share_card_challenge, either by inflating the layout or by
 * wrapping an existing view. The subclass performs the view mapping and implements the setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class WorkoutShareCardChallengeBinding
        extends ViewDataBinding {
  public final RoundFrameLayout rootLayout;

  public final View footerShare;

  /**
   * Stays null until setEndingClassCardChallenge is called; getEndingClassCardChallenge returns it
   * as it is.
   */
  protected com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity mEndingClassCardChallenge;

  public final EndingClassCardChallengeBinding challengeCardPart;

  public final ConstraintLayout cardContainer;

  public final TaurusTextView contentNameText;

  public final TaurusTextView createNameText;

  /**
   * Filled from the grade's current rank position by the subclass, while rankText receives the
   * matching suffix.
   */
  public final SysatoNumberView scoreView;

  public final TaurusTextView rankText;

  public final TaurusTextView topPercentText;

  public final View lineView;

  protected WorkoutShareCardChallengeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundFrameLayout rootLayout, View footerShare,
      EndingClassCardChallengeBinding challengeCardPart, ConstraintLayout cardContainer,
      TaurusTextView contentNameText, TaurusTextView createNameText, SysatoNumberView scoreView,
      TaurusTextView rankText, TaurusTextView topPercentText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.footerShare = footerShare;
    this.challengeCardPart = challengeCardPart;
    // Only the challenge part is an include; every other field is a plain view of this layout.
    setContainedBinding(this.challengeCardPart);
    this.cardContainer = cardContainer;
    this.contentNameText = contentNameText;
    this.createNameText = createNameText;
    this.scoreView = scoreView;
    this.rankText = rankText;
    this.topPercentText = topPercentText;
    this.lineView = lineView;
  }

  public abstract void setEndingClassCardChallenge(
      com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity endingClassCardChallenge);

  public com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity getEndingClassCardChallenge(
      ) {
    return mEndingClassCardChallenge;
  }

  public static WorkoutShareCardChallengeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardChallengeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates into the given parent; with attachToRoot false the parent only supplies layout
    // parameters.
    return (WorkoutShareCardChallengeBinding)inflateInternal(inflater, R.layout.fragment_workout_share_card_challenge, root, attachToRoot, bindingComponent);
  }

  public static WorkoutShareCardChallengeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardChallengeBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (WorkoutShareCardChallengeBinding)inflateInternal(inflater, R.layout.fragment_workout_share_card_challenge, null, false, bindingComponent);
  }

  public static WorkoutShareCardChallengeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkoutShareCardChallengeBinding bind(View view,
      Object bindingComponent) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (WorkoutShareCardChallengeBinding)bind(bindingComponent, view, R.layout.fragment_workout_share_card_challenge);
  }
}
