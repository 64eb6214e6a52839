/*
 * Declares the binding for the recommend sub-item layout: it exposes the layout's views as final
 * fields and holds one HomeIndex variable that a subclass must bind. Callers obtain an instance
 * through inflate, which builds the view tree from layout_home_recommend_sub_item, or through
 * bind, which wraps a view already inflated from that layout; then they call setHomeIndex to fill
 * the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeIndex;

public abstract class HomeRecommendSubItemBinding extends ViewDataBinding {
  public final View bottomLine;

  public final Guideline guideline;

  public final TaurusTextView nameText;

  public final TaurusTextView promptText;

  /**
   * Set through setHomeIndex; null until the first call.
   */
  protected HomeIndex homeIndex;

  protected HomeRecommendSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, Guideline guideline, TaurusTextView nameText, TaurusTextView promptText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.guideline = guideline;
    this.nameText = nameText;
    this.promptText = promptText;
  }

  public abstract void setHomeIndex(HomeIndex homeIndex);

  public HomeIndex getHomeIndex() {
    return homeIndex;
  }

  /**
   * Both no-component overloads forward DataBindingUtil.getDefaultComponent() to the deprecated
   * overloads that take the component explicitly.
   */
  public static HomeRecommendSubItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendSubItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_recommend_sub_item, root, attachToRoot, component);
  }

  public static HomeRecommendSubItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendSubItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_recommend_sub_item, null, false, component);
  }

  public static HomeRecommendSubItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendSubItemBinding bind(View view, Object component) {
    // The cast assumes the view came from layout_home_recommend_sub_item.
    return (HomeRecommendSubItemBinding)bind(component, view, R.layout.layout_home_recommend_sub_item);
  }
}
