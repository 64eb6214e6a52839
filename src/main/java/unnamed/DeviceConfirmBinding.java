/*
 * Holds typed references to the views of the activity_device_confirm layout as final fields, plus
 * the bound view model. Static factories either inflate that layout or wrap a view already
 * inflated from it. Every path ends in the data binding library, which builds the concrete
 * subclass, and the non-deprecated overloads only add the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DeviceConfirmBinding extends ViewDataBinding {
  public final Button addDevicesButton;

  public final View logoView;

  public final TaurusTextView titleText;

  public final TaurusTextView accountText;

  public final TaurusTextView deviceText;

  /**
   * Written only by the subclass's setter; getViewModel returns null until a model has been set.
   */
  protected BaseViewModel mViewModel;

  /**
   * Subclasses must pass the views in this exact order. The three text views share a type, so
   * swapping two of them still compiles but wires the wrong field.
   */
  protected DeviceConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addDevicesButton, View logoView, TaurusTextView titleText, TaurusTextView accountText,
      TaurusTextView deviceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDevicesButton = addDevicesButton;
    this.logoView = logoView;
    this.titleText = titleText;
    this.accountText = accountText;
    this.deviceText = deviceText;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with root as the parent; the new view is added to root only when attachToRoot is
   * true.
   */
  public static DeviceConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean) } which uses
   * {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view, so the root gets no layout parameters from a container.
   */
  public static DeviceConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #inflate(LayoutInflater) } which uses
   * {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceConfirmBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_confirm, null, false, component);
  }

  public static DeviceConfirmBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #bind(View) } which uses {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceConfirmBinding bind(View view, Object component) {
    // The cast only holds when view was inflated from activity_device_confirm; the layout id lets
    // the library choose the matching binding class.
    return (DeviceConfirmBinding)bind(component, view, R.layout.activity_device_confirm);
  }
}
