/*
 * Declares the binding for the item_graph_record layout. It exposes the layout's date text, graph
 * view and month tip as public fields and holds a BaseViewModel variable. The inflate and bind
 * overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
 * deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.record.RecordGraphView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class RecordGraphBinding extends ViewDataBinding {
  public final TaurusTextView recordDateText;
  public final RecordGraphView recordGraphView;
  public final TaurusTextView recordMonthTip;
  /**
   * Receives the three views the implementing class has already located; this constructor only
   * stores them.
   */
  protected RecordGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusTextView recordDateText, RecordGraphView recordGraphView, TaurusTextView recordMonthTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordDateText = recordDateText;
    this.recordGraphView = recordGraphView;
    this.recordMonthTip = recordMonthTip;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  /**
   * Returns whatever was last passed to setViewModel, or null before that.
   */
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  protected BaseViewModel viewModel;

  public static RecordGraphBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordGraphBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates item_graph_record into root and attaches it only when attachToRoot is true.
    return (RecordGraphBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_graph_record, root, attachToRoot, bindingComponent);
  }

  public static RecordGraphBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordGraphBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent the inflated view is returned unattached.
    return (RecordGraphBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_graph_record, null, false, bindingComponent);
  }

  public static RecordGraphBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordGraphBinding bind(View view, Object bindingComponent) {
    // Wraps an already inflated item_graph_record view rather than inflating a new one.
    return (RecordGraphBinding)bind(bindingComponent, view, R.layout.item_graph_record);
  }
}
