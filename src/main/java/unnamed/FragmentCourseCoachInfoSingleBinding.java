/*
 * Abstract binding base for R.layout.fragment_course_coach_info_single. It exposes the coach
 * image, arrow, description and container views and keeps the CoachViewModel that a subclass's
 * setViewModel stores. Overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to the forms that inflate through inflateInternal or bind an existing view, and cast the result
 * to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CoachViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class FragmentCourseCoachInfoSingleBinding extends ViewDataBinding {
    public final ImageView ivCoach;
    public final ImageView ivArrow;
    public final TaurusTextView tvDescription;
    public final LinearLayout llContainer;
    /**
     * Null until a subclass stores one; getViewModel hands it back unchanged.
     */
    protected CoachViewModel viewModel;

    protected FragmentCourseCoachInfoSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivCoach
            , ImageView ivArrow
            , TaurusTextView tvDescription
            , LinearLayout llContainer
    ) {
        // The field count sizes the observable slots; CourseCoachInfoSingleBinding passes 0
        // because it registers nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCoach = ivCoach;
        this.ivArrow = ivArrow;
        this.tvDescription = tvDescription;
        this.llContainer = llContainer;
    }

    public abstract void setViewModel(CoachViewModel viewModel);

    public CoachViewModel getViewModel() {
        return viewModel;
    }

    public static FragmentCourseCoachInfoSingleBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentCourseCoachInfoSingleBinding inflate(LayoutInflater inflater
            , ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentCourseCoachInfoSingleBinding) inflateInternal(inflater, R.layout.fragment_course_coach_info_single, root, attachToRoot, component);
    }

    public static FragmentCourseCoachInfoSingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The view is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseCoachInfoSingleBinding inflate(LayoutInflater inflater, Object component) {
        return (FragmentCourseCoachInfoSingleBinding) inflateInternal(inflater, R.layout.fragment_course_coach_info_single, null, false, component);
    }

    public static FragmentCourseCoachInfoSingleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCourseCoachInfoSingleBinding bind(View view
            , Object component) {
        // Binds an existing view inflated from this layout instead of inflating a new one.
        return (FragmentCourseCoachInfoSingleBinding) bind(component, view, R.layout.fragment_course_coach_info_single);
    }
}
