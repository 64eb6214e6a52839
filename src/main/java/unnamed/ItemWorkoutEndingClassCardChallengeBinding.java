/*
 * Declares the abstract binding for the item_workout_ending_class_card_challenge layout. It holds
 * final references to the layout's views, two nested bindings for the footer and the challenge
 * card, and one d object. The static inflate and bind overloads all resolve to that layout
 * resource and cast the result. The concrete subclass supplies setEndingClassCardChallenge and the
 * rebinding.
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

public abstract class ItemWorkoutEndingClassCardChallengeBinding extends ViewDataBinding {

    public final View placeholderView;
    public final ConstraintLayout cardLayout;
    public final TaurusTextView contentNameText;
    public final TaurusTextView createNameText;
    public final SysatoNumberView rankNumber;
    public final TaurusTextView suffixText;
    public final TaurusTextView topPercentageText;
    public final View viewLine;
    public final RoundFrameLayout roundLayout;
    /**
     * footer and challengeCard are bindings of included layouts, not views, and the subclass
     * updates them through their own setters.
     */
    public final ItemEndingClassCardFooterBinding footer;
    public final View shareView;
    public final EndingClassCardChallengeBinding challengeCard;

    /**
     * Holds the last object given to setEndingClassCardChallenge; it is null until the first call.
     */
    protected com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity endingClassCardChallenge;

    /**
     * Argument order differs from the field order (placeholderView first, viewLine last), so a
     * subclass must pass its slots in exactly this order.
     */
    protected ItemWorkoutEndingClassCardChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount, View placeholderView, RoundFrameLayout roundLayout, ItemEndingClassCardFooterBinding footer, View shareView, EndingClassCardChallengeBinding challengeCard, ConstraintLayout cardLayout, TaurusTextView contentNameText, TaurusTextView createNameText, SysatoNumberView rankNumber, TaurusTextView suffixText, TaurusTextView topPercentageText, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderView = placeholderView;
        this.roundLayout = roundLayout;
        this.footer = footer;
        // Registering each nested binding as contained links it to this parent, so a rebind
        // requested by the included layout is routed through this binding.
        setContainedBinding(this.footer);
        this.shareView = shareView;
        this.challengeCard = challengeCard;
        setContainedBinding(this.challengeCard);
        this.cardLayout = cardLayout;
        this.contentNameText = contentNameText;
        this.createNameText = createNameText;
        this.rankNumber = rankNumber;
        this.suffixText = suffixText;
        this.topPercentageText = topPercentageText;
        this.viewLine = viewLine;
    }

    public abstract void setEndingClassCardChallenge(com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity endingClassCardChallenge);

    public com.sysato.taurus.ui.workout.ending.entity.DefaultEndingEntity getEndingClassCardChallenge() {
        return endingClassCardChallenge;
    }

    public static ItemWorkoutEndingClassCardChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkoutEndingClassCardChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemWorkoutEndingClassCardChallengeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_challenge, root, attachToRoot, component);
    }

    public static ItemWorkoutEndingClassCardChallengeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkoutEndingClassCardChallengeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, for a caller that adds the root view
        // later.
        return (ItemWorkoutEndingClassCardChallengeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_challenge, null, false, component);
    }

    public static ItemWorkoutEndingClassCardChallengeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkoutEndingClassCardChallengeBinding bind(View view, Object component) {
        // The cast assumes the given view was inflated from the challenge card layout.
        return (ItemWorkoutEndingClassCardChallengeBinding)bind(component, view, R.layout.item_workout_ending_class_card_challenge);
    }
}
