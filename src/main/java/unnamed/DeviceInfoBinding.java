/*
 * Exposes the views of the activity_device_info layout as final fields: icons, a title bar, row
 * layouts, dividers and update texts. It also holds two bound variables, a device list info record
 * and a device setting view model. Both setters are abstract so the concrete subclass decides
 * which changes mark views dirty, and the getters return whatever was last stored. The inflate and
 * bind factories reach the data binding library, which constructs that subclass; the plain
 * overloads add the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceSettingViewModel;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class DeviceInfoBinding extends ViewDataBinding {
  public final ImageView signalIcon;

  public final ImageView lockIcon;

  public final ImageView arrowIcon;

  public final TaurusTextView nameText;

  public final View divider;

  public final RelativeLayout layoutSlim;

  public final RelativeLayout layoutTimeZone;

  public final RelativeLayout layoutUpdate;

  public final View notifyFlag;

  public final TaurusTextView systemTimeText;

  public final TaurusTitleBar titleHeaderBar;

  public final TaurusTextView timeZoneText;

  public final TaurusTextView updateTipsText;

  public final TaurusTextView updateDesText;

  public final TaurusTextView checkUpdateText;

  public final RelativeLayout confirmRemoveLayout;

  /**
   * Source of the device serial and version strings the subclass displays; null until
   * setDeviceListInfo is called.
   */
  protected DeviceListInfo mDeviceListInfo;

  /**
   * Returned to callers through getViewModel; null until set.
   */
  protected DeviceSettingViewModel mViewModel;

  /**
   * Sixteen views arrive in a fixed order that the subclass's super call must match. Several share
   * a type, such as the six text views, so a swapped pair still compiles.
   */
  protected DeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView signalIcon, ImageView lockIcon, ImageView arrowIcon, TaurusTextView nameText,
      View divider, RelativeLayout layoutSlim, RelativeLayout layoutTimeZone,
      RelativeLayout layoutUpdate, View notifyFlag, TaurusTextView systemTimeText,
      TaurusTitleBar titleHeaderBar, TaurusTextView timeZoneText, TaurusTextView updateTipsText,
      TaurusTextView updateDesText, TaurusTextView checkUpdateText,
      RelativeLayout confirmRemoveLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signalIcon = signalIcon;
    this.lockIcon = lockIcon;
    this.arrowIcon = arrowIcon;
    this.nameText = nameText;
    this.divider = divider;
    this.layoutSlim = layoutSlim;
    this.layoutTimeZone = layoutTimeZone;
    this.layoutUpdate = layoutUpdate;
    this.notifyFlag = notifyFlag;
    this.systemTimeText = systemTimeText;
    this.titleHeaderBar = titleHeaderBar;
    this.timeZoneText = timeZoneText;
    this.updateTipsText = updateTipsText;
    this.updateDesText = updateDesText;
    this.checkUpdateText = checkUpdateText;
    this.confirmRemoveLayout = confirmRemoveLayout;
  }

  /**
   * Abstract because the concrete class decides whether storing the record also schedules a
   * rebind.
   */
  public abstract void setDeviceListInfo(DeviceListInfo deviceListInfo);

  public DeviceListInfo getDeviceListInfo() {
    return mDeviceListInfo;
  }

  public abstract void setViewModel(DeviceSettingViewModel viewModel);

  public DeviceSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root and attaches the result only when attachToRoot is true.
   */
  public static DeviceInfoBinding inflate(LayoutInflater inflater,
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
  public static DeviceInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no layout parameters from a container.
   */
  public static DeviceInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #inflate(LayoutInflater) } which uses
   * {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  /**
   * Builds the binding for an already inflated view instead of inflating again.
   */
  public static DeviceInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #bind(View) } which uses {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceInfoBinding bind(View view, Object component) {
    // The layout id selects the binding class; the cast assumes view belongs to
    // activity_device_info.
    return (DeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
