/*
 * Exposes the menu container and the cancel text of the bottom menu dialog layout, and offers
 * static ways to inflate that layout or bind to a view already inflated from it. Public overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which call the base class with the fixed layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogBottomMenuBinding extends ViewDataBinding {
  public final LinearLayout menuLayout;
  public final TaurusTextView cancelText;

  /**
   * Both views arrive already cast by the subclass; nothing here checks them for null.
   */
  protected DialogBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout menuLayout, TaurusTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuLayout = menuLayout;
    this.cancelText = cancelText;
  }

  public static DialogBottomMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_bottom_menu, root, attachToRoot, component);
  }

  public static DialogBottomMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMenuBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_bottom_menu, null, false, component);
  }

  public static DialogBottomMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMenuBinding bind(View view, Object component) {
    // The cast means a binding of another type for this view surfaces as a ClassCastException.
    return (DialogBottomMenuBinding) bind(component, view, R.layout.common_dialog_bottom_menu);
  }
}
