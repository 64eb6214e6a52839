/*
 * Declares the abstract binding type for the fragment_course_dominant_hand layout. It exposes the
 * layout's bound TaurusTextView and holds the HandPreferenceViewModel that a concrete subclass
 * stores through setViewModel. The static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.HandPreferenceViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class FragmentCourseDominantHandBinding extends ViewDataBinding {
    public final TaurusTextView textView;
    /**
     * Written by the subclass's setViewModel and returned as-is by getViewModel; it stays null
     * until a model is set.
     */
    protected HandPreferenceViewModel mViewModel;

    protected FragmentCourseDominantHandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TaurusTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setViewModel(HandPreferenceViewModel viewModel);

    public HandPreferenceViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentCourseDominantHandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseDominantHandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmentCourseDominantHandBinding>inflateInternal(inflater, R.layout.fragment_course_dominant_hand, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the returned root is not in any view group
     * yet.
     */
    public static FragmentCourseDominantHandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseDominantHandBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<FragmentCourseDominantHandBinding>inflateInternal(inflater, R.layout.fragment_course_dominant_hand, null, false, bindingComponent);
    }
    public static FragmentCourseDominantHandBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseDominantHandBinding bind(View view, Object bindingComponent) {
        // Binds a view that was already inflated, passing this layout's id, and casts the result
        // to this type.
        return (FragmentCourseDominantHandBinding) bind(bindingComponent, view, R.layout.fragment_course_dominant_hand);
    }
}
