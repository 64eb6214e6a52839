/*
 * Abstract data-binding class for activity_dev_test. It holds twelve views from a concrete
 * subclass plus a bindable view model. Its static factories inflate the layout or bind an existing
 * view and cast the result. Only connectTimeText gets a bound value, filled in by
 * ActivityDevTestBindingImpl.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_login.R;

public abstract class ActivityDevTestBinding extends ViewDataBinding {
  /**
   * ActivityDevTestBindingImpl fills this with layout_check_gms_service, gmsServiceLayout with
   * layout_set_timeout and timeoutLayout with layout_net.
   */
  @NonNull
  public final RelativeLayout chanelLayout;

  @NonNull
  public final RelativeLayout connectLayout;

  @NonNull
  public final RelativeLayout forgetWifiLayout;

  /**
   * The Impl fills this with layout_get_push_token, while pushTokenLayout gets
   * layout_show_china_devices.
   */
  @NonNull
  public final RelativeLayout showDevicesLayout;

  @NonNull
  public final RelativeLayout timeoutLayout;

  @NonNull
  public final RelativeLayout gmsServiceLayout;

  @NonNull
  public final RelativeLayout pushTokenLayout;

  @NonNull
  public final RelativeLayout testCrashLayout;

  @NonNull
  public final TaurusTextView channelText;

  @NonNull
  public final TaurusTextView networkText;

  @NonNull
  public final TaurusTextView showDevicesText;

  /**
   * Has no entry in the Impl's id map; it is the one view whose text the Impl binds.
   */
  @NonNull
  public final TaurusTextView connectTimeText;

  /**
   * Set only by the subclass; no expression reads it.
   */
  @Bindable
  protected BaseViewModel viewModel;

  /**
   * The subclass's argument order, not the names, decides which view each field holds.
   */
  protected ActivityDevTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chanelLayout, RelativeLayout connectLayout, RelativeLayout forgetWifiLayout,
      RelativeLayout showDevicesLayout, RelativeLayout timeoutLayout,
      RelativeLayout gmsServiceLayout, RelativeLayout pushTokenLayout,
      RelativeLayout testCrashLayout, TaurusTextView channelText, TaurusTextView networkText,
      TaurusTextView showDevicesText, TaurusTextView connectTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chanelLayout = chanelLayout;
    this.connectLayout = connectLayout;
    this.forgetWifiLayout = forgetWifiLayout;
    this.showDevicesLayout = showDevicesLayout;
    this.timeoutLayout = timeoutLayout;
    this.gmsServiceLayout = gmsServiceLayout;
    this.pushTokenLayout = pushTokenLayout;
    this.testCrashLayout = testCrashLayout;
    this.channelText = channelText;
    this.networkText = networkText;
    this.showDevicesText = showDevicesText;
    this.connectTimeText = connectTimeText;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityDevTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches to root only when attachToRoot is true; the cast throws
    // ClassCastException if the layout maps to another binding class.
    return (ActivityDevTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so nothing is attached.
    return (ActivityDevTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dev_test, null, false, component);
  }

  @NonNull
  public static ActivityDevTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_dev_test layout.
    return (ActivityDevTestBinding)bind(component, view, R.layout.activity_dev_test);
  }
}
