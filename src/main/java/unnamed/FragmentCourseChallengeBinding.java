/*
 * Abstract binding base for R.layout.fragment_course_challenge. It exposes descriptionView and
 * holds the CourseDetailViewModel2 that a subclass's setViewModel stores. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the forms that
 * inflate through inflateInternal or bind an existing view, and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseDetailViewModel2;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class FragmentCourseChallengeBinding extends ViewDataBinding {
    public final TaurusTextView descriptionView;
    /**
     * Null until a subclass's setViewModel stores one; getViewModel returns it unchanged.
     */
    protected CourseDetailViewModel2 viewModel;

    protected FragmentCourseChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TaurusTextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
    }

    public abstract void setViewModel(CourseDetailViewModel2 viewModel);

    public CourseDetailViewModel2 getViewModel() {
        return viewModel;
    }

    public static FragmentCourseChallengeBinding inflate(LayoutInflater inflater) {
        // Goes through the component overload with no parent and attachToRoot false, so the root
        // view comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentCourseChallengeBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCourseChallengeBinding) inflateInternal(inflater, R.layout.fragment_course_challenge, root, attachToRoot, component);
    }

    public static FragmentCourseChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflated view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseChallengeBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentCourseChallengeBinding) inflateInternal(inflater, R.layout.fragment_course_challenge, null, false, component);
    }

    public static FragmentCourseChallengeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseChallengeBinding bind(View view
            , Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentCourseChallengeBinding) bind(component, view, R.layout.fragment_course_challenge);
    }
}
