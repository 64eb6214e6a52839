/*
 * Declares the abstract binding type for the fragment_course_engine layout, holding the
 * MotionEngineViewModel that a concrete subclass stores through setViewModel. It exposes no view
 * fields, so callers reach its views only through the root. The inflate and bind factories pass
 * that layout id to ViewDataBinding, and the overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.MotionEngineViewModel;

public abstract class FragmentCourseEngineBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs; getViewModel returns it as stored.
     */
    protected MotionEngineViewModel mViewModel;

    protected FragmentCourseEngineBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(MotionEngineViewModel viewModel);

    public MotionEngineViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentCourseEngineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseEngineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentCourseEngineBinding>inflateInternal(inflater, R.layout.fragment_course_engine, root, attachToRoot, bindingComponent);
    }
    public static FragmentCourseEngineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseEngineBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false for attaching, so the inflated root comes back detached.
        return ViewDataBinding.<FragmentCourseEngineBinding>inflateInternal(inflater, R.layout.fragment_course_engine, null, false, bindingComponent);
    }
    public static FragmentCourseEngineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseEngineBinding bind(View view, Object bindingComponent) {
        // Wraps an already-inflated view under this layout's id and casts the result to this type.
        return (FragmentCourseEngineBinding) bind(bindingComponent, view, R.layout.fragment_course_engine);
    }
}
