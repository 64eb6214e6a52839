/*
 * Base binding for R.layout.fragment_schedule, exposing no views and no variables. The overloads
 * of inflate and bind without a component pass DataBindingUtil.getDefaultComponent() to the
 * overloads that take one. Those inflate or bind through ViewDataBinding with this layout id and
 * cast the result, so the layout must produce a binding of this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_main.R;

public abstract class ScheduleFragmentBinding extends ViewDataBinding {
  /**
   * The local field count goes up unchanged; ScheduleFragmentBindingImpl supplies zero.
   */
  protected ScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach inflation unchanged; the cast fails when the layout maps to a
    // different binding class.
    return (ScheduleFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is not in any hierarchy yet.
    return (ScheduleFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
  }

  public static ScheduleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ScheduleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an already inflated view through ViewDataBinding's static
    // bind with this layout id.
    return (ScheduleFragmentBinding)bind(component, view, R.layout.fragment_schedule);
  }
}
