/*
 * Declares the view handles and the ProgramProgressEndingEntity variable for the
 * item_workout_share_card_program layout, including a nested WorkoutEndingProgramDetailBinding for
 * an included layout. The constructor stores views a subclass has located and registers the nested
 * binding with setContainedBinding, which makes this binding its container.
 * setEndingClassProgramDetail is abstract, so the subclass decides how a new value is passed down
 * and when the views refresh. The static inflate and bind factories all go through ViewDataBinding
 * with the same layout id and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.ProgramProgressEndingEntity;
import com.sysato.taurus.ui.workout.widget.AvatarNameWidget;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class ShareCardProgramBinding extends ViewDataBinding {

    @NonNull
    public final AvatarNameWidget avatarName;
    @NonNull
    public final RoundFrameLayout cardFrame;
    @NonNull
    public final View footerShare;
    /**
     * Binding for the included program-detail layout; it is a child binding rather than a plain
     * view, so the parent drives its variables and rebinds.
     */
    @NonNull
    public final WorkoutEndingProgramDetailBinding programDetailBinding;
    @NonNull
    public final ImageView completedBadge;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TaurusTextView participateLabel;
    @NonNull
    public final TaurusTextView programNameText;
    @NonNull
    public final View divider;
    /**
     * The last value given to setEndingClassProgramDetail, null until set; the subclass forwards
     * it to programDetailBinding.
     */
    protected ProgramProgressEndingEntity endingClassProgramDetail;

    protected ShareCardProgramBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AvatarNameWidget avatarName, RoundFrameLayout cardFrame, View footerShare
        , WorkoutEndingProgramDetailBinding programDetailBinding, ImageView completedBadge
        , ConstraintLayout cardLayout, TaurusTextView participateLabel
        , TaurusTextView programNameText, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarName = avatarName;
        this.cardFrame = cardFrame;
        this.footerShare = footerShare;
        this.programDetailBinding = programDetailBinding;
        // Comes after the assignment because it reads this.programDetailBinding; registering it
        // makes this binding the container of the nested one.
        setContainedBinding(this.programDetailBinding);
        this.completedBadge = completedBadge;
        this.cardLayout = cardLayout;
        this.participateLabel = participateLabel;
        this.programNameText = programNameText;
        this.divider = divider;
    }

    /**
     * Implementations store the value and schedule a rebind; the included binding receives it
     * during the parent's binding pass.
     */
    public abstract void setEndingClassProgramDetail(@Nullable ProgramProgressEndingEntity endingClassProgramDetail);

    @Nullable
    public ProgramProgressEndingEntity getEndingClassProgramDetail() {
        return endingClassProgramDetail;
    }

    @NonNull
    public static ShareCardProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the nested binding is created as part of the
        // same inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShareCardProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShareCardProgramBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_share_card_program, root, attachToRoot, component);
    }
    @NonNull
    public static ShareCardProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShareCardProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached card root.
        return (ShareCardProgramBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_share_card_program, null, false, component);
    }
    public static ShareCardProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShareCardProgramBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from item_workout_share_card_program; the cast relies on
        // ViewDataBinding.bind choosing the binding type from that layout id.
        return (ShareCardProgramBinding)ViewDataBinding.bind(component, view, R.layout.item_workout_share_card_program);
    }
}
