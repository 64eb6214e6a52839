/*
 * Exposes the layout dialog_course_detail_more as a binding with two public view fields, a
 * LinearLayout and a text view. It offers static factories that either inflate that layout or bind
 * a view already inflated from it. Each short overload adds DataBindingUtil.getDefaultComponent()
 * and forwards to the deprecated overload that takes a component. That overload calls
 * inflateInternal or bind with the layout id and casts the result. A concrete subclass fills the
 * fields through the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class CourseDetailMoreDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout layoutMoreContent;
    @NonNull
    public final TaurusTextView tvTopContent;

    /**
     * Called by a subclass once it has found the views in the inflated layout. _localFieldCount
     * tells the base class how many observed fields to track.
     */
    protected CourseDetailMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutMoreContent
        , TaurusTextView tvTopContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutMoreContent = layoutMoreContent;
        this.tvTopContent = tvTopContent;
    }

    @NonNull
    public static CourseDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root, when given, is the parent used for inflation, and attachToRoot decides whether
        // the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CourseDetailMoreDialogBinding)inflateInternal(inflater, R.layout.dialog_course_detail_more, root, attachToRoot, component);
    }
    @NonNull
    public static CourseDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseDetailMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // until the caller adds it to one.
        return (CourseDetailMoreDialogBinding)inflateInternal(inflater, R.layout.dialog_course_detail_more, null, false, component);
    }
    @NonNull
    public static CourseDetailMoreDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CourseDetailMoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if bind returns a binding of another class for this
        // view.
        return (CourseDetailMoreDialogBinding)bind(component, view, R.layout.dialog_course_detail_more);
    }
}
