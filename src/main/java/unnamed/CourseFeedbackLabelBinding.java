/*
 * Binding of course_feedback_label (the "left workout early" feedback sheet): title, the reason labels, the
 * "other" button, the free-text input and submit; the view model variable is IneffectiveTrainingViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusButton;
import unnamed.IneffectiveTrainingViewModel;

/**
 * Abstract holder for course_feedback_label. It keeps eight id'd views as public final fields plus
 * the layout's one variable, an IneffectiveTrainingViewModel. CourseFeedbackLabelBindingImpl
 * supplies the views and implements setViewModel.
 */
public abstract class CourseFeedbackLabelBinding extends ViewDataBinding {
    @NonNull
    public final TaurusButton btnOther;
    @NonNull
    public final TaurusButton btnSubmit;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final LinearLayout labelContainer;
    @NonNull
    public final LinearLayout layoutInput;
    @NonNull
    public final LinearLayout layoutLabels;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CommonBottomDialogTitle titleBar;

    @Bindable
    protected IneffectiveTrainingViewModel mViewModel;

    /**
     * Views arrive in alphabetical field order. CourseFeedbackLabelBindingImpl feeds them from
     * fixed slots of its bindings array, so any change in order must be made in both places.
     */
    protected CourseFeedbackLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton btnOther, TaurusButton btnSubmit, EditText etContent, LinearLayout labelContainer, LinearLayout layoutInput, LinearLayout layoutLabels, ScrollView scrollView, CommonBottomDialogTitle titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOther = btnOther;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.labelContainer = labelContainer;
        this.layoutInput = layoutInput;
        this.layoutLabels = layoutLabels;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }

    /**
     * The subclass stores the model, marks flag 0 dirty, notifies BR.viewModel listeners and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable IneffectiveTrainingViewModel viewModel);

    /**
     * Returns the model last passed to setViewModel, or null before the first call.
     */
    @Nullable
    public IneffectiveTrainingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is false, root only
     * supplies layout params.
     */
    @NonNull
    public static CourseFeedbackLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns the binding the library maps to course_feedback_label. The cast
     * throws if that mapping names a class outside this hierarchy.
     */
    @NonNull
    @Deprecated
    public static CourseFeedbackLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CourseFeedbackLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.course_feedback_label, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, so the root gets no layout params until it is added
     * somewhere.
     */
    @NonNull
    public static CourseFeedbackLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseFeedbackLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CourseFeedbackLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.course_feedback_label, null, false, component);
    }

    /**
     * The view must be the root of an inflated course_feedback_label for the library to build this
     * binding.
     */
    public static CourseFeedbackLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseFeedbackLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets ViewDataBinding.bind choose CourseFeedbackLabelBindingImpl
        // for the view.
        return (CourseFeedbackLabelBinding) bind(component, view, R.layout.course_feedback_label);
    }
}
