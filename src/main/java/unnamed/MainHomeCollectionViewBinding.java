/*
 * Declares the binding for the home collection section layout: it exposes the card title view and
 * the recycler view as final fields and holds one HomeCollection that a subclass binds. Instances
 * come from inflate, which builds the tree from main_home_collection_view, or from bind, which
 * wraps a view already inflated from it; setHomeCollection then supplies the data.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeCollection;
import com.sysato.taurus_main.widget.HomeCardTitleView;

public abstract class MainHomeCollectionViewBinding extends ViewDataBinding {
  public final HomeCardTitleView homeCardTitle;

  public final RecyclerView recyclerView;

  /**
   * Set through setHomeCollection; null until the first call, which getHomeCollection then
   * returns.
   */
  protected HomeCollection homeCollection;

  protected MainHomeCollectionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeCardTitleView homeCardTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCardTitle = homeCardTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setHomeCollection(HomeCollection homeCollection);

  public HomeCollection getHomeCollection() {
    return homeCollection;
  }

  /**
   * Both no-component overloads forward DataBindingUtil.getDefaultComponent() to the deprecated
   * overloads that take the component explicitly.
   */
  public static MainHomeCollectionViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeCollectionViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_collection_view, root, attachToRoot, component);
  }

  public static MainHomeCollectionViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeCollectionViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_collection_view, null, false, component);
  }

  public static MainHomeCollectionViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainHomeCollectionViewBinding bind(View view, Object component) {
    // The cast assumes the view came from main_home_collection_view.
    return (MainHomeCollectionViewBinding)bind(component, view, R.layout.main_home_collection_view);
  }
}
