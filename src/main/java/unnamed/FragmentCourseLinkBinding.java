/*
 * Declares the abstract binding type for the fragment_course_link layout. It exposes the bound
 * TaurusTextView and holds the CourseMovementViewModel that a concrete subclass stores through
 * setViewModel. The inflate overloads build the view tree from that layout id through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseMovementViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class FragmentCourseLinkBinding extends ViewDataBinding {
    public final TaurusTextView textView;
    /**
     * Protected so the concrete subclass can assign it; getViewModel returns it, and it is null
     * before any model is set.
     */
    protected CourseMovementViewModel mViewModel;

    protected FragmentCourseLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TaurusTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setViewModel(CourseMovementViewModel viewModel);

    public CourseMovementViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentCourseLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseLinkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The parent and the attach flag are forwarded unchanged along with the layout id.
        return ViewDataBinding.<FragmentCourseLinkBinding>inflateInternal(inflater, R.layout.fragment_course_link, root, attachToRoot, bindingComponent);
    }
    public static FragmentCourseLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseLinkBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and false, so the returned root is not attached to any view group.
        return ViewDataBinding.<FragmentCourseLinkBinding>inflateInternal(inflater, R.layout.fragment_course_link, null, false, bindingComponent);
    }
    public static FragmentCourseLinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseLinkBinding bind(View view, Object bindingComponent) {
        // Asks ViewDataBinding for the binding of an existing view under this layout id and casts
        // it to this type.
        return (FragmentCourseLinkBinding) bind(bindingComponent, view, R.layout.fragment_course_link);
    }
}
