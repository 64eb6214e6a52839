/*
 * Declares the base binding type for the fragment_class_collection layout. It exposes the cover
 * image, the collection container and the collection text view, plus a bindable
 * CourseClassCollectionViewModel slot. All static factories build against the same layout resource
 * through ViewDataBinding, and the subclass provides setViewModel and the view wiring.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.course.viewModel.CourseClassCollectionViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ClassCollectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final LinearLayout llViewCollection;
    @NonNull
    public final TaurusTextView tvClassCollection;
    /**
     * Null until setViewModel stores a model, and getViewModel can return null.
     */
    @Bindable
    protected CourseClassCollectionViewModel viewModel;

    /**
     * Views are stored in parameter order, so the subclass must pass them in that order.
     * _localFieldCount is the number of observable slots the base tracks.
     */
    protected ClassCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, LinearLayout llViewCollection, TaurusTextView tvClassCollection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.llViewCollection = llViewCollection;
        this.tvClassCollection = tvClassCollection;
    }

    /**
     * An implementation must mark the binding dirty and request a rebind for the cover and text to
     * change.
     */
    public abstract void setViewModel(@Nullable CourseClassCollectionViewModel viewModel);

    @Nullable
    public CourseClassCollectionViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ClassCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because this layout resource maps to a subclass of this type. The view is
        // attached to root only when attachToRoot is true.
        return (ClassCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_class_collection, root, attachToRoot, component);
    }

    @NonNull
    public static ClassCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ClassCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the view detached.
        return (ClassCollectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_class_collection, null, false, component);
    }

    public static ClassCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClassCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_class_collection. The layout id selects the
        // binding class built for it.
        return (ClassCollectionBinding) bind(component, view, R.layout.fragment_class_collection);
    }
}
