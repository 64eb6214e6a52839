/*
 * Holds typed references to the views of the ai ending card and to the one
 * WorkoutStatsEndingEntity the card shows. It also offers static factories that either inflate
 * R.layout.item_workout_ending_class_card_part_ai_card or attach to a view already built from it.
 * Every inflate and bind path ends in a single library call keyed on that layout id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The constructor stores
 * the views once and registers the nested medal binding, while subclasses supply the setter that
 * fills mEndingClassCardAi and schedules the view update.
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
import com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus.widget.StarWidget;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class EndingClassCardAiBinding extends ViewDataBinding {
  @NonNull
  public final AvatarNameWidget avatarNameWidget;

  /**
   * A binding rather than a view, covering the nested medal layout; it takes part in rebinding
   * only because the constructor registers it as contained.
   */
  @NonNull
  public final IncludeEndingClassMedalBinding includeEndingClassMedal;

  @NonNull
  public final ImageView newRecordIcon;

  @NonNull
  public final StarWidget starWidget;

  @NonNull
  public final SysatoNumberView calValueView;

  @NonNull
  public final TaurusTextView secondItemTitleView;

  @NonNull
  public final SysatoNumberView fourItemValueView;

  @NonNull
  public final TaurusTextView fourItemTitleView;

  @NonNull
  public final TaurusTextView calTitleView;

  @NonNull
  public final SysatoNumberView fourItemTitleValueView;

  @NonNull
  public final TaurusTextView scoreTipView;

  @NonNull
  public final SysatoNumberView topPercentageView;

  @NonNull
  public final TaurusTextView secondItemValueView;

  @NonNull
  public final TaurusTextView topPercentageTextView;

  /**
   * The last entity given to setEndingClassCardAi, returned unchanged by the getter; it stays null
   * until a setter call stores something.
   */
  protected WorkoutStatsEndingEntity mEndingClassCardAi;

  protected EndingClassCardAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarNameWidget avatarNameWidget, IncludeEndingClassMedalBinding includeEndingClassMedal,
      ImageView newRecordIcon, StarWidget starWidget, SysatoNumberView calValueView,
      TaurusTextView secondItemTitleView, SysatoNumberView fourItemValueView,
      TaurusTextView fourItemTitleView, TaurusTextView calTitleView,
      SysatoNumberView fourItemTitleValueView, TaurusTextView scoreTipView,
      SysatoNumberView topPercentageView, TaurusTextView secondItemValueView,
      TaurusTextView topPercentageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarNameWidget = avatarNameWidget;
    this.includeEndingClassMedal = includeEndingClassMedal;
    // Registered right after assignment so the nested medal binding is tied to this one and its
    // rebind requests and pending work run through this binding.
    setContainedBinding(this.includeEndingClassMedal);
    this.newRecordIcon = newRecordIcon;
    this.starWidget = starWidget;
    this.calValueView = calValueView;
    this.secondItemTitleView = secondItemTitleView;
    this.fourItemValueView = fourItemValueView;
    this.fourItemTitleView = fourItemTitleView;
    this.calTitleView = calTitleView;
    this.fourItemTitleValueView = fourItemTitleValueView;
    this.scoreTipView = scoreTipView;
    this.topPercentageView = topPercentageView;
    this.secondItemValueView = secondItemValueView;
    this.topPercentageTextView = topPercentageTextView;
  }

  /**
   * Implementations must store the value in mEndingClassCardAi for getEndingClassCardAi to see it;
   * null is accepted.
   */
  public abstract void setEndingClassCardAi(@Nullable WorkoutStatsEndingEntity endingClassCardAi);

  @Nullable
  public WorkoutStatsEndingEntity getEndingClassCardAi() {
    return mEndingClassCardAi;
  }

  @NonNull
  public static EndingClassCardAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndingClassCardAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view. The cast holds because the layout id passed here is this card's layout.
    return (EndingClassCardAiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_ai_card, root, attachToRoot, component);
  }

  @NonNull
  public static EndingClassCardAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EndingClassCardAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (EndingClassCardAiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_part_ai_card, null, false, component);
  }

  public static EndingClassCardAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndingClassCardAiBinding bind(@NonNull View view, @Nullable Object component) {
    // Takes a view already inflated from this layout; the layout id tells the library which
    // binding to build for it before the cast.
    return (EndingClassCardAiBinding)bind(component, view, R.layout.item_workout_ending_class_card_part_ai_card);
  }
}
