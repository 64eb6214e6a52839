/*
 * Exposes the four ImageButtons and the flag view of the controller's bottom tab layout, along
 * with the ControllerBottomTabView passed in as the bound variable. Instances come from inflate or
 * bind on R.layout.layout_controller_bottom_tab_view. The subclass fills the final view fields
 * once, in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.ControllerBottomTabView;

public abstract class ControllerBottomTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton fastForwardButton;

  @NonNull
  public final ImageButton hrmDevicesButton;

  @NonNull
  public final ImageButton retreatButton;

  @NonNull
  public final ImageButton settingButton;

  @NonNull
  public final View vPermissionsFlag;

  /**
   * Last value given to setTabView. It is null until set, and getTabView returns it unchanged.
   */
  protected ControllerBottomTabView mTabView;

  /**
   * Stores views the subclass has already located. The parameter order must match the order of the
   * subclass's slot casts.
   */
  protected ControllerBottomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton fastForwardButton, ImageButton hrmDevicesButton, ImageButton retreatButton,
      ImageButton settingButton, View vPermissionsFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fastForwardButton = fastForwardButton;
    this.hrmDevicesButton = hrmDevicesButton;
    this.retreatButton = retreatButton;
    this.settingButton = settingButton;
    this.vPermissionsFlag = vPermissionsFlag;
  }

  /**
   * The subclass only stores the value here.
   */
  public abstract void setTabView(@Nullable ControllerBottomTabView tabView);

  @Nullable
  public ControllerBottomTabView getTabView() {
    return mTabView;
  }

  @NonNull
  public static ControllerBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding registered for this layout id.
    return (ControllerBottomTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_controller_bottom_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static ControllerBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the root view itself.
    return (ControllerBottomTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_controller_bottom_tab_view, null, false, component);
  }

  @NonNull
  public static ControllerBottomTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControllerBottomTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_controller_bottom_tab_view; any other layout fails the
    // cast.
    return (ControllerBottomTabBinding)bind(component, view, R.layout.layout_controller_bottom_tab_view);
  }
}
