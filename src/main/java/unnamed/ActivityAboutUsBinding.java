/*
 * Abstract data binding for the activity_about_us layout. It holds the layout's views as final
 * fields and offers static factories to inflate or bind the layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_about_us, and the binding
 * component builds the concrete subclass. Overloads that take no component pass DataBindingUtil's
 * default one. The view model sits in a protected field, and subclasses decide how setViewModel
 * stores it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.widget.FunctionEntryView;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.TaurusTitleBar;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  // binding var definition
  protected BaseViewModel viewModel;

  public final FunctionEntryView membershipTermsOfService;
  public final FunctionEntryView motionEngine;
  public final FunctionEntryView privacyAgreement;
  public final FunctionEntryView userAgreement;
  public final View logo;
  public final TaurusTitleBar titleBar;
  public final TextView buildInfo;
  public final TextView buildVersion;
  public final TaurusTextView companyId;
  public final TaurusTextView copyRight;
  public final TaurusTextView brandName;
  public final TaurusTextView version;


  /**
   * Takes views the subclass has already found by id; no lookup happens here. localFieldCount goes
   * to ViewDataBinding to size its observed-field tracking.
   */
  protected ActivityAboutUsBinding(Object bindingComponent, View root, int localFieldCount,
                  FunctionEntryView membershipTermsOfService,
                  FunctionEntryView motionEngine,
                  FunctionEntryView privacyAgreement,
                  FunctionEntryView userAgreement,
                  View logo,
                  TaurusTitleBar titleBar,
                  TextView buildInfo,
                  TextView buildVersion,
                  TaurusTextView companyId,
                  TaurusTextView copyRight,
                  TaurusTextView brandName,
                  TaurusTextView version) {
    // The parent must be set up before the view fields are assigned, because ViewDataBinding keeps
    // the root and the component.
    super(bindingComponent, root, localFieldCount);

    this.membershipTermsOfService = membershipTermsOfService;
    this.motionEngine = motionEngine;
    this.privacyAgreement = privacyAgreement;
    this.userAgreement = userAgreement;
    this.logo = logo;
    this.titleBar = titleBar;
    this.buildInfo = buildInfo;
    this.buildVersion = buildVersion;
    this.companyId = companyId;
    this.copyRight = copyRight;
    this.brandName = brandName;
    this.version = version;
  }

  /**
   * Returns whatever was last stored, or null before any setViewModel call.
   */
  public BaseViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Each concrete binding defines what storing a view model does.
   */
  public abstract void setViewModel(BaseViewModel viewModel);

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast works only when the component maps this layout id to a subclass of this class.
    return (ActivityAboutUsBinding)
                    ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and creates the view with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
                  @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view is not attached anywhere.
    // The generic return of inflateInternal removes the need for a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false,
                    component);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated activity_about_us layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id to find or create the binding for an
    // existing view.
    return (ActivityAboutUsBinding) bind(component, view, R.layout.activity_about_us);
  }
}
