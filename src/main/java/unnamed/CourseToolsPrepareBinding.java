/*
 * Abstract binding for the fragment_course_tools_prepare layout that exposes the tag flow view and
 * holds the CourseDetailViewModel2 stored by a concrete subclass. The static inflate() and
 * bind() methods hand the layout id to the data binding library, which builds the matching
 * subclass. Overloads without a component use DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2;
import com.sysato.taurus_common.widget.WarpTagFlowLayout;

public abstract class CourseToolsPrepareBinding extends ViewDataBinding {
    public final WarpTagFlowLayout tagFlowLayout;
    /**
     * Written by the subclass's setViewModel(); it stays null until a view model is set.
     */
    protected CourseDetailViewModel2 mViewModel;

    protected CourseToolsPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WarpTagFlowLayout tagFlowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagFlowLayout = tagFlowLayout;
    }

    public abstract void setViewModel(CourseDetailViewModel2 viewModel);

    public CourseDetailViewModel2 getViewModel() {
        return mViewModel;
    }

    public static CourseToolsPrepareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseToolsPrepareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root. With false, root still
        // supplies the layout parameters.
        return ViewDataBinding.<CourseToolsPrepareBinding>inflateInternal(inflater, R.layout.fragment_course_tools_prepare, root, attachToRoot, component);
    }

    public static CourseToolsPrepareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseToolsPrepareBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<CourseToolsPrepareBinding>inflateInternal(inflater, R.layout.fragment_course_tools_prepare, null, false, component);
    }

    public static CourseToolsPrepareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseToolsPrepareBinding bind(View view, Object component) {
        // The layout id tells the library which binding class to attach to an already inflated
        // view.
        return (CourseToolsPrepareBinding)bind(component, view, R.layout.fragment_course_tools_prepare);
    }
}
