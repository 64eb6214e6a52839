/*
 * Base binding for R.layout.fragment_course, a layout with no view fields and no variables. The
 * inflate and bind overloads that take no component supply DataBindingUtil.getDefaultComponent()
 * and delegate to the ones that take it. Those call ViewDataBinding.inflateInternal or bind with
 * this layout id and cast the result, so the layout must yield a binding of this type.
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

public abstract class CourseFragmentBinding extends ViewDataBinding {
  /**
   * The local field count passes up unchanged; CourseFragmentBindingImpl passes zero because it
   * observes nothing.
   */
  protected CourseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation, and the cast fails if the layout produces a
    // different binding class.
    return (CourseFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course, root, attachToRoot, component);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return (CourseFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course, null, false, component);
  }

  public static CourseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CourseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view through ViewDataBinding's
    // static bind with this layout id.
    return (CourseFragmentBinding)bind(component, view, R.layout.fragment_course);
  }
}
