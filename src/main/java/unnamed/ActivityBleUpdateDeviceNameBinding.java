/*
 * Abstract data binding for the activity_ble_update_device_name layout. It holds a clear button, a
 * device-name EditText, a title bar and a tip text, plus a BleViewModel slot. Every static factory
 * passes R.layout.activity_ble_update_device_name to ViewDataBinding's inflateInternal or bind,
 * and the binding component builds the concrete subclass. Overloads without a component use
 * DataBindingUtil's default.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.BleViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class ActivityBleUpdateDeviceNameBinding extends ViewDataBinding {

  // binding var definition
  protected BleViewModel viewModel;

  public final View clearButton;
  public final EditText deviceName;
  public final TaurusTitleBar titleBar;
  public final TaurusTextView tip;


  /**
   * Views arrive already resolved. localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityBleUpdateDeviceNameBinding(Object bindingComponent, View root, int localFieldCount,
                  View clearButton,
                  EditText deviceName,
                  TaurusTitleBar titleBar,
                  TaurusTextView tip) {
    // The parent records the root and the component before the fields are assigned.
    super(bindingComponent, root, localFieldCount);

    this.clearButton = clearButton;
    this.deviceName = deviceName;
    this.titleBar = titleBar;
    this.tip = tip;
  }

  /**
   * Null until setViewModel stores a value.
   */
  public BleViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(BleViewModel viewModel);

  @NonNull
  public static ActivityBleUpdateDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleUpdateDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the component maps this layout id to a subclass of this type.
    return (ActivityBleUpdateDeviceNameBinding)
                    ViewDataBinding.inflateInternal(inflater, R.layout.activity_ble_update_device_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleUpdateDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleUpdateDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable Object component) {
    // A null parent and attachToRoot false leave the new view detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ble_update_device_name, null, false,
                    component);
  }

  @NonNull
  public static ActivityBleUpdateDeviceNameBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_ble_update_device_name layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBleUpdateDeviceNameBinding bind(@NonNull View view,
                  @Nullable Object component) {
    // Finds the binding stored on the view, or creates one for this layout id.
    return (ActivityBleUpdateDeviceNameBinding)
                    bind(component, view, R.layout.activity_ble_update_device_name);
  }
}
