/*
 * Exposes the single edit field of the edit content dialog layout and supplies static factories
 * that inflate the layout or bind a view inflated from it. Overloads without a component argument
 * take DataBindingUtil's default component and forward to deprecated overloads, which name the
 * layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;

public abstract class DialogEditContentBinding extends ViewDataBinding {
  public final EditText editText;

  /**
   * The edit field is assigned once from the view the subclass mapped.
   */
  protected DialogEditContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  public static DialogEditContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_edit_content, root, attachToRoot, component);
  }

  public static DialogEditContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditContentBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_edit_content, null, false, component);
  }

  public static DialogEditContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditContentBinding bind(View view, Object component) {
    // Throws ClassCastException if the binding found for the view is of another class.
    return (DialogEditContentBinding) bind(component, view, R.layout.common_dialog_edit_content);
  }
}
