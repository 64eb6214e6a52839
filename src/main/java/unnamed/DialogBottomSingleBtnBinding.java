/*
 * Wraps the single-button bottom dialog layout, whose only exposed view is the button, and
 * supplies static inflate and bind factories for it. Each public factory without a component
 * argument supplies DataBindingUtil's default component and hands off to a deprecated overload
 * that passes the layout resource to the base class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogBottomSingleBtnBinding extends ViewDataBinding {
  public final TaurusTextView button;

  /**
   * The button reference is set once and never reassigned.
   */
  protected DialogBottomSingleBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusTextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public static DialogBottomSingleBtnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSingleBtnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only supplies layout parameters.
    return inflateInternal(inflater, R.layout.common_dialog_bottom_single_btn, root, attachToRoot, component);
  }

  public static DialogBottomSingleBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSingleBtnBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_bottom_single_btn, null, false, component);
  }

  public static DialogBottomSingleBtnBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSingleBtnBinding bind(View view, Object component) {
    return (DialogBottomSingleBtnBinding) bind(component, view, R.layout.common_dialog_bottom_single_btn);
  }
}
