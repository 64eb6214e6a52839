/*
 * Declares the binding contract for the include_ending_class_medal layout: a nullable
 * EndingClassMedal variable with an abstract setter, a getter, and static factories. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.include_ending_class_medal and casts the result to this type. The concrete
 * implementation for that layout does the actual view mapping.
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
import com.sysato.taurus.ui.workout.ending.entity.EndingClassMedal;

public abstract class IncludeEndingClassMedalBinding extends ViewDataBinding {
  /**
   * Holds the last medal passed to setMedal. It is null until a medal is set, and getMedal returns
   * it unchanged.
   */
  protected EndingClassMedal medal;

  protected IncludeEndingClassMedalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMedal(@Nullable EndingClassMedal medal);

  @Nullable
  public EndingClassMedal getMedal() {
    return medal;
  }

  @NonNull
  public static IncludeEndingClassMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEndingClassMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // the layout params.
    return (IncludeEndingClassMedalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_ending_class_medal, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeEndingClassMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeEndingClassMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the view is created detached and layout params from the XML root
    // are not applied.
    return (IncludeEndingClassMedalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_ending_class_medal, null, false, component);
  }

  public static IncludeEndingClassMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeEndingClassMedalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from include_ending_class_medal. A view from any
    // other layout does not produce this type.
    return (IncludeEndingClassMedalBinding)bind(component, view, R.layout.include_ending_class_medal);
  }
}
