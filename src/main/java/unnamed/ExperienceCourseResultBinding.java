/*
 * Declares the shared shape of the experience-course result binding: public final references to
 * its views and a protected view-model slot. Static inflate and bind helpers return the concrete
 * binding for activity_experience_course_result. Each two-argument helper passes the default
 * component to its deprecated overload, and that overload calls the library with the layout id.
 * Subclasses find the views and pass them to the constructor. The duration view is a
 * SysatoNumberView, not a text view, and a Space view is exposed alongside the layouts.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.widget.SysatoNumberView;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.R;

public abstract class ExperienceCourseResultBinding extends ViewDataBinding {

    // views
    public final TaurusButton btnNext;
    public final TaurusButton btnRetry;
    public final ImageView imgError;
    public final LinearLayout layoutDurationTotal;
    public final LinearLayout layoutError;
    public final LinearLayout layoutFinished;
    public final ConstraintLayout layoutRoot;
    public final TaurusTextView titleHeaderBar;
    public final SysatoNumberView tvDuration;
    public final TaurusTextView tvMsgTips;
    public final Space vSpace;
    // variables
    protected BaseViewModel viewModel;

    /**
     * Stores the views in the order they are given, so a subclass must pass them in exactly this
     * order. The local field count goes straight to the parent.
     */
    protected ExperienceCourseResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TaurusButton btnNext
        , TaurusButton btnRetry
        , ImageView imgError
        , LinearLayout layoutDurationTotal
        , LinearLayout layoutError
        , LinearLayout layoutFinished
        , ConstraintLayout layoutRoot
        , TaurusTextView titleHeaderBar
        , SysatoNumberView tvDuration
        , TaurusTextView tvMsgTips
        , Space vSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnRetry = btnRetry;
        this.imgError = imgError;
        this.layoutDurationTotal = layoutDurationTotal;
        this.layoutError = layoutError;
        this.layoutFinished = layoutFinished;
        this.layoutRoot = layoutRoot;
        this.titleHeaderBar = titleHeaderBar;
        this.tvDuration = tvDuration;
        this.tvMsgTips = tvMsgTips;
        this.vSpace = vSpace;
    }

    /**
     * Each subclass decides whether a new view model marks the binding dirty.
     */
    public abstract void setViewModel(BaseViewModel viewModel);

    /**
     * Returns whatever was last stored, or null before any view model is set.
     */
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with the default binding component; attachToRoot has its usual LayoutInflater
     * meaning.
     */
    public static ExperienceCourseResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExperienceCourseResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on this layout id producing a result binding; any other layout id would
        // make the cast fail.
        return (ExperienceCourseResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_course_result, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    public static ExperienceCourseResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExperienceCourseResultBinding inflate(LayoutInflater inflater, Object component) {
        return (ExperienceCourseResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_experience_course_result, null, false, component);
    }

    /**
     * Wraps a view that is already inflated instead of inflating a new one.
     */
    public static ExperienceCourseResultBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExperienceCourseResultBinding bind(View view, Object component) {
        // The layout id tells the library which binding class to build for the view.
        return (ExperienceCourseResultBinding) bind(component, view, R.layout.activity_experience_course_result);
    }
}
