/*
 * Declares the view handles and view-model slot for the route-index screen: a button, a text input
 * and a title bar. Its static factories build a binding for the activity_route_index layout,
 * either by inflating it or by wrapping a view tree that is already inflated. The forms without a
 * component fall back to DataBindingUtil's default component. A subclass supplies the views
 * through the constructor and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.test.RouteIndexViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTitleBar;

// 测试
public abstract class RouteIndexBinding extends ViewDataBinding {

    @NonNull
    public final TaurusButton btnGo;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final TaurusTitleBar titleBar;

    /**
     * Bindable, so a replacement can be reported by property id. It is written only through the
     * subclass's setViewModel.
     */
    @Bindable
    protected RouteIndexViewModel viewModel;

    /**
     * _localFieldCount is the number of observables the subclass will register. The three views
     * arrive already cast from the mapped array.
     */
    protected RouteIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TaurusButton btnGo,
                                EditText etInput,
                                TaurusTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo = btnGo;
        this.etInput = etInput;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable RouteIndexViewModel viewModel);

    @Nullable
    public RouteIndexViewModel getViewModel() {
        return viewModel;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static RouteIndexBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RouteIndexBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToRoot,
                                            @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_index,
                root, attachToRoot, component);

    }

    /**
     * Inflates without a parent, matching the four-argument form with a null root and attachToRoot
     * false.
     */
    @NonNull
    public static RouteIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RouteIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_index, null, false, component);
    }

    @NonNull
    public static RouteIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was built from activity_route_index, because bind chooses the
     * binding class by that layout id.
     */
    @Deprecated
    @NonNull
    public static RouteIndexBinding bind(@NonNull View view, @Nullable Object component) {
        return (RouteIndexBinding) bind(component, view, R.layout.activity_route_index);
    }

}
