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
  public final SafeLottieAnimationView lottieAnimation;

  public final ImageView pressIcon;

  public final ImageView deviceIcon;

  public final ImageView statusIcon;

  public final ImageView arrowIcon;

  public final View divider;

  public final View dividerTop;

  public final View dividerBottom;

  public final TaurusButtonContainer buttonContainer;

  public final TaurusTextView titleText;

  public final ImageView closeIcon;

  public final LinearLayout infoLayout;

  public final TaurusTextView nameText;

  public final TaurusTextView statusText;

  public final FingersPressView fingersPressView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RelativeLayout layoutTop;

  public final RelativeLayout layoutBottom;

  public final TaurusTextView removeText;

  public final RelativeLayout layoutRemove;

  public final View divider2;

  public final ProgressBar progressBar;

  public final TaurusTextView tipsText;

  public final TaurusTextView descText;

  public final RelativeLayout layoutDesc;

  public final TaurusTextView confirmText;

  public final TaurusTextView cancelText;

  public final TaurusTextView okText;

  public final TaurusTextView hintText;

  public final TaurusTextView extraText;

  public final RelativeLayout layoutExtra;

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
      SafeLottieAnimationView lottieAnimation, ImageView pressIcon, ImageView deviceIcon,
      ImageView statusIcon, ImageView arrowIcon, View divider, View dividerTop, View dividerBottom,
      TaurusButtonContainer buttonContainer, TaurusTextView titleText, ImageView closeIcon,
      LinearLayout infoLayout, TaurusTextView nameText, TaurusTextView statusText,
      FingersPressView fingersPressView, ImageView leftIcon, ImageView rightIcon,
      RelativeLayout layoutTop, RelativeLayout layoutBottom, TaurusTextView removeText,
      RelativeLayout layoutRemove, View divider2, ProgressBar progressBar, TaurusTextView tipsText,
      TaurusTextView descText, RelativeLayout layoutDesc, TaurusTextView confirmText,
      TaurusTextView cancelText, TaurusTextView okText, TaurusTextView hintText,
      TaurusTextView extraText, RelativeLayout layoutExtra) {
    // The base class is initialized first; the local field count passed here sets how many
    // observable fields it can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimation = lottieAnimation;
    this.pressIcon = pressIcon;
    this.deviceIcon = deviceIcon;
    this.statusIcon = statusIcon;
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.statusText = statusText;
    this.fingersPressView = fingersPressView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.removeText = removeText;
    this.layoutRemove = layoutRemove;
    this.divider2 = divider2;
    this.progressBar = progressBar;
    this.tipsText = tipsText;
    this.descText = descText;
    this.layoutDesc = layoutDesc;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.okText = okText;
    this.hintText = hintText;
    this.extraText = extraText;
    this.layoutExtra = layoutExtra;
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
