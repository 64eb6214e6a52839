/*
 * Exposes the subscription list screen's error view, list and title bar to the code that holds its
 * binding, and creates that binding either by inflating the layout or by attaching to a view that
 * is already inflated. Every inflate and bind overload ends in the same layout resource, so the
 * data binding library picks the concrete binding that is returned. The view model lives in a
 * protected field that only the subclass's setViewModel writes, and getViewModel reads it back.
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

import com.sysato.taurus.R;
import com.sysato.taurus.ui.member.SubscriptionListViewModel;
import com.sysato.taurus_common.widget.ErrorRetryView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class SubscriptionListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ErrorRetryView errorRetryView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TaurusTitleBar titleHeaderBar;

  /**
   * Written only by the subclass's setViewModel. It stays null until a view model is set, and
   * getViewModel then returns that null.
   */
  protected SubscriptionListViewModel mViewModel;

  /**
   * Receives the views already found in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable fields it must hold listeners for.
   */
  protected SubscriptionListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorRetryView errorRetryView, RecyclerView recyclerView, TaurusTitleBar titleHeaderBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorRetryView = errorRetryView;
    this.recyclerView = recyclerView;
    this.titleHeaderBar = titleHeaderBar;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty so the list is rebound on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable SubscriptionListViewModel viewModel);

  @Nullable
  public SubscriptionListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component, which may be null when none was registered. When
   * attachToRoot is true, the inflated layout is added to root.
   */
  @NonNull
  public static SubscriptionListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionListActivityBinding>inflateInternal(inflater, R.layout.activity_subscription_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static SubscriptionListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionListActivityBinding>inflateInternal(inflater, R.layout.activity_subscription_list, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from the subscription list layout instead of
   * inflating a new one.
   */
  public static SubscriptionListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SubscriptionListActivityBinding)bind(component, view, R.layout.activity_subscription_list);
  }
}
