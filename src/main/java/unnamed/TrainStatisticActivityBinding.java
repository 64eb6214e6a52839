/*
 * Gives the train statistic screen typed access to its page indicator and horizontal pager, and
 * creates the binding by inflating the layout or by binding to an existing view. Every inflate and
 * bind overload ends in the same layout resource, so the data binding library picks the concrete
 * binding that is returned. The view model slot accepts any BaseViewModel; it is stored in a
 * protected field that the subclass's setViewModel writes and getViewModel reads back.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.HorizontalViewPager;
import com.sysato.taurus_base.base.BaseViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TrainStatisticActivityBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final HorizontalViewPager viewPager;

  /**
   * Stays null until setViewModel is called.
   */
  protected BaseViewModel mViewModel;

  /**
   * The indicator and pager are views found in the inflated hierarchy. The count is the number of
   * observable fields to track.
   */
  protected TrainStatisticActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator,
      HorizontalViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root is
   * used only to supply layout parameters.
   */
  @NonNull
  public static TrainStatisticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrainStatisticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrainStatisticActivityBinding>inflateInternal(inflater, R.layout.activity_train_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static TrainStatisticActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the other component-taking overload, this one is deprecated, and the default-component
   * forms delegate to it.
   */
  @NonNull
  @Deprecated
  public static TrainStatisticActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrainStatisticActivityBinding>inflateInternal(inflater, R.layout.activity_train_statistic, null, false, component);
  }

  /**
   * Binds to a view already inflated from the statistic layout, using the default component.
   */
  public static TrainStatisticActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrainStatisticActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TrainStatisticActivityBinding)bind(component, view, R.layout.activity_train_statistic);
  }
}
