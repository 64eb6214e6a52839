/*
 * Abstract binding base for R.layout.fragment_course_common_divider, which exposes no views and
 * only holds a CourseDetailViewModel2 set by a subclass. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the forms that inflate through
 * inflateInternal or bind an existing view, and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2;

public abstract class FragmentCourseCommonDividerBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
     */
    protected CourseDetailViewModel2 viewModel;

    protected FragmentCourseCommonDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CourseDetailViewModel2 viewModel);

    public CourseDetailViewModel2 getViewModel() {
        return viewModel;
    }

    public static FragmentCourseCommonDividerBinding inflate(LayoutInflater inflater) {
        // Inflates unattached, with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentCourseCommonDividerBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCourseCommonDividerBinding) inflateInternal(inflater, R.layout.fragment_course_common_divider, root, attachToRoot, component);
    }

    public static FragmentCourseCommonDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds the inflated view to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseCommonDividerBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentCourseCommonDividerBinding) inflateInternal(inflater, R.layout.fragment_course_common_divider, null, false, component);
    }

    public static FragmentCourseCommonDividerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseCommonDividerBinding bind(View view
            , Object component) {
        // Binds an existing view from this layout instead of inflating a new one.
        return (FragmentCourseCommonDividerBinding) bind(component, view, R.layout.fragment_course_common_divider);
    }
}
