/*
 * Declares typed handles for a sensor-exception dialog layout: a bottom-dialog title view and two
 * text views. Static inflate and bind factories route to the library with this layout's resource,
 * and the library builds the matching concrete binding that these methods return. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The binding carries no
 * variables, so its only state is the three final view references.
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
import com.sysato.taurus_common.widget.CommonBottomDialogTitle;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class SensorExceptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final CommonBottomDialogTitle titleView;

  @NonNull
  public final TaurusTextView exceptionOneText;

  @NonNull
  public final TaurusTextView exceptionTwoText;

  /**
   * Stores views already located by the subclass. The final fields fix which views each binding
   * refers to, and _localFieldCount is passed straight to the library.
   */
  protected SensorExceptionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBottomDialogTitle titleView, TaurusTextView exceptionOneText,
      TaurusTextView exceptionTwoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.exceptionOneText = exceptionOneText;
    this.exceptionTwoText = exceptionTwoText;
  }

  @NonNull
  public static SensorExceptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the inflated dialog
    // content is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SensorExceptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads end here or in the detached variant below, both using the same
    // layout resource.
    return ViewDataBinding.<SensorExceptionDialogBinding>inflateInternal(inflater, R.layout.layout_sensor_exception_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SensorExceptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SensorExceptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and receives no parent
    // layout parameters.
    return ViewDataBinding.<SensorExceptionDialogBinding>inflateInternal(inflater, R.layout.layout_sensor_exception_dialog, null, false, component);
  }

  public static SensorExceptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SensorExceptionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of an existing view with this layout's resource id and
    // casts it to this type.
    return (SensorExceptionDialogBinding)bind(component, view, R.layout.layout_sensor_exception_dialog);
  }
}
