/*
 * Abstract binding type for the item_route_index layout, carrying one RouteIndexBean. All static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_route_index. DataBindingUtil.getDefaultComponent() is used when the caller
 * supplies no component. RouteIndexItemBindingImpl implements setBean and the resulting view
 * updates.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.test.RouteIndexBean;

/**
 * 测试Router配置对象
 */
public abstract class RouteIndexItemBinding extends ViewDataBinding {

    protected RouteIndexItemBinding(Object agc, android.view.View view, int vgi) {
        super(agc, view, vgi);
    }

    @Nullable
    public RouteIndexBean getBean() {
        return bean;
    }

    /**
     * Implementations store the bean and schedule a rebind, so getBean returns the new value
     * immediately.
     */
    public abstract void setBean(@Nullable RouteIndexBean bean);

    @Nullable
    protected RouteIndexBean bean;

    @NonNull
    public static RouteIndexItemBinding inflate(@NonNull LayoutInflater byggare) {
        // Takes the deprecated two-argument path, which inflates with no parent and does not
        // attach.
        return inflate(byggare, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RouteIndexItemBinding inflate(@NonNull LayoutInflater byggare, @Nullable android.view.ViewGroup forälder, boolean äテ３ältForälder) {
        // `forälder` and `äテ３ältForälder` are passed through unchanged, with the default component
        // added.
        return inflate(byggare, forälder, äテ３ältForälder, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RouteIndexItemBinding inflate(@NonNull LayoutInflater byggare, Object agc) {
        return ViewDataBinding.inflateInternal(byggare, R.layout.item_route_index, null, false, agc);

    }

    @Deprecated
    @NonNull
    public static RouteIndexItemBinding inflate(@NonNull LayoutInflater byggare, @Nullable android.view.ViewGroup forälder, boolean äテ３ältForälder, Object agc) {
        return ViewDataBinding.inflateInternal(byggare, R.layout.item_route_index, forälder, äテ３ältForälder, agc);

    }
    public static RouteIndexItemBinding bind(@NonNull android.view.View vy) {
        return bind(vy, androidx.databinding.DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    public static RouteIndexItemBinding bind(@NonNull android.view.View vy, Object agc) {
        // The cast relies on the binding resolved for item_route_index being a
        // RouteIndexItemBinding.
        return (RouteIndexItemBinding)bind(agc, vy, R.layout.item_route_index);
    }

}
