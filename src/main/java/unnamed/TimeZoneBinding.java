/*
 * Declares the typed view holder for the activity_device_time_zone layout: nine public view
 * fields, a BaseViewModel slot and static factories. The inflate overloads create the views from
 * the layout, and bind(View) wraps a view already inflated from it. Both paths end in
 * ViewDataBinding calls that build the concrete binding. The shorter overloads only add
 * DataBindingUtil's default component and delegate to the longer ones. Subclasses such as
 * TimeZoneBindingImpl fill the fields from the view tree and decide what setViewModel does.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SwitchButton;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

/**
 * The view fields are final and assigned once in the constructor, so each one keeps pointing at
 * the view found for that role for the life of the binding.
 */
public abstract class TimeZoneBinding extends ViewDataBinding {

    public final TaurusButton btn;
    public final SwitchButton focusSwitch;
    public final RelativeLayout layoutDst;
    public final RelativeLayout layoutTimeZone;
    public final TaurusTitleBar titleBar;
    public final TaurusTextView tvCheckTips;
    public final TaurusTextView tvTimeDst;
    public final TaurusTextView tvTimeZone;
    public final TaurusTextView tvTips;
    /**
     * Holds whatever setViewModel last stored; it stays null until a subclass's setViewModel is
     * called with a value.
     */
    protected BaseViewModel viewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; TimeZoneBindingImpl
     * passes 0.
     */
    protected TimeZoneBinding(Object _bindingComponent, View _root, int _localFieldCount, TaurusButton btn, SwitchButton focusSwitch, RelativeLayout layoutDst, RelativeLayout layoutTimeZone, TaurusTitleBar titleBar, TaurusTextView tvCheckTips, TaurusTextView tvTimeDst, TaurusTextView tvTimeZone, TaurusTextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.focusSwitch = focusSwitch;
        this.layoutDst = layoutDst;
        this.layoutTimeZone = layoutTimeZone;
        this.titleBar = titleBar;
        this.tvCheckTips = tvCheckTips;
        this.tvTimeDst = tvTimeDst;
        this.tvTimeZone = tvTimeZone;
        this.tvTips = tvTips;
    }

    /**
     * Each concrete binding decides whether storing the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable BaseViewModel ViewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the binding component as a parameter to allow using external DataBindingComponent
     *
     * @param bindingComponent The DataBindingComponent to use for creating binders for data
     *                         binding layouts. This can either be a projects top level extension
     *                         of DataBindingComponent, or null
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     * without passing a bindingComponent. Use only
     * {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_time_zone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the binding component as a parameter to allow using external DataBindingComponent
     *
     * @param bindingComponent The DataBindingComponent to use for creating binders for data
     *                         binding layouts. This can either be a projects top level extension
     *                         of DataBindingComponent, or null
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     * without passing a bindingComponent. Use only
     * {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @NonNull
    public static TimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_time_zone, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_device_time_zone; the result is cast to
     * TimeZoneBinding, which assumes the view comes from this layout.
     */
    public static TimeZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the binding component as a parameter to allow using external DataBindingComponent
     *
     * @param bindingComponent The DataBindingComponent to use for creating binders for data
     *                         binding layouts. This can either be a projects top level extension
     *                         of DataBindingComponent, or null
     * @deprecated use {@link #bind(View view)} instead
     * without passing a bindingComponent. Use only
     * {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    public static TimeZoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // bind(Object, View, int) is the ViewDataBinding call that returns the binding for this
        // view and layout id; the cast narrows its generic result.
        return (TimeZoneBinding) bind(bindingComponent, view, R.layout.activity_device_time_zone);
    }
}
