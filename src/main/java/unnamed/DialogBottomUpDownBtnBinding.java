/*
 * Exposes the lower and upper buttons of the stacked two-button bottom dialog layout and provides
 * the static factories that inflate it or bind to an existing view. Overloads without a component
 * argument take DataBindingUtil's default and forward to deprecated overloads, which are the only
 * places that name the layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogBottomUpDownBtnBinding extends ViewDataBinding {
  public final TaurusTextView downButton;
  public final TaurusTextView upButton;

  /**
   * Parameter order is down then up; the subclass must pass its mapped views in that order, since
   * both share one type and a swap would still compile.
   */
  protected DialogBottomUpDownBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusTextView downButton, TaurusTextView upButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downButton = downButton;
    this.upButton = upButton;
  }

  public static DialogBottomUpDownBtnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomUpDownBtnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_bottom_up_down_btn, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and lacks container layout parameters.
   */
  public static DialogBottomUpDownBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomUpDownBtnBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_bottom_up_down_btn, null, false, component);
  }

  public static DialogBottomUpDownBtnBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomUpDownBtnBinding bind(View view, Object component) {
    return (DialogBottomUpDownBtnBinding) bind(component, view, R.layout.common_dialog_bottom_up_down_btn);
  }
}
