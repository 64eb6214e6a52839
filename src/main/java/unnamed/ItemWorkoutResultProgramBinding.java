/*
 * Declares the binding type for the item_workout_result_program layout. It exposes the plan-title
 * text and tag view and holds the ProgramViewModel last set. The subclass implements
 * setResultProgram and supplies both views. The static inflate and bind overloads build an
 * instance, and the overloads without a component forward DataBindingUtil's default component.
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
import com.sysato.taurus.ui.workout.result.entity.ProgramViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract  class ItemWorkoutResultProgramBinding extends ViewDataBinding {
  // variables
  protected ProgramViewModel mResultProgram;

    // views
    @NonNull
    public final TaurusTextView planTitleText;
    @NonNull
    public final View tagView;

    /**
     * Only views without binding expressions are exposed here. The text view that the subclass
     * fills with the program name stays private to the subclass.
     */
    protected ItemWorkoutResultProgramBinding(Object bindingComponent, View root, int localFieldCount
        , TaurusTextView planTitleText
        , View tagView) {
        super(bindingComponent, root, localFieldCount);
        this.planTitleText = planTitleText;
        this.tagView = tagView;
    }
  public abstract void setResultProgram(@Nullable ProgramViewModel ResultProgram);

  @Nullable
  public ProgramViewModel getResultProgram() {
        return mResultProgram;
    }

    @NonNull
    public static ItemWorkoutResultProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_program, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWorkoutResultProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_program, null, false, bindingComponent);
    }
    @NonNull
    public static ItemWorkoutResultProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultProgramBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Valid only for a view inflated from this layout, as the cast assumes.
        return (ItemWorkoutResultProgramBinding)bind(bindingComponent, view, R.layout.item_workout_result_program);
    }
}
