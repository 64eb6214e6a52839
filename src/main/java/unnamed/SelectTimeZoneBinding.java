/*
 * Declares the view handles and view-model slot for the time-zone selection screen: a RecyclerView
 * for the list and a title bar. The static factories either inflate activity_select_time_zone or
 * wrap a view tree already built from it. The overloads without a component use DataBindingUtil's
 * default component. The constructor receives both views from a subclass, which also implements
 * setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTitleBar;

// 选择时区
public abstract class SelectTimeZoneBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView timezoneList; // 时区列表

    @NonNull
    public final TaurusTitleBar titleBar;

    /**
     * Bindable, so a new value can be announced under its property id. Subclasses assign it in
     * setViewModel.
     */
    @Bindable
    protected BaseViewModel viewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields. Both views are stored
     * once.
     */
    protected SelectTimeZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView timezoneList,
                                    TaurusTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timezoneList = timezoneList;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot false, root only gives layout parameters and the new view is left
     * unattached.
     */
    @NonNull
    public static SelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root,
                                                boolean attachToRoot,
                                                @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_time_zone,
                root, attachToRoot, component);

    }

    /**
     * Same as the four-argument form with a null root and attachToRoot false.
     */
    @NonNull
    public static SelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_time_zone, null, false, component);
    }

    @NonNull
    public static SelectTimeZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires a view built from activity_select_time_zone, since bind picks the binding
     * class by that layout id.
     */
    @Deprecated
    @NonNull
    public static SelectTimeZoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (SelectTimeZoneBinding) bind(component, view, R.layout.activity_select_time_zone);
    }

}
