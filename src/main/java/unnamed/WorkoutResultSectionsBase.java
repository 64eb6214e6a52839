/*
 * Abstract data-binding base for the item_workout_result_sections layout. It exposes no view
 * fields, only the ResultSections variable. Static inflate and bind factories either take a
 * component or use the default DataBindingComponent, and they cast the binding built for this
 * layout to this type. Subclasses must implement setResultSections, which is the only writer of
 * resultSections.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.workout.result.entity.ResultSections;

public abstract class WorkoutResultSectionsBase extends ViewDataBinding {


    // variables
    protected ResultSections resultSections;

    /**
     * Only forwards the component, root and local field count; there are no views to store.
     */
    protected WorkoutResultSectionsBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations must store the value and mark the binding dirty so that a later pass uses
     * it.
     */
    public abstract void setResultSections(ResultSections resultSections);

    /**
     * Returns null until setResultSections has been called.
     */
    public ResultSections getResultSections() {
        return resultSections;
    }

    /**
     * Supplies the default component and defers to the four-argument overload.
     */
    public static WorkoutResultSectionsBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultSectionsBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if this layout yields a binding of another type.
        return (WorkoutResultSectionsBase)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.item_workout_result_sections, root, attachToRoot, component);
    }
    public static WorkoutResultSectionsBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultSectionsBase inflate(LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the root element's layout params are not
        // applied and the view stays detached.
        return (WorkoutResultSectionsBase)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.item_workout_result_sections, null, false, component);
    }
    public static WorkoutResultSectionsBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultSectionsBase bind(View view, Object component) {
        // Wraps a view that is already inflated from item_workout_result_sections instead of
        // inflating a new one.
        return (WorkoutResultSectionsBase)bind(component, view, com.sysato.taurus.R.layout.item_workout_result_sections);
    }
}
