/*
 * Gives typed access to the left and right buttons of the two-button bottom dialog layout, with
 * static factories that inflate the layout or bind an existing view. The short overloads take the
 * default component from DataBindingUtil and delegate to the deprecated ones, which alone name the
 * layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogBottomMultiBtnBinding extends ViewDataBinding {
  public final TaurusTextView leftButton;
  public final TaurusTextView rightButton;

  /**
   * Button references are fixed at construction; the subclass decides which mapped view becomes
   * left and which becomes right.
   */
  protected DialogBottomMultiBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusTextView leftButton, TaurusTextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public static DialogBottomMultiBtnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMultiBtnBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_bottom_multi_btn, root, attachToRoot, component);
  }

  public static DialogBottomMultiBtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMultiBtnBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflateInternal(inflater, R.layout.common_dialog_bottom_multi_btn, null, false, component);
  }

  public static DialogBottomMultiBtnBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMultiBtnBinding bind(View view, Object component) {
    return (DialogBottomMultiBtnBinding) bind(component, view, R.layout.common_dialog_bottom_multi_btn);
  }
}
