/*
 * Declares the abstract binding type for the fragment_course_introduce layout. It exposes the
 * layout's bound TaurusTextView and holds the CourseMoreViewModel that a concrete subclass stores
 * through setViewModel. Every inflate and bind overload ends in ViewDataBinding with that layout
 * id. The overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseMoreViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class FragmentCourseIntroduceBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the mapped bindings and final, so it always refers to the
     * same view.
     */
    public final TaurusTextView textView;
    protected CourseMoreViewModel mViewModel;

    protected FragmentCourseIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TaurusTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setViewModel(CourseMoreViewModel viewModel);

    public CourseMoreViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentCourseIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Shorthand that supplies the default binding component to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseIntroduceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentCourseIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_introduce, root, attachToRoot, bindingComponent);
    }
    public static FragmentCourseIntroduceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseIntroduceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<FragmentCourseIntroduceBinding>inflateInternal(inflater, R.layout.fragment_course_introduce, null, false, bindingComponent);
    }
    public static FragmentCourseIntroduceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseIntroduceBinding bind(View view, Object bindingComponent) {
        // Binds an already-inflated view using this layout's id and casts the result to this type.
        return (FragmentCourseIntroduceBinding) bind(bindingComponent, view, R.layout.fragment_course_introduce);
    }
}
