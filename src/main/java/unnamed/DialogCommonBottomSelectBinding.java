/*
 * Exposes the views of the dialog_common_bottom_select layout, plus one BaseViewModel variable.
 * The views are a title, content text, cancel and confirm texts, and three divider views. The
 * inflate overloads build the tree from the layout resource, and bind wraps an existing one. The
 * library supplies the concrete subclass, which fills these fields and implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogCommonBottomSelectBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel; it stays null until the subclass stores a view model.
   */
  protected BaseViewModel mViewModel;

  public final TaurusTextView title;

  public final View divider;

  public final View cancelDivider;

  public final View confirmDivider;

  public final TaurusTextView cancel;

  public final TaurusTextView confirm;

  public final TaurusTextView content;

  /**
   * The three View parameters are interchangeable by type, and so are the four text view
   * parameters. Callers must keep this order, or views end up under the wrong field names.
   */
  protected DialogCommonBottomSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TaurusTextView title, View divider, View cancelDivider,
      View confirmDivider, TaurusTextView cancel, TaurusTextView confirm, TaurusTextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.divider = divider;
    this.cancelDivider = cancelDivider;
    this.confirmDivider = confirmDivider;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogCommonBottomSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBottomSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_bottom_select, root, attachToRoot, component);
  }

  public static DialogCommonBottomSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBottomSelectBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_bottom_select, null, false, component);
  }

  /**
   * Uses the default component. The layout id tells the library which binding to build for the
   * view.
   */
  public static DialogCommonBottomSelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBottomSelectBinding bind(View view,
      Object component) {
    return (DialogCommonBottomSelectBinding)bind(component, view, R.layout.dialog_common_bottom_select);
  }
}
