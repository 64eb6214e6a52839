/*
 * Gives typed access to the offline card layout, which declares no bound variables and exposes no
 * views as fields. Its factories either inflate layout_home_offline_card_view, with or without a
 * parent, or wrap a view already inflated from that layout, using the default component when none
 * is passed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_main.R;

public abstract class HomeOfflineCardViewBinding extends ViewDataBinding {
  protected HomeOfflineCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static HomeOfflineCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeOfflineCardViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeOfflineCardViewBinding>inflateInternal(inflater, R.layout.layout_home_offline_card_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root to a
   * container.
   */
  public static HomeOfflineCardViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeOfflineCardViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomeOfflineCardViewBinding>inflateInternal(inflater, R.layout.layout_home_offline_card_view, null, false, component);
  }

  /**
   * The view must come from this same layout, since the result is cast to this type.
   */
  public static HomeOfflineCardViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeOfflineCardViewBinding bind(View view, Object component) {
    return (HomeOfflineCardViewBinding)bind(component, view, R.layout.layout_home_offline_card_view);
  }
}
