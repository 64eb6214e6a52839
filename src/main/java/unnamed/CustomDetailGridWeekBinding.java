/*
 * Abstract binding for a layout holding a text view and a list view, exposed as final fields for
 * callers to fill. Static inflate and bind overloads resolve to ViewDataBinding helpers with one
 * layout resource, supplying DataBindingUtil's default component when the caller gives none. The
 * concrete subclass passes the two views in through the protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public abstract class CustomDetailGridWeekBinding extends ViewDataBinding {

    /**
     * List view for the grid's items; the binding itself sets nothing on it, so adapters and data
     * must be attached by callers.
     */
    public final com.sysato.taurus_common.widget.NoneScrollRecycleView courseRecycler;
    public final com.sysato.taurus_common.widget.TaurusTextView weekTitle;

    /**
     * Argument order is list then title; the subclass passes slots 2 and 1 in that order.
     */
    protected CustomDetailGridWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.taurus_common.widget.NoneScrollRecycleView courseRecycler, com.sysato.taurus_common.widget.TaurusTextView weekTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseRecycler = courseRecycler;
        this.weekTitle = weekTitle;
    }
    
  public static CustomDetailGridWeekBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CustomDetailGridWeekBinding inflate(LayoutInflater inflater, Object component) {
        // Detached inflate: no parent, not attached.
        return (CustomDetailGridWeekBinding) ViewDataBinding.inflateInternal(inflater, R.layout.program_custom_detail_grid_week, null, false, component);
  }
  public static CustomDetailGridWeekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CustomDetailGridWeekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CustomDetailGridWeekBinding) ViewDataBinding
      .inflateInternal(inflater, R.layout.program_custom_detail_grid_week, root, attachToRoot, component);
  }
  public static CustomDetailGridWeekBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CustomDetailGridWeekBinding bind(View view, Object component) {
        // Looks up or creates the binding for a view already inflated from this same layout.
        return (CustomDetailGridWeekBinding)bind(component, view, R.layout.program_custom_detail_grid_week);  }
}
