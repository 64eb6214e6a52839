/*
 * Base binding for the main_home_next_up_view layout: it exposes the card title view and the
 * RecyclerView and stores a HomeNextUp value, with setHomeNextUp left to the implementing class.
 * The static inflate and bind overloads all reach ViewDataBinding.inflateInternal or bind with
 * that layout id. Those without a component pass DataBindingUtil.getDefaultComponent().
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
import com.sysato.taurus_main.datasource.entity.HomeNextUp;
import com.sysato.taurus_main.widget.HomeCardTitleView;

public abstract class HomeNextUpBinding extends ViewDataBinding {
  @NonNull
  public final HomeCardTitleView cardTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setHomeNextUp stores a value; getHomeNextUp returns it unchanged.
   */
  protected HomeNextUp mHomeNextUp;

  protected HomeNextUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCardTitleView cardTitleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitleView = cardTitleView;
    // Both fields are final, so each binding keeps the same two views for its whole life.
    this.recyclerView = recyclerView;
  }

  public abstract void setHomeNextUp(@Nullable HomeNextUp homeNextUp);

  @Nullable
  public HomeNextUp getHomeNextUp() {
    return mHomeNextUp;
  }

  @NonNull
  public static HomeNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout params for the inflated view; attachToRoot decides whether the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_next_up_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNextUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNextUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_next_up_view, null, false, component);
  }

  public static HomeNextUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNextUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from main_home_next_up_view and casts the result to this type.
    return (HomeNextUpBinding)bind(component, view, R.layout.main_home_next_up_view);
  }
}
