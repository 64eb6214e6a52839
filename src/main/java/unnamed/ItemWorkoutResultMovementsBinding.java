/*
 * Declares the binding type for the item_workout_result_movements layout. It exposes the
 * RecyclerView and keeps the MovementListViewModel last passed to the subclass's setter. Callers
 * get an instance from inflate or bind. The overloads without a component fill in
 * DataBindingUtil's default component and forward, and the deprecated overloads do the actual
 * inflation or binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.result.entity.MovementListViewModel;

public abstract  class ItemWorkoutResultMovementsBinding extends ViewDataBinding {
  // variables
  protected MovementListViewModel mResultMovements;

    // views
    @NonNull
    public final RecyclerView movementsRecycler;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The RecyclerView
     * reference comes from the subclass's bindings array.
     */
    protected ItemWorkoutResultMovementsBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView movementsRecycler) {
        super(bindingComponent, root, localFieldCount);
        this.movementsRecycler = movementsRecycler;
    }
  public abstract void setResultMovements(@Nullable MovementListViewModel ResultMovements);

  @Nullable
  public MovementListViewModel getResultMovements() {
        return mResultMovements;
    }

    @NonNull
    public static ItemWorkoutResultMovementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultMovementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_movements, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemWorkoutResultMovementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultMovementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout comes back detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_movements, null, false, bindingComponent);
    }
    @NonNull
    public static ItemWorkoutResultMovementsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWorkoutResultMovementsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from this layout.
        return (ItemWorkoutResultMovementsBinding)bind(bindingComponent, view, R.layout.item_workout_result_movements);
    }
}
