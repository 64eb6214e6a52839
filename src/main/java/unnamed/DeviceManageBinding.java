/*
 * Declares the typed holder for the activity_device_manage layout and exposes thirty-two views as
 * final fields: custom animation and press views, icons, dividers, a button container, a progress
 * bar, several row layouts and many text views, plus the bound device status view model. The
 * constructor only stores what the concrete subclass passes. The static factories go through the
 * data binding library, which builds that subclass when inflating the layout or binding an
 * existing view; overloads without a component use DataBindingUtil's default one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.ble.DeviceStatusViewModel;
import com.sysato.taurus.widget.FingersPressView;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusButtonContainer;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DeviceManageBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so pointing a field at a different
   * view needs a new binding rather than a reassignment.
   */
  public final SafeLottieAnimationView lottieDevice;

  public final ImageView ivDeviceAni;

  public final ImageView connectedSectionTop;

  public final ImageView connectedSectionMiddle;

  public final ImageView connectedSectionBottom;

  public final View layoutHeart;

  public final View layoutLight;

  public final View layoutSound;

  public final TaurusButtonContainer btnConnect;

  public final TaurusTextView tvConnect;

  public final ImageView viewStatus;

  public final LinearLayout infoLayout;

  public final TaurusTextView tvStatus;

  public final TaurusTextView tvDeviceName;

  public final FingersPressView layoutLongPress;

  public final ImageView ivDevice;

  public final ImageView ivBack;

  public final RelativeLayout layoutDeviceName;

  public final RelativeLayout layoutMoreInfo;

  public final TaurusTextView removeText;

  public final RelativeLayout layoutNetworkCheck;

  public final View ivUpdateNotify;

  public final ProgressBar pbConnecting;

  public final TaurusTextView tvSwitch;

  public final TaurusTextView descText;

  public final RelativeLayout layoutDesc;

  public final TaurusTextView confirmText;

  public final TaurusTextView tvTitleFirst;

  public final TaurusTextView tvTitleSecond;

  public final TaurusTextView tvTitleThird;

  public final TaurusTextView tvWifi;

  public final RelativeLayout layoutWifi;

  /**
   * Stored by the subclass's setter and returned by getViewModel; null until set.
   */
  protected DeviceStatusViewModel mViewModel;

  /**
   * Thirty-two views must arrive in exactly this order. Eleven text views, seven image views and
   * five relative layouts share types, so a misplaced argument in the subclass's super call
   * compiles and silently binds the wrong view.
   */
  protected DeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView lottieDevice, ImageView ivDeviceAni, ImageView connectedSectionTop,
      ImageView connectedSectionMiddle, ImageView connectedSectionBottom, View layoutHeart, View layoutLight, View layoutSound,
      TaurusButtonContainer btnConnect, TaurusTextView tvConnect, ImageView viewStatus,
      LinearLayout infoLayout, TaurusTextView tvStatus, TaurusTextView tvDeviceName,
      FingersPressView layoutLongPress, ImageView ivDevice, ImageView ivBack,
      RelativeLayout layoutDeviceName, RelativeLayout layoutMoreInfo, TaurusTextView removeText,
      RelativeLayout layoutNetworkCheck, View ivUpdateNotify, ProgressBar pbConnecting, TaurusTextView tvSwitch,
      TaurusTextView descText, RelativeLayout layoutDesc, TaurusTextView confirmText,
      TaurusTextView tvTitleFirst, TaurusTextView tvTitleSecond, TaurusTextView tvTitleThird,
      TaurusTextView tvWifi, RelativeLayout layoutWifi) {
    // The base class is initialized first; the local field count passed here sets how many
    // observable fields it can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieDevice = lottieDevice;
    this.ivDeviceAni = ivDeviceAni;
    this.connectedSectionTop = connectedSectionTop;
    this.connectedSectionMiddle = connectedSectionMiddle;
    this.connectedSectionBottom = connectedSectionBottom;
    this.layoutHeart = layoutHeart;
    this.layoutLight = layoutLight;
    this.layoutSound = layoutSound;
    this.btnConnect = btnConnect;
    this.tvConnect = tvConnect;
    this.viewStatus = viewStatus;
    this.infoLayout = infoLayout;
    this.tvStatus = tvStatus;
    this.tvDeviceName = tvDeviceName;
    this.layoutLongPress = layoutLongPress;
    this.ivDevice = ivDevice;
    this.ivBack = ivBack;
    this.layoutDeviceName = layoutDeviceName;
    this.layoutMoreInfo = layoutMoreInfo;
    this.removeText = removeText;
    this.layoutNetworkCheck = layoutNetworkCheck;
    this.ivUpdateNotify = ivUpdateNotify;
    this.pbConnecting = pbConnecting;
    this.tvSwitch = tvSwitch;
    this.descText = descText;
    this.layoutDesc = layoutDesc;
    this.confirmText = confirmText;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
    this.tvTitleThird = tvTitleThird;
    this.tvWifi = tvWifi;
    this.layoutWifi = layoutWifi;
  }

  /**
   * Abstract so the concrete class decides whether a new model schedules any rebind.
   */
  public abstract void setViewModel(DeviceStatusViewModel viewModel);

  public DeviceStatusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root when attachToRoot is true; otherwise root only supplies layout parameters.
   */
  public static DeviceManageBinding inflate(LayoutInflater inflater,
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
  public static DeviceManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Uses the layout id both to inflate and to select the binding class; component is handed to
    // the new binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_manage, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout parameters come from a container.
   */
  public static DeviceManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #inflate(LayoutInflater) } which uses
   * {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceManageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_manage, null, false, component);
  }

  /**
   * Reuses an already inflated view instead of creating a new tree.
   */
  public static DeviceManageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #bind(View) } which uses {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceManageBinding bind(View view, Object component) {
    // The cast assumes view was inflated from activity_device_manage.
    return (DeviceManageBinding)bind(component, view, R.layout.activity_device_manage);
  }
}
