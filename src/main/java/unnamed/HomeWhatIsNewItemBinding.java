/*
 * Declares the binding for the what's-new item layout: it exposes the card, subtitle and tag text
 * views and holds one HomeBanner that a subclass binds. Instances come from inflate, which builds
 * the tree from layout_home_what_is_new_item, or from bind, which wraps a view already inflated
 * from that layout; setHomeBanner then fills the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.PressAnimCardView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeBanner;

public abstract class HomeWhatIsNewItemBinding extends ViewDataBinding {
  public final PressAnimCardView cardView;

  public final TaurusTextView subTitleText;

  public final TaurusTextView tagText;

  /**
   * Set through setHomeBanner; null until the first call, which getHomeBanner then returns.
   */
  protected HomeBanner homeBanner;

  protected HomeWhatIsNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PressAnimCardView cardView, TaurusTextView subTitleText, TaurusTextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.subTitleText = subTitleText;
    this.tagText = tagText;
  }

  public abstract void setHomeBanner(HomeBanner homeBanner);

  public HomeBanner getHomeBanner() {
    return homeBanner;
  }

  /**
   * Both no-component overloads forward DataBindingUtil.getDefaultComponent() to the deprecated
   * overloads that take the component explicitly.
   */
  public static HomeWhatIsNewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWhatIsNewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_what_is_new_item, root, attachToRoot, component);
  }

  public static HomeWhatIsNewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWhatIsNewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_what_is_new_item, null, false, component);
  }

  public static HomeWhatIsNewItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeWhatIsNewItemBinding bind(View view, Object component) {
    // The cast assumes the view came from layout_home_what_is_new_item.
    return (HomeWhatIsNewItemBinding)bind(component, view, R.layout.layout_home_what_is_new_item);
  }
}
