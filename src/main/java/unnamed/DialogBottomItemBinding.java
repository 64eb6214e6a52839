/*
 * Base binding for the bottom dialog item layout, exposing an icon, a recycler view and a title
 * text, plus a bottom item model that subclasses store through setBottomItemModel. Static
 * factories inflate the layout or bind a view already inflated from it. Overloads without a
 * component argument supply DataBindingUtil's default component and forward to deprecated
 * overloads that name the layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.R;
import com.sysato.taurus_common.dialog.BottomItemViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class DialogBottomItemBinding extends ViewDataBinding {
  /**
   * Not assigned in this class, so it stays null until a subclass sets it.
   */
  protected BottomItemViewModel bottomItemModel;
  public final ImageView icon;
  public final RecyclerView recyclerView;
  public final TaurusTextView titleText;

  protected DialogBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView recyclerView, TaurusTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * Returns the stored model as is, which may be null.
   */
  public BottomItemViewModel getBottomItemModel() {
    return bottomItemModel;
  }

  /**
   * Abstract, so every concrete subclass must define how a model is stored.
   */
  public abstract void setBottomItemModel(BottomItemViewModel model);

  public static DialogBottomItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.dialog_bottom_item, root, attachToRoot, component);
  }

  public static DialogBottomItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomItemBinding inflate(LayoutInflater inflater, Object component) {
    return inflateInternal(inflater, R.layout.dialog_bottom_item, null, false, component);
  }

  public static DialogBottomItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomItemBinding bind(View view, Object component) {
    // A binding of another class for this view fails the cast with ClassCastException.
    return (DialogBottomItemBinding) bind(component, view, R.layout.dialog_bottom_item);
  }
}
