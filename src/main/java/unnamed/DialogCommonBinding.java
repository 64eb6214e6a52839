/*
 * Exposes the views of the dialog_common layout together with one bindable variable, a
 * BaseViewModel. The fields cover a title, scrolling content text with an image, divider views, a
 * cancel and confirm pair inside a LinearLayout, and a separate single confirm text. The inflate
 * overloads and bind produce the concrete subclass through the library. That subclass resolves the
 * views, passes them to the protected constructor and implements setViewModel, while getViewModel
 * here reads the stored value.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogCommonBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setViewModel; it is null until a view model is set.
   */
  protected BaseViewModel mViewModel;

  public final TaurusTextView cancel;

  /**
   * Unlike the sibling bindings, the root RelativeLayout is a public field here, so callers can
   * reach the dialog's root view through it.
   */
  public final RelativeLayout rootLayout;

  public final TaurusTextView confirm;

  public final TaurusTextView content;

  public final ImageView dialogCommonPic;

  public final View divider;

  public final View dividerVertical;

  public final ScrollView scrollContent;

  public final LinearLayout selectCancelConfirm;

  public final TaurusTextView singleConfirm;

  public final TaurusTextView title;

  protected DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TaurusTextView cancel, RelativeLayout rootLayout, TaurusTextView confirm,
      TaurusTextView content, ImageView dialogCommonPic, View divider, View dividerVertical,
      ScrollView scrollContent, LinearLayout selectCancelConfirm, TaurusTextView singleConfirm,
      TaurusTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.rootLayout = rootLayout;
    this.confirm = confirm;
    this.content = content;
    this.dialogCommonPic = dialogCommonPic;
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.scrollContent = scrollContent;
    this.selectCancelConfirm = selectCancelConfirm;
    this.singleConfirm = singleConfirm;
    this.title = title;
  }

  /**
   * The subclass decides how the value is stored; this class only reads it back through
   * getViewModel.
   */
  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogCommonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to attach the returned root.
   */
  public static DialogCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common, null, false, component);
  }

  public static DialogCommonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(View view, Object component) {
    return (DialogCommonBinding)bind(component, view, R.layout.dialog_common);
  }
}
