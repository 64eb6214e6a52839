/*
 * Exposes the layout dialog_course_evaluation as a binding. It has public fields for a scroll
 * view, a star view, a title, a submit text view, two plain Views and a ViewStubProxy. It also
 * holds one variable, mViewModle, which the concrete subclass sets through the abstract
 * setViewModle and which getViewModle reads back. Static factories either inflate the layout or
 * bind an existing view. The short overloads add the default component and forward to the
 * deprecated ones, which call inflateInternal or bind with the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.view.EvaluationStarView;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.ConflictNestedScrollView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class CourseEvaluationDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConflictNestedScrollView nestedScrollView;
    @NonNull
    public final View separatorBottom;
    @NonNull
    public final EvaluationStarView startView;
    @NonNull
    public final CommonBottomDialogTitle titleView;
    @NonNull
    public final TaurusTextView tvSubmit;
    @NonNull
    public final View vBottom;
    /**
     * A ViewStubProxy, not a view: the views the stub inflates can be reached only after
     * inflation, through the proxy.
     */
    @NonNull
    public final ViewStubProxy viewStub;
    // variables
    protected AppraisalViewModel mViewModle;

    /**
     * Views arrive already found and cast by the subclass. The ViewStubProxy is built by the
     * subclass, not found directly in the layout.
     */
    protected CourseEvaluationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConflictNestedScrollView nestedScrollView
        , View separatorBottom
        , EvaluationStarView startView
        , CommonBottomDialogTitle titleView
        , TaurusTextView tvSubmit
        , View vBottom
        , ViewStubProxy viewStub
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.separatorBottom = separatorBottom;
        this.startView = startView;
        this.titleView = titleView;
        this.tvSubmit = tvSubmit;
        this.vBottom = vBottom;
        this.viewStub = viewStub;
    }

    /**
     * Abstract so that the concrete binding decides how to store the value and whether setting it
     * schedules a rebind.
     */
    public abstract void setViewModle(@Nullable AppraisalViewModel viewModle);
    /**
     * Returns the last value given to setViewModle, or null if none has been set.
     */
    public AppraisalViewModel getViewModle() {
        return mViewModle;
    }
    @NonNull
    public static CourseEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the layout id of dialog_course_evaluation, so the binding returned is the subclass
        // built for that layout.
        return (CourseEvaluationDialogBinding)inflateInternal(inflater, R.layout.dialog_course_evaluation, root, attachToRoot, component);
    }
    @NonNull
    public static CourseEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container.
        return (CourseEvaluationDialogBinding)inflateInternal(inflater, R.layout.dialog_course_evaluation, null, false, component);
    }
    @NonNull
    public static CourseEvaluationDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseEvaluationDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the view's binding is of another class.
        return (CourseEvaluationDialogBinding)bind(component, view, R.layout.dialog_course_evaluation);
    }
}
