/*
 * Base binding for the main_home_sysato_day_view layout: it exposes the card title view and the
 * RecyclerView, and stores the HomeSysatoDay value that HomeSysatoDayBindingImpl binds. Every
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind with that one
 * layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.sysato.taurus_main.datasource.entity.HomeSysatoDay;
import com.sysato.taurus_main.widget.HomeCardTitleView;

public abstract class HomeSysatoDayBinding extends ViewDataBinding {
  @NonNull
  public final HomeCardTitleView cardTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setHomeSysatoDay runs; the getter returns it as it is.
   */
  protected HomeSysatoDay mHomeSysatoDay;

  protected HomeSysatoDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeCardTitleView cardTitleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitleView = cardTitleView;
    this.recyclerView = recyclerView;
  }

  /**
   * HomeSysatoDayBindingImpl stores the value, marks it dirty and requests a rebind rather than
   * updating views at once.
   */
  public abstract void setHomeSysatoDay(@Nullable HomeSysatoDay homeSysatoDay);

  @Nullable
  public HomeSysatoDay getHomeSysatoDay() {
    return mHomeSysatoDay;
  }

  @NonNull
  public static HomeSysatoDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; with a null root it stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSysatoDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_sysato_day_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeSysatoDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSysatoDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view tree, which the caller must add to
    // a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_home_sysato_day_view, null, false, component);
  }

  public static HomeSysatoDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSysatoDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from main_home_sysato_day_view; the result is cast to this
    // type.
    return (HomeSysatoDayBinding)bind(component, view, R.layout.main_home_sysato_day_view);
  }
}
