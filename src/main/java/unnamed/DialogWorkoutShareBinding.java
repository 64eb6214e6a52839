/*
 * Binding of dialog_workout_share: the sheet title and the Instagram, Facebook, save and more buttons. No variables.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

/**
 * Holds the five views of dialog_workout_share: the title bar and four text buttons.
 * DialogWorkoutShareBindingImpl supplies them in its constructor, and callers create instances
 * only through the static inflate and bind methods.
 */
public abstract class DialogWorkoutShareBinding extends ViewDataBinding {
    /**
     * The Facebook button, taken from slot 3 of the mapped views (id fb_btn).
     */
    @NonNull
    public final TaurusTextView fbBtn;
    /**
     * The Instagram button, from slot 2 (id ins_btn).
     */
    @NonNull
    public final TaurusTextView insBtn;
    /**
     * The "more" button, from slot 5 (id more_btn).
     */
    @NonNull
    public final TaurusTextView moreBtn;
    /**
     * The save button, from slot 4 (id save_btn).
     */
    @NonNull
    public final TaurusTextView saveBtn;
    /**
     * The sheet title, from slot 1 (id title_bar).
     */
    @NonNull
    public final CommonBottomDialogTitle titleBar;

    /**
     * The view parameters come in alphabetical order of field name. DialogWorkoutShareBindingImpl
     * passes its slots in exactly this order, so adding or renaming a view means changing both
     * places together.
     */
    protected DialogWorkoutShareBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusTextView fbBtn, TaurusTextView insBtn, TaurusTextView moreBtn, TaurusTextView saveBtn, CommonBottomDialogTitle titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fbBtn = fbBtn;
        this.insBtn = insBtn;
        this.moreBtn = moreBtn;
        this.saveBtn = saveBtn;
        this.titleBar = titleBar;
    }

    @NonNull
    public static DialogWorkoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component, which may be null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWorkoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id is dialog_workout_share. With attachToRoot false,
        // root only supplies layout parameters and the tree is not added to it.
        return (DialogWorkoutShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_workout_share, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWorkoutShareBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no parent container: the tree is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogWorkoutShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout parameters are not resolved against any container.
        return (DialogWorkoutShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_workout_share, null, false, component);
    }

    public static DialogWorkoutShareBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from dialog_workout_share instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWorkoutShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_workout_share tree, or the cast fails.
        return (DialogWorkoutShareBinding) bind(component, view, R.layout.dialog_workout_share);
    }
}
