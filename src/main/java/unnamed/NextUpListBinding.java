/*
 * Declares the typed binding for the next-up list layout, exposing its image view and RecyclerView
 * plus a bindable CourseViewModel slot that an implementation fills through setViewModel. Every
 * static inflate and bind overload resolves the activity_next_up_list layout through
 * ViewDataBinding, and the short forms take DataBindingUtil's default component. Callers get the
 * binding from one of these factories, then set the model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_main.R;
import com.sysato.taurus_main.home.model.CourseViewModel;

public abstract class NextUpListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Null until setViewModel runs; getViewModel returns it as it is.
     */
    @Bindable
    protected CourseViewModel mViewModel;

    /**
     * The view handles are set once here and stay final; _localFieldCount is passed through to the
     * base.
     */
    protected NextUpListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable CourseViewModel viewModel);
    @Nullable
    public CourseViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static NextUpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type {@link androidx.databinding.DataBindingComponent}.
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static NextUpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root right away.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_next_up_list, root, attachToRoot, component);
    }
    @NonNull
    public static NextUpListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type {@link androidx.databinding.DataBindingComponent}.
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static NextUpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller attaches the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_next_up_list, null, false, component);
    }
    public static NextUpListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type {@link androidx.databinding.DataBindingComponent}.
     * @Deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static NextUpListBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_next_up_list; a view from any other layout
        // does not yield this type.
        return (NextUpListBinding)bind(component, view, R.layout.activity_next_up_list);
    }
}
