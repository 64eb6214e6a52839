/*
 * Abstract data binding for the activity_active_subscription layout. It holds two buttons, an
 * image view, a back icon, a title, a tips text and a spacer view as final fields. Every static
 * factory passes R.layout.activity_active_subscription to ViewDataBinding's inflateInternal or
 * bind, and the binding component builds the concrete subclass. Overloads without a component use
 * DataBindingUtil's default.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ActivityActiveSubscriptionBinding extends ViewDataBinding {

  // binding var definition
  protected BaseViewModel viewModel;

  public final TaurusButton btn;
  public final TaurusButton redeemButton;
  public final View img;
  public final TaurusTextView layoutTitle;
  public final ImageView leftBackIcon;
  public final TaurusTextView subTips;
  public final View bottomGap;


  /**
   * Receives views the subclass has already looked up. localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityActiveSubscriptionBinding(Object bindingComponent, View root, int localFieldCount,
                  TaurusButton btn,
                  TaurusButton redeemButton,
                  View img,
                  TaurusTextView layoutTitle,
                  ImageView leftBackIcon,
                  TaurusTextView subTips,
                  View bottomGap) {
    // The parent stores the root and the component before the view fields are assigned.
    super(bindingComponent, root, localFieldCount);

    this.btn = btn;
    this.redeemButton = redeemButton;
    this.img = img;
    this.layoutTitle = layoutTitle;
    this.leftBackIcon = leftBackIcon;
    this.subTips = subTips;
    this.bottomGap = bottomGap;
  }

  /**
   * Null until setViewModel stores a value.
   */
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  @NonNull
  public static ActivityActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast works only if the component returns a subclass of this type for this layout id.
    return (ActivityActiveSubscriptionBinding)
                    ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActiveSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable Object component) {
    // The new view has no parent and stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_active_subscription, null, false,
                    component);
  }

  @NonNull
  public static ActivityActiveSubscriptionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_active_subscription layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActiveSubscriptionBinding bind(@NonNull View view,
                  @Nullable Object component) {
    // Finds the binding already stored on the view, or creates one for this layout.
    return (ActivityActiveSubscriptionBinding)
                    bind(component, view, R.layout.activity_active_subscription);
  }
}
