/*
 * Declares the base binding type for the fragment_course_action layout. It exposes a single text
 * view and a bindable CourseActionListViewModel slot. All static factories resolve to this layout
 * resource through ViewDataBinding, and a subclass supplies the view through the protected
 * constructor and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseActionListViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class CourseActionBinding extends ViewDataBinding {

    @NonNull
    public final TaurusTextView tvCourseAction;
    /**
     * Null until setViewModel stores a model, and getViewModel returns that reference as is.
     */
    @Bindable
    protected CourseActionListViewModel viewModel;

    /**
     * _localFieldCount is passed to the base as the number of observable slots it tracks.
     */
    protected CourseActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusTextView tvCourseAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCourseAction = tvCourseAction;
    }

    /**
     * An implementation must store the model and request a rebind for the view to reflect it.
     */
    public abstract void setViewModel(@Nullable CourseActionListViewModel viewModel);

    @Nullable
    public CourseActionListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CourseActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout resource maps to a subclass of this type. The view is
        // attached to root only when attachToRoot is true.
        return (CourseActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_action, root, attachToRoot, component);
    }

    @NonNull
    public static CourseActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the view detached for the caller to add.
        return (CourseActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_action, null, false, component);
    }

    public static CourseActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_course_action, using the given component.
        return (CourseActionBinding) bind(component, view, R.layout.fragment_course_action);
    }
}
