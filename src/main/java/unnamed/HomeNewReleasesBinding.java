/*
 * Base binding for the main_home_new_releases_view layout. It holds the card title view, the
 * RecyclerView and the HomeNewReleases value in mHomeNewRelease, which HomeNewReleasesBindingImpl
 * binds. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.HomeNewReleases;
import com.sysato.taurus_main.widget.HomeCardTitleView;

public abstract class HomeNewReleasesBinding extends ViewDataBinding {
  @NonNull
  public final HomeCardTitleView cardTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setHomeNewRelease runs; getHomeNewRelease returns it unchanged.
   */
  protected HomeNewReleases mHomeNewRelease;

  protected HomeNewReleasesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCardTitleView cardTitleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitleView = cardTitleView;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementing class stores the value, marks it dirty and requests a rebind; the
   * RecyclerView updates on the next pass.
   */
  public abstract void setHomeNewRelease(@Nullable HomeNewReleases homeNewRelease);

  @Nullable
  public HomeNewReleases getHomeNewRelease() {
    return mHomeNewRelease;
  }

  @NonNull
  public static HomeNewReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflated view take layout params from it; attachToRoot then decides
    // whether the view is also added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_new_releases_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNewReleasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNewReleasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_new_releases_view, null, false, component);
  }

  public static HomeNewReleasesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewReleasesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from main_home_new_releases_view and casts the result to this
    // type.
    return (HomeNewReleasesBinding)bind(component, view, R.layout.main_home_new_releases_view);
  }
}
