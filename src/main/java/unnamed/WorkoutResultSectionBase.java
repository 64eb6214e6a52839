/*
 * Abstract data-binding base for the item_workout_result_section layout. It holds the arrow
 * ImageView, the sub-section RecyclerView and the bottom line view passed up by the concrete
 * binding, plus the WorkoutSectionViewModel variable. The static inflate and bind factories fall
 * back to the default DataBindingComponent and cast the binding built for this layout to this
 * type. Subclasses must implement setSection, the only writer of section.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.ui.workout.result.entity.WorkoutSectionViewModel;

public abstract class WorkoutResultSectionBase extends ViewDataBinding {

    // views
    public final android.widget.ImageView sectionArrowView;
    /**
     * WorkoutResultSectionBinding fills this list through the section model's item binding and its
     * observable data list.
     */
    public final androidx.recyclerview.widget.RecyclerView subSectionListView;
    /**
     * This view is found by id and has no binding expression.
     */
    public final android.view.View bottomLineView;


    // variables
    protected WorkoutSectionViewModel section;

    /**
     * Views are stored in the order the concrete binding casts them from its mapped slots 3, 4 and
     * 5.
     */
    protected WorkoutResultSectionBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView sectionArrowView
        , androidx.recyclerview.widget.RecyclerView subSectionListView
        , android.view.View bottomLineView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionArrowView = sectionArrowView;
        this.subSectionListView = subSectionListView;
        this.bottomLineView = bottomLineView;
    }
    /**
     * Implementations store the model, mark it dirty and notify variable id 25.
     */
    public abstract void setSection(WorkoutSectionViewModel section);

    /**
     * Returns null until setSection has been called.
     */
    public WorkoutSectionViewModel getSection() {
        return section;
    }

    public static WorkoutResultSectionBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultSectionBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast fails with ClassCastException if this layout produces a different binding type.
        return (WorkoutResultSectionBase)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.item_workout_result_section, root, attachToRoot, component);
    }
    public static WorkoutResultSectionBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultSectionBase inflate(LayoutInflater inflater, Object component) {
        // With no parent, the layout root's params are ignored and the view is left detached.
        return (WorkoutResultSectionBase)ViewDataBinding.inflateInternal(inflater, com.sysato.taurus.R.layout.item_workout_result_section, null, false, component);
    }
    public static WorkoutResultSectionBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static WorkoutResultSectionBase bind(View view, Object component) {
        // Binds an already inflated view of item_workout_result_section.
        return (WorkoutResultSectionBase)bind(component, view, com.sysato.taurus.R.layout.item_workout_result_section);
    }
}
