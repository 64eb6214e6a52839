/*
 * Abstract binding base for R.layout.fragment_course_basic_info_normal. It exposes the course
 * header's views as public final fields and keeps the CourseHeaderViewModel that a subclass's
 * setViewModel stores. The static inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the forms that take one. Those forms either inflate
 * the layout through inflateInternal or bind an existing view, and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseHeaderViewModel;
import com.sysato.taurus_common.widget.DrawableCenterTextView;
import com.sysato.taurus_common.widget.ImageOverlapView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentCourseBasicInfoNormalBinding extends ViewDataBinding {
    public final ImageOverlapView contactView;
    public final DrawableCenterTextView caloriesView;
    public final TagFlowLayout tagLayout;
    public final DrawableCenterTextView levelView;
    public final DrawableCenterTextView nameView;
    public final TaurusTextView titleView;
    /**
     * Set by the subclass's setViewModel and null until then; getViewModel returns it unchanged.
     */
    protected CourseHeaderViewModel viewModel;

    protected FragmentCourseBasicInfoNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageOverlapView contactView
            , DrawableCenterTextView caloriesView
            , TagFlowLayout tagLayout
            , DrawableCenterTextView levelView
            , DrawableCenterTextView nameView
            , TaurusTextView titleView
    ) {
        // The field count passed here sizes the observable slots that subclasses register in
        // executeBindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.contactView = contactView;
        this.caloriesView = caloriesView;
        this.tagLayout = tagLayout;
        this.levelView = levelView;
        this.nameView = nameView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(CourseHeaderViewModel viewModel);

    public CourseHeaderViewModel getViewModel() {
        return viewModel;
    }

    public static FragmentCourseBasicInfoNormalBinding inflate(LayoutInflater inflater) {
        // Goes through the component overload with no parent and attachToRoot false, so the root
        // view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentCourseBasicInfoNormalBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root. The cast expects the binding
        // created for this layout to be this type or a subclass of it.
        return (FragmentCourseBasicInfoNormalBinding) inflateInternal(inflater, R.layout.fragment_course_basic_info_normal, root, attachToRoot, component);
    }

    public static FragmentCourseBasicInfoNormalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseBasicInfoNormalBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentCourseBasicInfoNormalBinding) inflateInternal(inflater, R.layout.fragment_course_basic_info_normal, null, false, component);
    }

    public static FragmentCourseBasicInfoNormalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseBasicInfoNormalBinding bind(View view
            , Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentCourseBasicInfoNormalBinding) bind(component, view, R.layout.fragment_course_basic_info_normal);
    }
}
