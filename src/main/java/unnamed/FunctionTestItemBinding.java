/*
 * Declares the binding for the item_function_test layout, holding one FunctionTestBean variable
 * that the implementing class pushes into its views. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do
 * the actual inflating or binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.test.FunctionTestBean;

public abstract class FunctionTestItemBinding extends ViewDataBinding {
  protected FunctionTestItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which stores the bean and schedules a rebind.
   */
  public abstract void setBean(FunctionTestBean bean);

  public FunctionTestBean getBean() {
    return bean;
  }

  /**
   * Holds the last bean given to setBean; getBean returns it and may return null before the first
   * call.
   */
  protected FunctionTestBean bean;

  public static FunctionTestItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionTestItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates item_function_test into root and attaches it only when attachToRoot is true.
    return (FunctionTestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_function_test, root, attachToRoot, bindingComponent);
  }

  public static FunctionTestItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionTestItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent with attachToRoot false returns the inflated layout unattached.
    return (FunctionTestItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_function_test, null, false, bindingComponent);
  }

  public static FunctionTestItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionTestItemBinding bind(View view, Object bindingComponent) {
    // Binds an already inflated item_function_test view instead of inflating a new one.
    return (FunctionTestItemBinding)bind(bindingComponent, view, R.layout.item_function_test);
  }
}
