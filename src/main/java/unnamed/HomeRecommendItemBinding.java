/*
 * Exposes the recommend section's title view, recycler and show-more text, and holds one
 * RecommendItemModel that the concrete subclass uses to drive the recycler. The factories inflate
 * layout_home_recommend_item or wrap a view inflated from it, passing the default component when
 * none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.data.RecommendItemModel;
import com.sysato.taurus_main.widget.HomeCardTitleView;

public abstract class HomeRecommendItemBinding extends ViewDataBinding {
  public final HomeCardTitleView cardTitle;

  /**
   * Its adapter and items are set by the subclass from the model during binding.
   */
  public final RecyclerView recommendRecycler;

  public final TaurusTextView showMore;

  /**
   * Written by setRecommend in the subclass and returned by getRecommend; it is null until first
   * set.
   */
  protected RecommendItemModel mRecommend;

  protected HomeRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCardTitleView cardTitle, RecyclerView recommendRecycler, TaurusTextView showMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitle = cardTitle;
    this.recommendRecycler = recommendRecycler;
    this.showMore = showMore;
  }

  public abstract void setRecommend(RecommendItemModel recommend);

  public RecommendItemModel getRecommend() {
    return mRecommend;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params.
   */
  public static HomeRecommendItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<HomeRecommendItemBinding>inflateInternal(inflater, R.layout.layout_home_recommend_item, root, attachToRoot, component);
  }

  public static HomeRecommendItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomeRecommendItemBinding>inflateInternal(inflater, R.layout.layout_home_recommend_item, null, false, component);
  }

  /**
   * The view must come from this same layout, since the result is cast to this type.
   */
  public static HomeRecommendItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendItemBinding bind(View view, Object component) {
    return (HomeRecommendItemBinding)bind(component, view, R.layout.layout_home_recommend_item);
  }
}
