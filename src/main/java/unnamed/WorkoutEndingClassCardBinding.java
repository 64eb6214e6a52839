/*
 * Abstract binding for the ending class card. Besides the card's frame, inner ConstraintLayout and
 * divider view, it holds three child bindings for the head, AI card and footer parts, and stores
 * the WorkoutStatsEndingEntity that a subclass binds. The constructor registers each child with
 * setContainedBinding so this binding manages them. The static inflate and bind overloads resolve
 * to R.layout.item_workout_ending_class_card_ai, with DataBindingUtil's default component when
 * none is given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public abstract class WorkoutEndingClassCardBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout cardRoot;
    public final com.github.xiaofeidev.round.RoundFrameLayout rootFrame;
    public final android.view.View viewLine;

    public final ItemEndingClassCardFooterBinding partFooter;
    public final EndingClassCardAiBinding partAiCard;
    public final ItemEndingClassCardHeadBinding partHead;

    /**
     * Null until the subclass's setEndingClassCardAi stores an entity; getEndingClassCardAi
     * returns it as stored.
     */
    protected com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity mEndingClassCardAi;
    /**
     * Parameter order differs from field order: frame, footer, AI card, head, card root, line. A
     * subclass must pass its slots in exactly this order.
     */
    protected WorkoutEndingClassCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.xiaofeidev.round.RoundFrameLayout rootFrame
        , ItemEndingClassCardFooterBinding partFooter
        , EndingClassCardAiBinding partAiCard
        , ItemEndingClassCardHeadBinding partHead
        , androidx.constraintlayout.widget.ConstraintLayout cardRoot
        , android.view.View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.partFooter = partFooter;
        // Each part is registered as a contained binding right after it is assigned.
        setContainedBinding(this.partFooter);
        this.partAiCard = partAiCard;
        setContainedBinding(this.partAiCard);
        this.partHead = partHead;
        setContainedBinding(this.partHead);
        this.cardRoot = cardRoot;
        this.viewLine = viewLine;
    }
    public abstract void setEndingClassCardAi(com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity EndingClassCardAi);
    public com.sysato.taurus.ui.workout.ending.entity.WorkoutStatsEndingEntity getEndingClassCardAi() {
        return mEndingClassCardAi;
    }
    public static WorkoutEndingClassCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkoutEndingClassCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkoutEndingClassCardBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot,Object bindingComponent) {
        // Attaches to root only when attachToRoot is true; the cast fails if the layout maps to
        // another binding type.
        return (WorkoutEndingClassCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_ai, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static WorkoutEndingClassCardBinding inflate(android.view.LayoutInflater inflater,Object bindingComponent) {
        return (WorkoutEndingClassCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_ending_class_card_ai, null, false, bindingComponent);
    }
    public static WorkoutEndingClassCardBinding bind(android.view.View view) {
        // For a view already inflated from this layout; the cast assumes that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkoutEndingClassCardBinding bind(android.view.View view,Object bindingComponent) {
        return (WorkoutEndingClassCardBinding)bind(bindingComponent, view, R.layout.item_workout_ending_class_card_ai);
    }
}
