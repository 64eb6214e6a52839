/*
 * Describes, as an abstract binding, the activity_slim_network layout. A title bar, a change-Wi-Fi
 * button, a MAC-address row and several text views are exposed as final fields, along with a
 * BaseViewModel set by subclasses. The constructor assigns every field once from views the
 * subclass casts out of its bindings array. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_slim_network. The bind overloads cast the
 * base bind result. The shorter overloads fill in the default component, a null parent and
 * attachToRoot false, so all paths inflate the same layout.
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
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class SlimNetworkBinding extends ViewDataBinding {
  @NonNull
  public final TaurusButton changeWifiButton;

  /**
   * RelativeLayout container whose slot comes from the layout_device_mac id. It is distinct from
   * macAddressText, which holds the address text.
   */
  @NonNull
  public final RelativeLayout deviceMacLayout;

  @NonNull
  public final TaurusTitleBar titleHeaderBar;

  @NonNull
  public final TaurusTextView childIpText;

  @NonNull
  public final TaurusTextView ipAddressText;

  @NonNull
  public final TaurusTextView macAddressText;

  @NonNull
  public final TaurusTextView routeText;

  @NonNull
  public final TaurusTextView wifiFrequencyText;

  @NonNull
  public final TaurusTextView wifiNameText;

  @NonNull
  public final TaurusTextView wifiSignalLevelText;

  @NonNull
  public final TaurusTextView wifiSpeedText;

  /**
   * Only a subclass setter writes this field, so it is null until setViewModel or setVariable with
   * id 1 runs.
   */
  protected BaseViewModel mViewModel;

  /**
   * Parameters follow field-name order, not the order of the ids in the layout. The subclass is
   * responsible for matching each slot to the right parameter.
   */
  protected SlimNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusButton changeWifiButton, RelativeLayout deviceMacLayout, TaurusTitleBar titleHeaderBar,
      TaurusTextView childIpText, TaurusTextView ipAddressText, TaurusTextView macAddressText,
      TaurusTextView routeText, TaurusTextView wifiFrequencyText, TaurusTextView wifiNameText,
      TaurusTextView wifiSignalLevelText, TaurusTextView wifiSpeedText) {
    // The local field count comes from the subclass; here it sets how many observable slots the
    // base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeWifiButton = changeWifiButton;
    this.deviceMacLayout = deviceMacLayout;
    this.titleHeaderBar = titleHeaderBar;
    this.childIpText = childIpText;
    this.ipAddressText = ipAddressText;
    this.macAddressText = macAddressText;
    this.routeText = routeText;
    this.wifiFrequencyText = wifiFrequencyText;
    this.wifiNameText = wifiNameText;
    this.wifiSignalLevelText = wifiSignalLevelText;
    this.wifiSpeedText = wifiSpeedText;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SlimNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise this is the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlimNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so the result is returned without an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_slim_network, root, attachToRoot, component);
  }

  @NonNull
  public static SlimNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to a null parent with attachToRoot false, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlimNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_slim_network, null, false, component);
  }

  public static SlimNetworkBinding bind(@NonNull View view) {
    // Binds with the default component; the view must come from activity_slim_network.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlimNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_slim_network; a view from another
    // layout yields a different binding type.
    return (SlimNetworkBinding)bind(component, view, R.layout.activity_slim_network);
  }
}
