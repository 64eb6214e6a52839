/*
 * Gives typed access to the picture and content text of the dialog content layout and offers
 * static factories that inflate it or attach to a view already inflated from it. The
 * component-free overloads fill in DataBindingUtil's default component and defer to deprecated
 * overloads that pass the layout resource to the base class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogContentViewBinding extends ViewDataBinding {
  public final ImageView picture;
  public final TaurusTextView contentText;

  /**
   * The image and text references are fixed here; the subclass chooses which mapped views they
   * are.
   */
  protected DialogContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView picture, TaurusTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picture = picture;
    this.contentText = contentText;
  }

  public static DialogContentViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContentViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_content_view, root, attachToRoot, component);
  }

  public static DialogContentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContentViewBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.common_dialog_content_view, null, false, component);
  }

  public static DialogContentViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContentViewBinding bind(View view, Object component) {
    // A binding of another class returned for this view fails the cast with a ClassCastException.
    return (DialogContentViewBinding) bind(component, view, R.layout.common_dialog_content_view);
  }
}
