/*
 * Holds typed references to the views of the activity_device_family_list layout: a recycler view,
 * a title bar and two text views, plus the bound base view model. The static inflate and bind
 * factories all route to the data binding library, which instantiates the concrete subclass for
 * this layout. The overloads without a component argument pass the default component from
 * DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class DeviceFamilyListBinding extends ViewDataBinding {
  public final RecyclerView devicesRecyclerView;

  public final TaurusTitleBar titleHeaderBar;

  public final TaurusTextView addDeviceText;

  public final TaurusTextView subscriptionText;

  /**
   * Set only through the subclass's setViewModel; null until then.
   */
  protected BaseViewModel mViewModel;

  /**
   * The subclass fixes the argument order. addDeviceText and subscriptionText share a type, so
   * exchanging them compiles yet binds the wrong views.
   */
  protected DeviceFamilyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView devicesRecyclerView, TaurusTitleBar titleHeaderBar, TaurusTextView addDeviceText,
      TaurusTextView subscriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicesRecyclerView = devicesRecyclerView;
    this.titleHeaderBar = titleHeaderBar;
    this.addDeviceText = addDeviceText;
    this.subscriptionText = subscriptionText;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; root may be null.
   */
  public static DeviceFamilyListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean) } which uses
   * {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceFamilyListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_family_list, root, attachToRoot, component);
  }

  public static DeviceFamilyListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #inflate(LayoutInflater) } which uses
   * {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceFamilyListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, which is the same as inflating with no container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_family_list, null, false, component);
  }

  public static DeviceFamilyListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives a specific binding component. Otherwise use
   * {@link #bind(View) } which uses {@link DataBindingUtil#getDefaultComponent() }
   * @param component The binding component to use.
   */
  @Deprecated
  public static DeviceFamilyListBinding bind(View view, Object component) {
    // The layout id tells the library which binding class to build for view; the cast assumes view
    // was inflated from activity_device_family_list.
    return (DeviceFamilyListBinding)bind(component, view, R.layout.activity_device_family_list);
  }
}
