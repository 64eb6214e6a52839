/*
 * Describes, as an abstract binding, the activity_setting layout, which nests one
 * SettingItemBinding and carries a PersonalSettingViewModel and a SettingActivity listener.
 * Subclasses write the view model and listener through the abstract setters, and the getters only
 * read them back. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_setting. The short forms pass the default component, a null parent and
 * attachToRoot false. The bind overloads cast the base bind result for the same layout id. Callers
 * inflate or bind first, then set the view model and listener.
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
import com.sysato.taurus.ui.personal.PersonalSettingViewModel;
import com.sysato.taurus.ui.personal.SettingActivity;

public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemBinding includedLayout;

  /**
   * Stays null until a subclass setter runs, through setViewModel or through setVariable with id
   * 1.
   */
  protected PersonalSettingViewModel mViewModel;

  protected SettingActivity mListener;

  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    // Comes after the assignment above, so the call always receives the nested binding and not
    // null.
    setContainedBinding(this.includedLayout);
  }

  public abstract void setViewModel(@Nullable PersonalSettingViewModel viewModel);

  @Nullable
  public PersonalSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable SettingActivity listener);

  @Nullable
  public SettingActivity getListener() {
    return mListener;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one; the result is the same as the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so the returned binding needs no explicit cast to SettingBinding
    // here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false, so the caller must attach
    // the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_setting; a binding for any other layout
    // would not be a SettingBinding.
    return (SettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
