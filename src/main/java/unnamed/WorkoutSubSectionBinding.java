/*
 * Declares the typed view handles and the WorkoutSubSection variable for the
 * item_workout_result_sub_section layout, together with static inflate and bind entry points. The
 * constructor fills the fields once from views a subclass has already located. setSection is left
 * abstract so the subclass can mark itself dirty and schedule a rebind. Every factory funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id and casts the
 * result, so that layout must resolve to this class.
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
import com.sysato.taurus.entity.WorkoutSubSection;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class WorkoutSubSectionBinding extends ViewDataBinding {

    @NonNull
    public final View bottomLine;
    @NonNull
    public final TaurusTextView effectiveSubSectionText;
    @NonNull
    public final TaurusTextView displayNameText;
    @NonNull
    public final TaurusTextView repsTipText;
    @NonNull
    public final TaurusTextView targetSubSectionText;
    @NonNull
    public final View dotView;
    /**
     * Holds the last value given to setSection; the getter only returns it, and it stays null
     * until a section is set.
     */
    protected WorkoutSubSection section;

    protected WorkoutSubSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomLine, TaurusTextView effectiveSubSectionText, TaurusTextView displayNameText
        , TaurusTextView repsTipText, TaurusTextView targetSubSectionText, View dotView
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLine = bottomLine;
        this.effectiveSubSectionText = effectiveSubSectionText;
        this.displayNameText = displayNameText;
        this.repsTipText = repsTipText;
        this.targetSubSectionText = targetSubSectionText;
        this.dotView = dotView;
    }

    /**
     * Implementations store the value in section and request a rebind; the views change only in
     * the next binding pass, not inside this call.
     */
    public abstract void setSection(@Nullable WorkoutSubSection section);

    @Nullable
    public WorkoutSubSection getSection() {
        return section;
    }

    @NonNull
    public static WorkoutSubSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil; root is the
        // parent, and the view is attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkoutSubSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WorkoutSubSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_sub_section, root, attachToRoot, component);
    }
    @NonNull
    public static WorkoutSubSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WorkoutSubSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller receives a detached root view
        // to place itself.
        return (WorkoutSubSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_workout_result_sub_section, null, false, component);
    }
    public static WorkoutSubSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WorkoutSubSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_workout_result_sub_section,
        // since ViewDataBinding.bind chooses the binding type from that layout id.
        return (WorkoutSubSectionBinding)ViewDataBinding.bind(component, view, R.layout.item_workout_result_sub_section);
    }
}
