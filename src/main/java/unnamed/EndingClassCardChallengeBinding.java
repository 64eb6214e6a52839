/*
 * Holds typed references to the views of the challenge ending card and to the DefaultEndingEntity
 * it shows. Static factories either inflate
 * R.layout.item_workout_ending_class_card_part_challenge_card or attach to a view already built
 * from it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * Subclasses implement setEndingClassCardChallenge and store the value in
 * mEndingClassCardChallenge, which the getter returns unchanged.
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
import com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class EndingClassCardChallengeBinding extends ViewDataBinding {
  @NonNull
  public final AvatarNameWidget avatarNameWidget;

  /**
   * A binding for the nested medal layout rather than a view; the constructor registers it as
   * contained so it rebinds along with this card.
   */
  @NonNull
  public final IncludeEndingClassMedalBinding includeEndingClassMedal;

  @NonNull
  public final ImageView newRecordIcon;

  @NonNull
  public final SysatoNumberView calValueView;

  @NonNull
  public final TaurusTextView calTitleView;

  @NonNull
  public final SysatoNumberView secondValueView;

  @NonNull
  public final TaurusTextView secondTitleView;

  /**
   * The last entity set through setEndingClassCardChallenge; it stays null until the setter stores
   * something.
   */
  protected DefaultEndingEntity mEndingClassCardChallenge;

  protected EndingClassCardChallengeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarNameWidget avatarNameWidget,
      IncludeEndingClassMedalBinding includeEndingClassMedal, ImageView newRecordIcon,
      SysatoNumberView calValueView, TaurusTextView calTitleView,
      SysatoNumberView secondValueView, TaurusTextView secondTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarNameWidget = avatarNameWidget;
    this.includeEndingClassMedal = includeEndingClassMedal;
    // Registered right after assignment so the nested binding's rebind requests go through this
    // binding.
    setContainedBinding(this.includeEndingClassMedal);
    this.newRecordIcon = newRecordIcon;
    this.calValueView = calValueView;
    this.calTitleView = calTitleView;
    this.secondValueView = secondValueView;
    this.secondTitleView = secondTitleView;
  }

  /**
   * Implementations must store the value in mEndingClassCardChallenge for the getter to return it;
   * null is accepted.
   */
  public abstract void setEndingClassCardChallenge(
      @Nullable DefaultEndingEntity endingClassCardChallenge);

  @Nullable
  public DefaultEndingEntity getEndingClassCardChallenge() {
    return mEndingClassCardChallenge;
  }

  @NonNull
  public static EndingClassCardChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndingClassCardChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the cast holds because the
    // layout id is this card's layout.
    return (EndingClassCardChallengeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_challenge_card, root, attachToRoot, component);
  }

  @NonNull
  public static EndingClassCardChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndingClassCardChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the returned root view itself.
    return (EndingClassCardChallengeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_challenge_card, null, false, component);
  }

  public static EndingClassCardChallengeBinding bind(@NonNull View view) {
    // Same as the two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndingClassCardChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the layout id tells the library which
    // binding to build.
    return (EndingClassCardChallengeBinding)bind(component, view, R.layout.item_workout_ending_class_card_part_challenge_card);
  }
}
