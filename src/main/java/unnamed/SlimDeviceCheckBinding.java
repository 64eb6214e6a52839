/*
 * Describes, as an abstract binding, the activity_slim_device_check layout. The views that have
 * ids are exposed as final fields, and a BaseViewModel is stored by subclasses through
 * setViewModel. The constructor fills each field once from arguments the subclass casts out of its
 * bindings array. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_slim_device_check. The short forms add the default component, a null parent
 * and attachToRoot false. The bind overloads cast the base bind result for that layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusButton;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class SlimDeviceCheckBinding extends ViewDataBinding {
  @NonNull
  public final SafeLottieAnimationView animationView;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final TaurusButton tvNext;

  @NonNull
  public final TaurusTextView tvTips1;

  @NonNull
  public final TaurusTextView tvTips2;

  /**
   * Only the subclass setter writes this field, so getViewModel returns null until setViewModel or
   * setVariable with id 1 runs.
   */
  protected BaseViewModel mViewModel;

  /**
   * The view arguments come in this parameter order, not slot order. They are stored as given,
   * with no null checks beyond the annotations.
   */
  protected SlimDeviceCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeLottieAnimationView animationView, LinearLayout layoutBack, TaurusButton tvNext,
      TaurusTextView tvTips1, TaurusTextView tvTips2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.layoutBack = layoutBack;
    this.tvNext = tvNext;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SlimDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise this is the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlimDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so the result needs no explicit cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_slim_device_check, root, attachToRoot, component);
  }

  @NonNull
  public static SlimDeviceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to a null parent with attachToRoot false, so the caller must add the root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SlimDeviceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_slim_device_check, null, false, component);
  }

  public static SlimDeviceCheckBinding bind(@NonNull View view) {
    // Binds with the default component; the view must come from activity_slim_device_check for the
    // cast in the overload to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlimDeviceCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a binding for this layout; a view from any other layout would not produce a
    // SlimDeviceCheckBinding.
    return (SlimDeviceCheckBinding)bind(component, view, R.layout.activity_slim_device_check);
  }
}
