/*
 * Declares the binding for the item_nine_grid_rotation layout, which exposes a single
 * rotationImage view and has no data variables. The inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to deprecated overloads that inflate or bind the
 * layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;

public abstract class ItemNineGridRotationBinding extends ViewDataBinding {
  public final ImageView rotationImage;
  /**
   * Only stores the view the implementing class has located.
   */
  protected ItemNineGridRotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rotationImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rotationImage = rotationImage;
  }

  public static ItemNineGridRotationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineGridRotationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Inflates into root and attaches only when attachToRoot is true.
    return (ItemNineGridRotationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_nine_grid_rotation, root, attachToRoot, bindingComponent);
  }

  public static ItemNineGridRotationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineGridRotationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent, so the view is returned unattached.
    return (ItemNineGridRotationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_nine_grid_rotation, null, false, bindingComponent);
  }

  public static ItemNineGridRotationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNineGridRotationBinding bind(View view,
      Object bindingComponent) {
    // Wraps an already inflated item_nine_grid_rotation view instead of inflating a new one.
    return (ItemNineGridRotationBinding)bind(bindingComponent, view, R.layout.item_nine_grid_rotation);
  }
}
