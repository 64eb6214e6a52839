/*
 * Abstract data binding for the activity_account_security layout. It holds the logout button, the
 * change-password entry and the email entry as fields, plus a LogoutViewModel slot. All static
 * factories pass R.layout.activity_account_security to ViewDataBinding's inflateInternal or bind,
 * and the binding component supplies the concrete subclass. Overloads without a component use
 * DataBindingUtil's default.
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
import com.sysato.taurus.ui.personal.LogoutViewModel;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_common.widget.TaurusTextView;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {

  // binding var definition
  protected LogoutViewModel viewModel;

  public final TaurusTextView logoutButton;
  public final FunctionEntryView changePassword;
  public final FunctionEntryView email;


  /**
   * Views come in already resolved by the subclass. localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityAccountSecurityBinding(Object bindingComponent, View root, int localFieldCount,
                  TaurusTextView logoutButton,
                  FunctionEntryView changePassword,
                  FunctionEntryView email) {
    super(bindingComponent, root, localFieldCount);

    this.logoutButton = logoutButton;
    this.changePassword = changePassword;
    this.email = email;
  }

  /**
   * Null until a view model has been stored.
   */
  public LogoutViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(LogoutViewModel viewModel);

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the component mapping this layout id to a subclass of this type.
    return (ActivityAccountSecurityBinding)
                    ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable Object component) {
    // The view is created with no parent and is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_security, null, false,
                    component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_account_security layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding already stored on the view, or creates one for this layout id.
    return (ActivityAccountSecurityBinding) bind(component, view, R.layout.activity_account_security);
  }
}
