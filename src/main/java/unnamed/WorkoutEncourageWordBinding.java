/*
 * Abstract binding for the workout encourage-word item. It exposes the animation view and stores
 * the WorkoutGradeViewModel that a subclass binds through setResultGrade. The static inflate and
 * bind overloads resolve to ViewDataBinding with R.layout.item_workout_encourage_word, filling in
 * DataBindingUtil's default component when none is given.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public abstract class WorkoutEncourageWordBinding extends ViewDataBinding {
    /**
     * The only view exposed publicly; the root and the text view stay private in the subclass.
     */
    public final com.sysato.taurus_base.widget.SafeLottieAnimationView lottieAnim;
    /**
     * Null until setResultGrade is called; getResultGrade returns it as stored.
     */
    protected com.sysato.taurus.ui.workout.result.entity.WorkoutGradeViewModel mResultGrade;
    protected WorkoutEncourageWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_base.widget.SafeLottieAnimationView lottieAnim
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnim = lottieAnim;
    }
    public abstract void setResultGrade(com.sysato.taurus.ui.workout.result.entity.WorkoutGradeViewModel ResultGrade);
    public com.sysato.taurus.ui.workout.result.entity.WorkoutGradeViewModel getResultGrade() {
        return mResultGrade;
    }
    public static WorkoutEncourageWordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WorkoutEncourageWordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkoutEncourageWordBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot,Object bindingComponent) {
        // Attaches the row to root only when attachToRoot is true; the cast fails if the layout
        // maps to another binding type.
        return (WorkoutEncourageWordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_encourage_word, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static WorkoutEncourageWordBinding inflate(android.view.LayoutInflater inflater,Object bindingComponent) {
        // Inflates with no parent and unattached.
        return (WorkoutEncourageWordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_encourage_word, null, false, bindingComponent);
    }
    public static WorkoutEncourageWordBinding bind(android.view.View view) {
        // For a view already inflated from this layout; the cast assumes that layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkoutEncourageWordBinding bind(android.view.View view,Object bindingComponent) {
        return (WorkoutEncourageWordBinding)bind(bindingComponent, view, R.layout.item_workout_encourage_word);
    }
}
