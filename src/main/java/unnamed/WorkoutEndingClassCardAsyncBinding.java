/*
 * Declares the views and the single data variable for the fragment_workout_ending_class_card_async
 * layout, plus static helpers that inflate or bind that layout. The helpers pass the layout id to
 * the data binding library and cast the result, so they work only when that layout maps to a
 * subclass of this type. The subclass hands the views in through the protected constructor and
 * keeps mData current through setData.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public abstract class WorkoutEndingClassCardAsyncBinding extends ViewDataBinding {
    @NonNull
    public final RoundFrameLayout rootView;
    @NonNull
    public final FrameLayout footerLayout;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TaurusTextView contentNameText;
    @NonNull
    public final TaurusTextView titleText;
    /**
     * Holds whatever setData last stored; null until set.
     */
    protected AsyncPkEndingEntity mData;

    /**
     * Each view argument is stored unchanged in its public field; _localFieldCount counts the
     * observable fields the subclass watches.
     */
    protected WorkoutEndingClassCardAsyncBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundFrameLayout rootView
        , FrameLayout footerLayout
        , ImageView resultImage
        , ConstraintLayout contentLayout
        , TaurusTextView contentNameText
        , TaurusTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.footerLayout = footerLayout;
        this.resultImage = resultImage;
        this.contentLayout = contentLayout;
        this.contentNameText = contentNameText;
        this.titleText = titleText;
    }

    /**
     * Implemented by the subclass, which also decides when a new value redraws the card.
     */
    public abstract void setData(@Nullable AsyncPkEndingEntity Data);
    @Nullable
    public AsyncPkEndingEntity getData() {
        return mData;
    }

    /**
     * Uses the default DataBindingComponent; with attachToRoot false, the card gets root's layout
     * params but is not added to root.
     */
    @NonNull
    public static WorkoutEndingClassCardAsyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkoutEndingClassCardAsyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WorkoutEndingClassCardAsyncBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_workout_ending_class_card_async, root, attachToRoot, component);
    }
    @NonNull
    public static WorkoutEndingClassCardAsyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkoutEndingClassCardAsyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so no parent layout params are applied.
        return (WorkoutEndingClassCardAsyncBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_workout_ending_class_card_async, null, false, component);
    }
    public static WorkoutEndingClassCardAsyncBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkoutEndingClassCardAsyncBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_workout_ending_class_card_async, because the
        // binding class is looked up by that layout id.
        return (WorkoutEndingClassCardAsyncBinding)bind(component, view, R.layout.fragment_workout_ending_class_card_async);
    }
}
